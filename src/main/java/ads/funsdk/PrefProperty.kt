package ads.funsdk

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Falls back to the property name when no explicit preference key is given.
class PrefProperty(private val key: String?, private val decode: (String) -> String?, private val encode: (String, String?) -> Unit) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        // Reads and writes share one key rule, so a null key stores under the delegated property's
        // name.
        return decode(key ?: property.name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        encode(key ?: property.name, value)
    }
}
