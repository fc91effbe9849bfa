package logging

object TagUtils {
    /** The log tag of an object: its class's simple name. */
    fun tagOf(owner: Any): String = owner.javaClass.simpleName
}
