/*
 * Lets code in package base use app.dialog.ConfirmDialog as ConfirmDialog.
 */
package base

typealias ConfirmDialog = app.dialog.ConfirmDialog
