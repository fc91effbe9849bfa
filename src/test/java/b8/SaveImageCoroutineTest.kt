package b8

import android.app.Application
import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ItemImageDisplayBinding
import kotlinx.coroutines.runBlocking
import media.FakeMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveImageCoroutineTest {
    @Test
    fun savesThePageImageToTheGallery() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        val page = ItemImageDisplayBinding.inflate(LayoutInflater.from(context), null, false)
        page.imageView.setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        page.root.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY))
        page.root.layout(0, 0, 40, 30)

        val saved = File.createTempFile("saved", ".jpg")
        // Robolectric's resolver writes a content uri to the stream registered for it.
        shadowOf(context.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), FileOutputStream(saved))
        runBlocking { SaveImageCoroutine(page.root, context).invoke(this) }

        assertTrue(saved.length() > 0)
        assertEquals(context.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
    }
}
