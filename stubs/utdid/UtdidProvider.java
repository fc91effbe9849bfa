// Stand-in for the UTDID device-id SDK (not on Maven Central): a random id made once per install and
// kept in the app's SharedPreferences.
package utdid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UtdidProvider {
    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
