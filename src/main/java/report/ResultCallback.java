/*
 * A generic single-method callback that hands one result value to its receiver.
 */
package report;

public interface ResultCallback<T> {
    void onResult(T result);
}
