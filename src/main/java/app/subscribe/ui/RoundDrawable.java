/*
 * A GradientDrawable subclass that adds no behaviour of its own.
 */
package app.subscribe.ui;

import android.graphics.drawable.GradientDrawable;

public final class RoundDrawable extends GradientDrawable {
}
