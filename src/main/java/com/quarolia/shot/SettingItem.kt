/*
 * Defines the closed set of rows a settings list can hold: an editable numeric header, a title,
 * and rows carrying the chosen ColumnRow or HeadType, whose ids default to 1.
 */
package com.quarolia.shot

import shotdata.ColumnRow
import shotdata.HeadType

sealed class SettingItem {
    data class Header(var editValue: Int, val enabled: Boolean, var onKeyboardShow: Boolean) :
        SettingItem()

    data class Title(val name: String) : SettingItem()

    data class LayoutType(
        val id: Int = 1,
        val selectedType: ColumnRow
        ) : SettingItem()

    data class Template(
        val id: Int = 1,
        val selectedType: HeadType
    ) : SettingItem()
}
