/*
 * Inflates the page and finds its navigation host before building the holder, so a layout without
 * the host fails at once. The same inflated root fills both rootView and background.
 */
package phone.login;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

/**
 * The login page without SMS: the root is the dimmed background, and the navigation host is the panel that slides in.
 */
public final class NoSmsLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView panel;

    @NonNull
    public final ConstraintLayout background;

    public NoSmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView panel,
            @NonNull ConstraintLayout background) {
        this.rootView = rootView;
        this.panel = panel;
        this.background = background;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must still put
        // getRoot on screen itself.
        View root = inflater.inflate(R.layout.no_sms_login, null, false);
        int id = R.id.pl_nav_host_fragment;
        FragmentContainerView panel = ViewBindings.findChildViewById(root, id);
        // A missing host throws a NullPointerException that carries the full resource name of the
        // id, instead of failing later on first use.
        if (panel == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is passed twice. The cast throws ClassCastException if the layout's top view is
        // not a ConstraintLayout.
        return new NoSmsLoginBinding((ConstraintLayout) root, panel, (ConstraintLayout) root);
    }
}
