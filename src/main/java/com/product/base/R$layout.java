/*
 * Integer identifiers for layout resources; app_toolbar_layout and app_webview_activity are the
 * ones the binding classes' inflate methods load.
 */
package com.product.base;

public final class R$layout {
        public static final int app_dialog = 2131558463;
        public static final int app_toolbar_layout = 2131558464;
        public static final int app_webview_activity = 2131558465;
        public static final int dialog_loading_progress = 2131558492;
    }
