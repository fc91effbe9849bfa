package banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view that holds a banner's pages; app.subscribe.ui.DeferredViewAction lays it out again once posted. */
class ContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
