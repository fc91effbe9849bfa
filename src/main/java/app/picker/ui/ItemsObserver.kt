/*
 * Replaces the media adapter's contents with each list the view model emits, then toggles the
 * empty state.
 */
package app.picker.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.quarolia.zsxc.picker.MediaPickerActivity
import media.MediaItem

@SuppressLint("NotifyDataSetChanged")
class ItemsObserver(private val activity: MediaPickerActivity) : Observer<List<MediaItem>> {
    override fun onChanged(list: List<MediaItem>) {
        Log.e("@dev", "list ${list.size}")
        val adapter = activity.mediaAdapter
        adapter.mediaList.clear()
        adapter.mediaList.addAll(list)
        adapter.notifyDataSetChanged()
        // firstGroup shows only when there are no items and secondGroup is not visible.
        // LoadAlbumAction shows secondGroup when permission is denied, so the empty state is not
        // laid over it.
        if (activity.mediaAdapter.itemCount == 0 &&
            activity.binding.secondGroup.visibility != View.VISIBLE
        ) {
            activity.binding.firstGroup.visibility = View.VISIBLE
        } else {
            activity.binding.firstGroup.visibility = View.GONE
        }
    }
}
