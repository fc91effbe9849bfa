package net

import android.net.ConnectivityManager

/** The ConnectivityManager, fetched once by the first caller and kept for later ones. */
object NetworkHolder {
    var connectivityManager: ConnectivityManager? = null
}
