/*
 * Requests the picker's media permissions when invoked. On grant it hides secondGroup, starts
 * loading folders and shows the loading dialog. On denial it shows secondGroup instead.
 */
package app.picker.ui

import android.view.View
import com.quarolia.zsxc.picker.MediaPickerActivity
import permission.PermissionExtInfo
import permission.PermissionHelper
import permission.PermissionRequest

class LoadAlbumAction(
    private val activity: MediaPickerActivity,
    private val name: String,
    private val path: String
) : Function0<Unit> {

    override fun invoke() {
        val request = PermissionRequest(PermissionHelper.mediaPermissions, {
            activity.binding.secondGroup.visibility = View.GONE
            activity.viewModel.loadFolders(activity)
            // FolderObserver dismisses the dialog once folders arrive; otherwise its own 30-second
            // timeout does.
            activity.loadingDialog.show()
        }, {
            activity.binding.secondGroup.visibility = View.VISIBLE
        })
        // name and path are supplied lazily as a PermissionExtInfo.
        PermissionHelper.request(activity, request, { PermissionExtInfo(name, path) }, false, 108)
    }
}
