package app.pool

/** A pool seen as the list it holds. */
interface PoolSource {
    fun getList(): List<Any>

    /** True for no entries, or one entry that is itself empty. */
    fun isEmptyOrSingle(): Boolean
}
