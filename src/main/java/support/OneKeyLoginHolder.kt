package support

import android.content.Context
import android.graphics.drawable.Drawable

/** Look of a list's item spacing: the gap in px and what fills it. */
class OneKeyLoginHolder(val context: Context) {
    var sizeUnit = 0
    var backgroundDrawable: Drawable? = null
}
