package bitmap

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Glide target that resumes a waiting coroutine with the loaded bitmap, or with null when the load fails. */
class ContinuationBitmapTarget(private val cont: Continuation<Bitmap?>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = cont.resume(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = cont.resume(null)

    override fun onLoadCleared(placeholder: Drawable?) {}
}
