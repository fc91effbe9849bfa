/*
 * Holds one watermark field: its type, the text shown, a visibility flag, a modified flag and an
 * optional Uri. Property passes through a Parcel by writing the type name, value, two booleans as
 * 0/1 ints, and the Uri. createFromParcel must read them back in exactly that order. equals and
 * hashCode compare all five fields, so two entries with the same content are treated as equal.
 */
package watermark

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class Property @JvmOverloads constructor(
    val type: PropertyType,
    var value: String,
    var isShow: Boolean = true,
    val isModified: Boolean = false,
    val uri: Uri? = null
) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<Property> {
        override fun createFromParcel(parcel: Parcel): Property {
            return Property(
                PropertyType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(Property::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Property?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val p: Parcel = parcel
        type.writeToParcel(p, flags)
        p.writeString(this.value)
        p.writeInt(if (this.isShow) 1 else 0)
        p.writeInt(if (this.isModified) 1 else 0)
        // A null Uri is written as a null marker, and readParcelable returns null for it on the
        // way back.
        p.writeParcelable(this.uri, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Property) return false

        val property: Property = other
        val thisType: PropertyType = this.type
        val otherType: PropertyType = property.type
        // Reference comparison is enough because enum constants are singletons.
        if (thisType !== otherType) return false
        if (this.value != property.value) return false
        if (this.isShow != property.isShow) return false
        if (this.isModified != property.isModified) return false
        if (this.uri != property.uri) return false
        return true
    }

    /**
     * A null Uri adds 0, which keeps the hash consistent with equals, where two null Uris compare
     * equal.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + value.hashCode()
        result = result * 31 + (if (isShow) 1 else 0)
        result = result * 31 + (if (isModified) 1 else 0)
        result = result * 31 + (uri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Property(type=" + this.type + ", value=" + this.value + ", isShow=" + this.isShow + ", isModified=" + this.isModified + ", uri=" + this.uri + ')'
    }
}
