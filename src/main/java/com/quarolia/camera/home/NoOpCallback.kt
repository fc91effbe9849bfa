/*
 * An empty no-argument function for places where a callback is required but has no work to do.
 */
package com.quarolia.camera.home

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
