package app.util2

import java.text.SimpleDateFormat

/** Each thread's SimpleDateFormats by pattern (SimpleDateFormat is not thread-safe). */
val dateFormatCache: ThreadLocal<MutableMap<String, SimpleDateFormat>> = ThreadLocal.withInitial { HashMap() }
