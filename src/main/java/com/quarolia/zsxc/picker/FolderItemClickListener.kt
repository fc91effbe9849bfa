package com.quarolia.zsxc.picker

import android.view.View
import android.widget.AdapterView
import com.quarolia.zsxc.R

/** A folder chosen in the popup: it is marked, its pictures fill the grid and its name the title. */
class FolderItemClickListener(private val activity: MediaPickerActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val folder = activity.folderAdapter.getItem(position)
        activity.folderAdapter.selectedFilter = folder
        activity.folderAdapter.notifyDataSetChanged()
        activity.viewModel.loadMedia(folder)
        activity.binding.titleText.text =
            if (folder.id == "all") activity.getString(R.string.upload_all_photos) else folder.name
        activity.folderPopup.dismiss()
    }
}
