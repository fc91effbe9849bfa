// Stand-in for the Aliyun phone-number auth SDK: delegate for an app-made view on the auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    /** Attaches the delegate to its inflated view and lets it wire the view up. */
    public void setRootView(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
