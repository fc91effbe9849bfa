/*
 * Turns pager scroll callbacks into dot updates for a subclass that supplies the page count and
 * both hooks. Each call passes on the position, its wrapped next page and the offset. It then
 * refreshes the dots the scroll has passed and keeps position and next for comparison on the
 * following call.
 */
package app.banner

abstract class PageScrollTracker {
    var lastPosition = -1
    var lastNext = -1

    fun onPageScrolled(positionOffset: Float, position: Int) {
        // 稍微修改最后的positionOffset的值
        val scrollOffset =
            if (position == count - 1) positionOffset - 0.0001f else positionOffset
        // position表示当前选择位置->去下一个位置的过程
        // 计算出下一次位置
        val next = if (count == 0) 0 else (position + 1) % count
        // Negative positions return here and leave lastPosition and lastNext unchanged.
        if (position < 0) {
            return
        }
        // 更新dot
        onPositionScrolled(position, scrollOffset, next)

        // 左右滑动
        if (lastPosition != -1) {
            if (position > lastPosition) {
                for (i in lastPosition..position - 1) {
                    updateDot(i)
                }
            }
            // Example: with count 5 and lastNext 4, position 4 gives next 0, so dots 0 to 3 are
            // refreshed.
            if (next < lastNext) {
                if (next == 0) {
                    for (i in 0..lastNext - 1) {
                        updateDot(i)
                    }
                } else {
                    updateDot(lastNext)
                    for (i in next + 1..lastNext) {
                        updateDot(i)
                    }
                }
            }
        }

        lastPosition = position
        lastNext = next
    }

    abstract val count: Int
    abstract fun onPositionScrolled(position: Int, offset: Float, nextPosition: Int)
    abstract fun updateDot(position: Int)
}
