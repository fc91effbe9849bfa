/*
 * Does nothing when invoked; usable wherever a no-argument function is needed.
 */
package com.quarolia.camera.home

object NoOpAction : () -> Unit {
    override fun invoke(): Unit {
    }
}
