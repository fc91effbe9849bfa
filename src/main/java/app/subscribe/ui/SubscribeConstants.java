/*
 * Declares no constants or members; it is an empty final class.
 */
package app.subscribe.ui;

public final class SubscribeConstants {
}
