/*
 * A GradientDrawable subtype that adds no behavior of its own.
 */
package app.banner

import android.graphics.drawable.GradientDrawable

class IndicatorDrawable : GradientDrawable()
