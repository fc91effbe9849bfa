package b8

import android.content.Context
import android.view.View
import android.widget.Toast
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemImageDisplayBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.BitmapUtils

/** Saves the picture shown on a page of the image viewer to the gallery and says whether it worked. */
class SaveImageCoroutine(private val page: View, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = BitmapUtils.fromView(ItemImageDisplayBinding.bind(page).imageView)
        val uri = withContext(Dispatchers.IO) { BitmapUtils.saveBitmap(context, bitmap) {} }
        Toast.makeText(context, if (uri != null) R.string.save_success else R.string.dir_picture, Toast.LENGTH_SHORT).show()
    }
}
