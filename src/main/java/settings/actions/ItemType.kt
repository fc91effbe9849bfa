/*
 * Tags each settings row as either text or a radio toggle.
 */
package settings.actions

enum class ItemType {
    TEXT,
    Radio,
}
