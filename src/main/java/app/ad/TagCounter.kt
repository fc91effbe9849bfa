package app.ad

/**
 * 用于统计 tag 数量的工具类
 *
 * @param threshold 阈值
 * @param callback 达到阈值时的回调
 */
class TagCounter(
    val threshold: Int,
    var callback: (() -> Unit)?,
) {
    val tags = LinkedHashSet<String>()
    var done = false

    /**
     * Duplicate tags count once. With a null callback, done stays false, so a later add can still
     * fire it.
     */
    @Synchronized
    fun addTag(tag: String) {
        if (done) return
        tags.add(tag)
        if (tags.size >= threshold && !done) {
            callback?.let {
                done = true
                it()
            }
        }
    }
}
