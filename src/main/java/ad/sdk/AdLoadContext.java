package ad.sdk;

import android.content.Context;

/** What one ad load is asked for: the context it runs in and the ad size in dp (feed ads). */
public final class AdLoadContext {
    public final Context context;
    public final float width;
    public final float height;

    public AdLoadContext(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }
}
