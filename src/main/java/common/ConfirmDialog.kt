/*
 * Alias letting package common use app.dialog.ConfirmDialog without qualification.
 */
package common

typealias ConfirmDialog = app.dialog.ConfirmDialog
