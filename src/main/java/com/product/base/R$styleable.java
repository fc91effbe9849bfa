/*
 * Attribute arrays and index constants for reading view attributes: each index is an attribute's
 * position in its array, so single-entry arrays use index 0, and RoundImageView's eight attributes
 * take positions 0 to 7 in alphabetical name order.
 */
package com.product.base;

public final class R$styleable {
        public static final int[] AppToolBar = { 2130970057 };
        public static final int AppToolBar_toolbar_bg = 0;
        public static final int[] FontTextView = { 2130970110 };
        public static final int FontTextView_useFontName = 0;
        public static final int RoundImageView_border_color = 0;
        public static final int RoundImageView_border_width = 1;
        public static final int RoundImageView_leftBottom_corner_radius = 2;
        public static final int RoundImageView_leftTop_corner_radius = 3;
        public static final int RoundImageView_rightBottom_corner_radius = 4;
        public static final int RoundImageView_rightTop_corner_radius = 5;
        public static final int RoundImageView_rl_corner_radius = 6;
        public static final int RoundImageView_type = 7;
    }
