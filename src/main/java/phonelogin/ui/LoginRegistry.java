/*
 * Holds a single static, unsynchronized list of page listeners shared across the process.
 */
package phonelogin.ui;

import com.callaren.phonelogin.data.PlPageListener;

import java.util.ArrayList;

public abstract class LoginRegistry {
    public static final ArrayList<PlPageListener> listeners;

    static {
        listeners = new ArrayList<>();
    }
}
