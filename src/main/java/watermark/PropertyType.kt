/*
 * Lists the kinds of watermark field. Each constant is parcelled by its name, and valueOf turns
 * the name back into a constant. Adding or reordering constants is harmless, but a renamed or
 * removed name makes valueOf throw IllegalArgumentException.
 */
package watermark

import android.os.Parcel
import android.os.Parcelable

enum class PropertyType : Parcelable {
    Title,
    Time,
    Location,
    Coordinate,
    Remark,
    WorkArea,
    WorkContent,
    WorkManager,
    OfficeName,
    PeopleNumber,
    Altitude,
    BrandImage,
    ContactInformation,
    PhotoPerson,
    TestIc,
    ScreenWater,
    DeliveryPerson,
    None;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyType> = object : Parcelable.Creator<PropertyType> {
            override fun createFromParcel(parcel: Parcel): PropertyType {
                // The non-null assertion relies on writeToParcel always writing a constant's name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PropertyType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
