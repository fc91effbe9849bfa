/*
 * Text settings row whose optional onClick receives the position and the item.
 */
package settings.actions

class TextItem(
    title: String,
    selectable: Boolean,
    val onClick: ((Int, TextItem) -> Unit)?
) : SettingItem(ItemType.TEXT, title, selectable)
