/*
 * Click handler that opens the package installer for a downloaded APK. It exposes the file through
 * the app's FileProvider as a content URI with read permission, starts the install activity, and
 * reports an xh_ubc event.
 */
package report;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.xhroi.report.sdk.AppUpgradeActivity;

import java.io.File;

public final class UpgradeInstallClick implements View.OnClickListener {

    public final AppUpgradeActivity activity;
    public final String apkPath;

    public UpgradeInstallClick(AppUpgradeActivity activity, String apkPath) {
        this.activity = activity;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(this.apkPath);
        // The authority must match a FileProvider declared in the manifest under this package-name
        // suffix. getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".XuanhuFileProvider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
        // The event is reported as soon as startActivity returns, whether or not the user goes on
        // to install.
        AppConfig.reportEvent("xh_ubc", null, false);
    }

}
