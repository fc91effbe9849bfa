/*
 * Mutable int box that callbacks or inner classes can update as a shared count.
 */
package report;

/**
 * 可变计数器
 */
public final class CountHolder {
    public int count = 0;
}
