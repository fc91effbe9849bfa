/*
 * Selectable radio row with a mutable checked flag and an optional change callback.
 */
package settings.actions

class RadioItem(
    title: String,
    var checked: Boolean,
    val onCheckedChange: ((Int, Boolean) -> Unit)?
) : SettingItem(
    ItemType.Radio, title, true
)
