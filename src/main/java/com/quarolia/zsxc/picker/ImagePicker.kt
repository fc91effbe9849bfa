package com.quarolia.zsxc.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import media.MediaItem

/**
 * Opens the media picker. The settings are shared, so callers reset them before setting their own.
 */
object ImagePicker {
    var multiSelect = false

    /** The pick goes through the crop/confirm page before it is reported. */
    var cropEnabled = false

    /** Gets (context, selected media, the media picked, picked from the album); true keeps the picker open. */
    var callback: ((Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean)? = null

    /** Runs each time the picker page shows. */
    var logger: (() -> Unit)? = null

    fun reset() {
        multiSelect = false
        cropEnabled = false
        callback = null
        logger = null
    }

    fun start(activity: Activity) {
        MediaPickerActivity.onItemPickedCallback = callback
        MediaPickerActivity.onResumeCallback = logger
        activity.startActivity(
            Intent(activity, MediaPickerActivity::class.java)
                .putExtra("extra_picker_param", PickerParam(cropEnabled))
        )
    }

    class PickerParam(val confirmRequired: Boolean) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (confirmRequired) 1 else 0)

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PickerParam> {
            override fun createFromParcel(source: Parcel) = PickerParam(source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<PickerParam>(size)
        }
    }
}
