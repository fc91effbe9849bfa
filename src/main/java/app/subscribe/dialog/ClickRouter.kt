/*
 * Routes a click by code: 0 tells the BindAccountDialog's owner through dismissListener and then
 * closes the dialog. Any other code resets the PhotoRecordFragment to page 1 with a new timestamp
 * and reloads photos.
 */
package app.subscribe.dialog

import android.view.View
import com.quarolia.zsxc.team.mine.PhotoRecordFragment

class ClickRouter(val target: View.OnCreateContextMenuListener, val data: Int) :
    View.OnClickListener {
    override fun onClick(view: View){
        when(data){
            0 -> {
                val dialog = target as BindAccountDialog
                dialog.dismissListener.invoke()
                dialog.dismiss()
            }
            else -> {
                val fragment = target as PhotoRecordFragment
                fragment.loadTime = System.currentTimeMillis()
                // The timestamp and page are set on the fragment before the request, so getPhotos
                // and later pages read the same values.
                fragment.page = 1
                fragment.viewModel.getPhotos(fragment.page, fragment.loadTime) }
        }
    }
}
