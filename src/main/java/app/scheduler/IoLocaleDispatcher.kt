/*
 * Singleton subclass of LanguageTable that adds no members of its own.
 */
package app.scheduler

object IoLocaleDispatcher : LanguageTable() {
}
