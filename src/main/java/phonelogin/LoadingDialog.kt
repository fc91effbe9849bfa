/*
 * Lets code in this package name loading.LoadingDialog without importing that package.
 */
package phonelogin

typealias LoadingDialog = loading.LoadingDialog
