/*
 * Lets code in app.common use app.dialog.ConfirmDialog under the same name.
 */
package app.common

typealias ConfirmDialog = app.dialog.ConfirmDialog
