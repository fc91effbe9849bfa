/*
 * Lets code in the prompt package use app.dialog.ConfirmDialog under its own name.
 */
package prompt

/**
 * This is an alias, not a subclass, so both names refer to the same type.
 */
typealias ConfirmDialog = app.dialog.ConfirmDialog
