/*
 * Lets code in this package use phonelogin.ui.ErrorLogger by this name.
 */
package errors

typealias ErrorLogger = phonelogin.ui.ErrorLogger
