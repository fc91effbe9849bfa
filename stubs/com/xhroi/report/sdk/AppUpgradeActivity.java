// Stand-in for the xhroi report/upgrade SDK's AppUpgradeActivity (not on Maven Central): a plain
// page with one button that installs the downloaded APK named by the "apk_path" extra.
package com.xhroi.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import report.UpgradeInstallClick;

public class AppUpgradeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button install = new Button(this);
        install.setText(android.R.string.ok);
        install.setOnClickListener(new UpgradeInstallClick(this, getIntent().getStringExtra("apk_path")));
        setContentView(install);
    }
}
