package com.quarolia.zsxc.picker

import media.MediaItem

/**
 * A tap on a picture of the grid: it becomes the selection and goes to onItemPickedCallback; the
 * picker closes unless the callback answers true (it keeps the picker open while it works on).
 */
class LayoutItem(private val activity: MediaPickerActivity) : (Int, MediaItem) -> Unit {
    override fun invoke(position: Int, item: MediaItem) {
        activity.selectedMedia = item
        activity.selectedMediaList.clear()
        activity.selectedMediaList.add(item)
        if (MediaPickerActivity.onItemPickedCallback?.invoke(activity, activity.selectedMediaList, item, true) != true) {
            activity.finish()
        }
    }
}
