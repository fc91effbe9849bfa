package app.ui

import android.graphics.Typeface
import font.TypefaceProvider

class BoldFontProvider : TypefaceProvider() {
    /**
     * Ignores the requested name; every lookup returns the default bold typeface.
     */
    override fun fetchFont(name: String?): Typeface {
        return Typeface.DEFAULT_BOLD
    }
}
