/*
 * Inflates the web view screen layout and collects its toolbar, web view and container into one
 * immutable holder. inflate() creates the tree with no parent, checks the three required children
 * in order, and either builds the binding or throws, naming the first missing id. getRoot() hands
 * back the top ConstraintLayout so a caller can place it.
 */
package com.product.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.product.base.R;

import com.product.base.ui.AppToolBar;

public final class AppWebviewActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ConstraintLayout webviewContainer;

    public AppWebviewActivityBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppToolBar toolbar, @NonNull WebView webView,
                                     @NonNull ConstraintLayout webviewContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.webviewContainer = webviewContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned view is the layout's own detached
        // root, with no parent layout params applied.
        View rootView = inflater.inflate(R.layout.app_webview_activity, null, false);
        int id = R.id.toolbar;
        AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                id = R.id.webview_container;
                ConstraintLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
                if (webviewContainer != null) {
                    // The cast assumes the layout's top element is a ConstraintLayout; any other
                    // root type throws ClassCastException here.
                    return new AppWebviewActivityBinding((ConstraintLayout) rootView, toolbar, webView,
                            webviewContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
