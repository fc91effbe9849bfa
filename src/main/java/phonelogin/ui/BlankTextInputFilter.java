/*
 * Drops whitespace-only insertions by returning an empty string and accepts everything else
 * unchanged by returning null, the same rule as BlankInputFilter.
 */
package phonelogin.ui;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class BlankTextInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstStart, int dstEnd) {
        return source != null && StringsKt.isBlank(source) ? "" : null;
    }
}
