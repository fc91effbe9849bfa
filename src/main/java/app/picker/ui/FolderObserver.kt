/*
 * Receives the folder list from the picker view model and refills the folder adapter. It then
 * selects the first folder, asks the view model to load that folder's media and titles the screen
 * with it. The loading dialog is dismissed on every update. A null or empty list leaves the
 * adapter and the title unchanged.
 */
package app.picker.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.quarolia.zsxc.R
import com.quarolia.zsxc.picker.MediaPickerActivity
import media.FolderInfo

@SuppressLint("NotifyDataSetChanged")
class FolderObserver(private val activity: MediaPickerActivity) : Observer<List<FolderInfo>?> {
    override fun onChanged(folders: List<FolderInfo>?) {
        if (!folders.isNullOrEmpty()) {
            val firstFilterInfo = folders[0]
            val adapter = activity.folderAdapter
            adapter.filterInfoList.clear()
            adapter.filterInfoList.addAll(folders)
            adapter.selectedFilter =
                if (adapter.filterInfoList.contains(adapter.selectedFilter))
                    adapter.selectedFilter
                else adapter.filterInfoList.firstOrNull()
            adapter.notifyDataSetChanged()
            // Whatever the earlier selection step chose, the first folder ends up selected,
            // matching the media loaded below.
            val adapter1 = activity.folderAdapter
            adapter1.selectedFilter = firstFilterInfo
            adapter1.notifyDataSetChanged()
            activity.viewModel.loadMedia(firstFilterInfo)
            activity.binding.titleText.text =
                if (TextUtils.equals("all", firstFilterInfo.id)) {
                    activity.getString(R.string.upload_all_photos)
                } else {
                    firstFilterInfo.name
                }
        }
        activity.loadingDialog.dismiss()
    }
}
