/*
 * ProgressDialog is another name for LoadingDialog; both are one class.
 */
package loading

typealias ProgressDialog = LoadingDialog
