/*
 * Holds one public mutable int, starting at zero, with no synchronisation.
 */
package report;

public final class Counter {
    public int count = 0;
}
