/*
 * Gives gate.PermissionGate a second name in app.permission.gate.
 */
package app.permission.gate

typealias PermissionGate = gate.PermissionGate
