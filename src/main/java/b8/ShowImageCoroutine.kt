/*
 * Copies the page's image view into a bitmap and writes it to storage on the IO dispatcher. It
 * then opens a share chooser for the resulting uri.
 */
package b8

import android.content.Context
import android.content.Intent
import android.view.View
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemImageDisplayBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.BitmapUtils

/** Hands the picture shown on a page of the image viewer to other apps (ACTION_SEND chooser), saving it first. */
class ShowImageCoroutine(private val page: View, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = BitmapUtils.fromView(ItemImageDisplayBinding.bind(page).imageView)
        // A null uri means saving failed; the coroutine then ends without a chooser or any
        // message.
        val uri = withContext(Dispatchers.IO) { BitmapUtils.saveBitmap(context, bitmap) {} } ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)))
    }
}
