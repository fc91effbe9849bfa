package app.subscribe.ui

/** Base of the agreement links in the subscribe texts: a coloured clickable span. */
typealias ClickListenerBase = ColoredClickableSpan
