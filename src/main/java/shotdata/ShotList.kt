package shotdata

import android.graphics.Bitmap

/** The shots taken so far in the current continuous sequence, and its settings. */
object ShotList {
    val shots = ArrayList<Bitmap>()
    var config: ShotConfig? = null
}
