/*
 * Holds a shared main-thread handler for posting delayed work, plus a cached thread pool.
 */
package ads.funsdk

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val executor: ExecutorService = Executors.newCachedThreadPool()

val mainHandler = Handler(Looper.getMainLooper())
