package q8

/** Per-thread map of date formats by pattern, SimpleDateFormat being unsafe across threads. */
object DateFormatCache {
    val formatCache: ThreadLocal<MutableMap<String, java.text.SimpleDateFormat>> =
        ThreadLocal.withInitial { HashMap() }
}
