/*
 * Integer identifiers for string resources, one constant per string name.
 */
package com.product.base;

public final class R$string {
        public static final int app_name = 2132017215;
        public static final int share_to = 2132017635;
    }
