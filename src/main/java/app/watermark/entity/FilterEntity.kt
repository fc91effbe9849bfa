/*
 * Keeps the properties last used for each watermark type, as a database row keyed by type and as a
 * Parcelable passed between screens.
 */
package app.watermark.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.watermark.model.WatermarkData
import watermark.Property
import watermark.WatermarkInfo

/** The data last used with one watermark type: one row per type, a newer one replaces it. */
@Entity(tableName = "last_used_watermark_data")
class FilterEntity(
    @PrimaryKey override val type: Int,
    override val part: List<Property>,
    override var updateTime: Long,
) : WatermarkData {

    /**
     * Room ignores this constructor and builds rows with the primary one; callers use it to record
     * a WatermarkInfo's type and properties with a time.
     */
    @Ignore
    constructor(info: WatermarkInfo, updateTime: Long) : this(info.type, info.properties, updateTime)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as type, part, updateTime, and createFromParcel reads that same order; unlike
        // CustomTemplate, the parcel holds no id or name.
        parcel.writeInt(type)
        parcel.writeTypedList(part)
        parcel.writeLong(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<FilterEntity> {
        override fun createFromParcel(parcel: Parcel): FilterEntity = FilterEntity(
            parcel.readInt(), parcel.createTypedArrayList(Property.CREATOR)!!, parcel.readLong()
        )

        override fun newArray(size: Int): Array<FilterEntity?> = arrayOfNulls(size)
    }
}
