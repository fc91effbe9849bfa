package phonelogin.ui;

import java.util.ArrayList;

/**
 * A single static list is created at class load and shared without synchronization.
 */
public abstract class LoginRegistry {
    public static final ArrayList registry;

    static {
        registry = new ArrayList();
    }
}
