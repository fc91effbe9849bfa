/*
 * Alias exposing app.dialog.ConfirmDialog under the dialog package name.
 */
package dialog

typealias ConfirmDialog = app.dialog.ConfirmDialog
