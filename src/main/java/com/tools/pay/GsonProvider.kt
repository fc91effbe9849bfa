/*
 * Hands every caller the same default Gson instance instead of building new ones.
 */
package com.tools.pay

import com.google.gson.Gson

object GsonProvider {
    private val gson = Gson()

    fun gson(): Gson = gson
}
