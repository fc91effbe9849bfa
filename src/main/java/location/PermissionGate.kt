/*
 * Lets package location refer to gate.PermissionGate as PermissionGate.
 */
package location

typealias PermissionGate = gate.PermissionGate
