/*
 * Maps raw resource names to integer identifiers that code passes when it loads those resources.
 * The values come from the build's resource table and must match the packaged resources, so they
 * are compared only by value and never computed. Each name has its own value.
 */
package com.renmerix.opengl.camerax;

public final class R$raw {
    public static final int antique = 2131951616;
    public static final int blackcat = 2131951617;
    public static final int calm = 2131951618;
    public static final int default_fragment = 2131951619;
    public static final int default_vertex = 2131951620;
    public static final int freud = 2131951621;
    public static final int healthy = 2131951622;
    public static final int inkwell = 2131951623;
    public static final int latte = 2131951625;
    public static final int romance = 2131951626;
    public static final int skinwhiten = 2131951627;
    public static final int sunrise = 2131951628;
    public static final int sunset = 2131951629;
    public static final int sweets = 2131951630;
    public static final int tender = 2131951631;
    public static final int warm = 2131951632;
    public static final int whitecat = 2131951633;
}
