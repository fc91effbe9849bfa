package com.quarolia.zsxc.watermark

import com.product.base.BaseTranslateStatusBarActivity

/** Page that previews a photo with its watermark; getPageType names the kind of preview. */
abstract class BasePreviewActivity : BaseTranslateStatusBarActivity() {

    open fun getPageType(): Int = 0
}
