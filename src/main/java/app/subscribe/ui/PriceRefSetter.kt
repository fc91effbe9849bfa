package app.subscribe.ui

import kotlin.jvm.internal.Ref

/**
 * Stores the received price string in [ref].
 */
class PriceRefSetter(private val ref: Ref.ObjectRef<String>) : (String) -> Unit {

    /**
     * Later calls overwrite earlier ones; only the last price is kept.
     */
    override fun invoke(price: String) {
        ref.element = price
    }
}
