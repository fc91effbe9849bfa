/*
 * Integer identifiers for views in the layouts; the binding classes pass them to
 * ViewBindings.findChildViewById and, when a lookup fails, turn the failing identifier back into
 * its resource name for the error message.
 */
package com.product.base;

public final class R$id {
        public static final int ai_container = 2131361897;
        public static final int circle = 2131362040;
        public static final int oval = 2131363270;
        public static final int round = 2131363419;
        public static final int rubik_medium = 2131363422;
        public static final int rubik_regular = 2131363423;
        /**
         * space_statusbar is the first child AppToolbarLayoutBinding.bind searches for, so a
         * toolbar lacking every child reports this id.
         */
        public static final int space_statusbar = 2131363494;
        public static final int title_bar = 2131363634;
        public static final int title_bar_back = 2131363635;
        public static final int title_bar_btn = 2131363636;
        public static final int title_bar_title = 2131363637;
        public static final int title_right_btn_container = 2131363641;
        public static final int toolbar = 2131363645;
        public static final int webView = 2131363939;
        public static final int webview_container = 2131363941;
    }
