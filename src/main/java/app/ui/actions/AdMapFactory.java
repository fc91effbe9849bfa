package app.ui.actions;

import java.util.HashMap;

/** A fresh parameter map for one ad event report. */
public final class AdMapFactory {
    public static HashMap<String, Object> create() {
        return new HashMap<>();
    }
}
