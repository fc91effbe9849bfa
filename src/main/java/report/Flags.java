/*
 * Holds one static mutable boolean, starting false, with no synchronisation.
 */
package report;

public final class Flags {
    public static boolean enabled = false;
}
