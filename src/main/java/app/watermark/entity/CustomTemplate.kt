/*
 * Stores a named watermark as a database row and passes it between screens as a Parcelable. The
 * row and the parcel carry the same five values, and toWatermarkInfo from the interface rebuilds
 * the watermark from type and part.
 */
package app.watermark.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.watermark.model.WatermarkData
import watermark.Property

/** A watermark the user saved under a name. An id of 0 lets the database give a new row id. */
@Entity(tableName = "custom_watermark_template")
class CustomTemplate(
    @PrimaryKey(autoGenerate = true) var id: Long,
    override val type: Int,
    override val part: List<Property>,
    var name: String?,
    override var updateTime: Long,
) : WatermarkData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here is the parcel format: createFromParcel must read id, type, part,
        // name and updateTime in this same order, or values land in the wrong fields.
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeTypedList(part)
        parcel.writeString(name)
        parcel.writeLong(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<CustomTemplate> {
        override fun createFromParcel(parcel: Parcel): CustomTemplate = CustomTemplate(
            parcel.readLong(), parcel.readInt(), parcel.createTypedArrayList(Property.CREATOR)!!,
            parcel.readString(), parcel.readLong()
        )

        override fun newArray(size: Int): Array<CustomTemplate?> = arrayOfNulls(size)
    }
}
