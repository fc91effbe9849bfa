package deviceid;

import android.content.Context;

/** Reads the device's advertising id (OAID) the way one phone brand offers it. */
public interface DeviceIdProvider {
    String getId(Context context);
}
