/*
 * Saves the picked image by running SavePhotoCoroutine on the activity's lifecycle scope on the
 * main dispatcher. The empty exception handler keeps a failure from crashing the app, and
 * HomeErrorHandler, attached through invokeOnCompletion, receives the completion cause.
 */
package com.quarolia.camera.home

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.home.HomeErrorHandler
import app.home.SavePhotoCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeImagePickHandler(private val activity: HomeActivity, private val fromCamera: Boolean) :
    (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        activity.lifecycleScope.launch(
            Dispatchers.Main + CoroutineExceptionHandler { _, _ -> },
        ) { SavePhotoCoroutine(activity, uri, fromCamera).run() }.invokeOnCompletion(
            HomeErrorHandler(
                activity
            )
        )
    }
}
