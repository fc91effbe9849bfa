/*
 * Integer identifiers for style resources, here two dialog-related style names.
 */
package com.product.base;

public final class R$style {
        public static final int CommonDialogAnim = 2132082990;
        public static final int CustomDialog = 2132082991;
    }
