/*
 * Vararg shortcuts that pass their arguments unchanged to Logger2's debug and info.
 */
package common

import app.subscribe.ui.Logger2

fun logD(vararg args: Any?) = Logger2.d(*args)

fun logI(vararg args: Any?) = Logger2.info(*args)
