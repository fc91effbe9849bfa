/*
 * Pairs a one-entry attribute array with index 0, its only slot.
 */
package com.quarolia.zsxc;

public final class R$styleable {

    public static final int[] WatermarkSuitView = { 2130968662 };

    public static final int WatermarkSuitView_backgroundLayout = 0;
}
