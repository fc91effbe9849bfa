package service;

import android.content.ServiceConnection;

/** A service connection that ConnectionTracker keeps while it is bound. */
public interface TrackedServiceConnection extends ServiceConnection {
}
