/*
 * Reports whether a package is installed by asking the package manager for its info; a missing
 * package gives false.
 */
package com.tools.pay

import android.content.Context
import android.content.pm.PackageManager

fun Context.isAppInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
