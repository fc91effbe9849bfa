package app.renewal

import android.app.Activity
import android.view.View
import com.base.subscribe.module.renewal.frag.OpenRecordFrag

/** kind 0: the open-record page's retry loads the records again; other kinds close the page. */
class BackClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as OpenRecordFrag).loadRecords()
            else -> (target as Activity).finish()
        }
    }
}
