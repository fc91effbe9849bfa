/*
 * Fixed integer identifiers, one per attribute name, kept as compile-time constants; the
 * single-entry AppToolBar and FontTextView arrays in R$styleable reuse the exact toolbar_bg and
 * useFontName values listed here.
 */
package com.product.base;

public final class R$attr {
        public static final int border_color = 2130968707;
        public static final int border_width = 2130968708;
        public static final int leftBottom_corner_radius = 2130969420;
        public static final int leftTop_corner_radius = 2130969421;
        public static final int rightBottom_corner_radius = 2130969787;
        public static final int rightTop_corner_radius = 2130969788;
        public static final int rl_corner_radius = 2130969790;
        public static final int toolbar_bg = 2130970057;
        public static final int type = 2130970089;
        public static final int useFontName = 2130970110;
    }
