package app.util

import android.net.ConnectivityManager

/** The ConnectivityManager, looked up once by the first network check and kept for later ones. */
object NetworkHolder {
    var connectivityManager: ConnectivityManager? = null
}
