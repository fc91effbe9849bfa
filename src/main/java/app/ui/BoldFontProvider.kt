/*
 * Gives Lottie the default bold typeface for every requested font name, whatever the name is.
 */
package app.ui

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class BoldFontProvider : FontAssetDelegate() {
    override fun fetchFont(name: String): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
