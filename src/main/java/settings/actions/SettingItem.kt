/*
 * Base settings row carrying its ItemType, title and selectable flag.
 */
package settings.actions

open class SettingItem(
    val type: ItemType,
    val title: String,
    val selectable: Boolean
)
