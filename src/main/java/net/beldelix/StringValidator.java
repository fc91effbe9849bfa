/*
 * Accepts a String or null; any other object type is rejected.
 */
package net.beldelix;

public final class StringValidator implements AsyncFetcher.Predicate<Object, Boolean> {
    public StringValidator() {
    }

    @Override
    public final Boolean validate(Object t) {
        return t instanceof String || t == null;
    }
}
