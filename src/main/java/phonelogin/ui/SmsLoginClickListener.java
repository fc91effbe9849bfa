package phonelogin.ui;

import android.app.Activity;
import android.view.View;

import com.callaren.phonelogin.page.PlNoteLoginActivity;

/**
 * Opens PlNoteLoginActivity from the page's activity, passing 6 to start unchanged.
 */
public final class SmsLoginClickListener implements View.OnClickListener {
    public final LoginViewDelegate viewDelegate;

    public SmsLoginClickListener(LoginViewDelegate viewDelegate) {
        this.viewDelegate = viewDelegate;
    }

    @Override
    public final void onClick(View view) {
        PlNoteLoginCompanion companion = PlNoteLoginActivity.Companion;
        Activity activity = this.viewDelegate.page.activity;
        int mask = 6;
        PlNoteLoginCompanion.start(companion, activity, mask);
    }
}
