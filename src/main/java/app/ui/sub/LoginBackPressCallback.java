/*
 * Intercepts back presses for ALiLoginActivity and closes it with RESULT_CANCELED, so the activity
 * that started it receives a cancelled result.
 */
package app.ui.sub;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.base.subscribe.module.login.ALiLoginActivity;

public final class LoginBackPressCallback extends OnBackPressedCallback {
    public final ALiLoginActivity activity;

    public LoginBackPressCallback(@NonNull ALiLoginActivity activity) {
        // Passing true enables the callback at once, so it receives back presses as soon as it is
        // registered with a dispatcher.
        super(true);
        this.activity = activity;
    }

    // This method will be executed when the back button is pressed
    @Override
    public void handleOnBackPressed() {
        // The result is set before finish so that the cancelled code is the one delivered when the
        // activity closes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
