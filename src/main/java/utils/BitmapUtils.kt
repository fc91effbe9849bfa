/*
 * Renders views to bitmaps, rotates bitmaps and saves them as JPEGs through MediaStore. saveBitmap
 * inserts a MediaStore row first and then writes the image into it. If the write throws, it
 * deletes the row again and returns null.
 */
package utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {
    /** The view drawn at its laid-out size. */
    @JvmStatic
    fun fromView(view: View): Bitmap {
        // Each side is at least 1 px because createBitmap rejects a zero size, which a view has
        // before it is laid out.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun createBitmapFromView(view: View): Bitmap = fromView(view)

    /** The bitmap turned by degrees clockwise; 0 gives it back as it is. */
    @JvmStatic
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        // Any whole number of turns counts as none: 360 or -720 returns the same bitmap object,
        // not a copy.
        if (degrees % 360f == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Saves the bitmap as a JPEG in the gallery's Pictures folder; onSaved gets the file path. Returns
     * the content uri, or null when saving failed.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, onSaved: (String) -> Unit): Uri? {
        val name = "IMG_${System.currentTimeMillis()}.jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val file: File
        // From Android Q on, RELATIVE_PATH places the file and the resolver supplies the stream;
        // the File built here only supplies the path passed to onSaved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
        } else {
            // Before Q, the folder is created, its absolute path is stored in DATA, and the JPEG
            // is written straight to that file.
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
            file = File(dir, name)
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            val out = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) resolver.openOutputStream(uri) else FileOutputStream(file)
            // The JPEG is written at quality 100; a null stream returns null without calling
            // onSaved.
            out?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: return null
            onSaved(file.absolutePath)
            uri
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            null
        }
    }

    @JvmStatic
    fun saveToGallery(context: Context, bitmap: Bitmap, onSaved: (String) -> Unit): Uri? = saveBitmap(context, bitmap, onSaved)
}
