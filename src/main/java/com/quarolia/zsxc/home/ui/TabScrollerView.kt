/*
 * Lays out the tab children in one row so the tab at index sits centred, then moves between tabs
 * by animating the view's scroll offset with a Scroller instead of laying out again. The two
 * select methods find the distance between the centres of the old and new tabs, start the scroll,
 * restyle both tabs and notify the listener. After the first selection, measured stays true and
 * onLayout returns early, so child positions stay fixed and only the scroll offset moves them.
 */
package com.quarolia.zsxc.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Scroller
import app.ui.listeners.RouterClickListener
import com.quarolia.zsxc.R
import kotlin.math.roundToInt

class TabScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewGroup(context, attrs) {
    interface OnScrollFinishListener {
        fun onTabSelected(fromSelectedId: Int)
    }

    /**
     * Held as a Lazy, so the Scroller is only created on first use.
     */
    private val scrollerLazy = lazy { Scroller(context) }
    private val scroller by scrollerLazy

    private val scrollDuration: Int = 300
    private var scrollFinishListener: OnScrollFinishListener? = null
    /**
     * Index of the last child, set in onLayout; until the first layout it stays 0, so
     * selectNextTab does nothing.
     */
    private var lastIndex = 0
    var index = 0
    private var measured = false
    private fun setChildSelectedStyle(curView: TabView) {
        curView.setTextAppearance(R.style.BootomTabTextBold)
        curView.isSelected = true
    }

    private fun setChildUnSelectedStyle(preView: TabView) {
        preView.setTextAppearance(R.style.BootomTabTextNormal)
        preView.isSelected = false
    }

    fun selectPreviousTab(n: Int) {
        if (index > 0 && n >= 1) {
            val nextView = getChildAt(index - n) as TabView
            val curView = getChildAt(index) as TabView
            //利用计算偏移
            val nextMidX = (nextView.left + nextView.right) / 2.toFloat()
            val curMidX = (curView.left + curView.right) / 2.toFloat()
            // Example: current centre 540 and target centre 340 give an offset of -200, so scrollX
            // drops by 200 and the target moves into the centred spot.
            var offsetX = nextMidX - curMidX
            // Starting from finalX instead of currX chains onto any scroll still running, so quick
            // repeated taps add up to the full distance.
            scroller.startScroll(
                scroller.finalX, 0, offsetX.roundToInt(), 0, scrollDuration
            )
            index -= n
            setChildUnSelectedStyle(curView);
            setChildSelectedStyle(nextView);
            invalidate()
            measured = true
            scrollFinishListener?.let { it.onTabSelected(nextView.id) }
        }
    }

    /**
     * The same steps as selectPreviousTab, but moving right, so the offset is positive and scrollX
     * grows.
     */
    fun selectNextTab(n: Int) {
        if (index < lastIndex && n >= 1) {
            val nextView = getChildAt(index + n) as TabView
            val curView = getChildAt(index) as TabView
            //利用计算偏移
            val nextMidX = (nextView.left + nextView.right) / 2.toFloat()
            val curMidX = (curView.left + curView.right) / 2.toFloat()
            var offsetX = nextMidX - curMidX
            scroller.startScroll(
                scroller.finalX, 0, offsetX.roundToInt(), 0, scrollDuration
            )
            index += n
            setChildUnSelectedStyle(curView);
            setChildSelectedStyle(nextView); //设置为选中状态的叶子布局。
            invalidate()
            measured = true
            scrollFinishListener?.let { it.onTabSelected(nextView.id) }
        }
    }


    /**
     * Called while drawing: each frame moves scrollX toward the target and invalidates again until
     * the Scroller reports that it is finished.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    //使每一个孩子排列在一行
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //选中过标签后不再重新布局
        if (measured) {
            return
        }
        //计算偏移
        lastIndex = childCount - 1
        var startPos = 0
        // Example: index 2 with the first two tabs 200 and 150 wide gives startPos 350.
        for (i in 0 until childCount) {
            if (i < index) { //只减去左边选中的之前的所有孩子控件的宽度
                startPos += getChildAt(i).measuredWidth
            }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i) as TabView
            // The first tab starts startPos left of the centred selected tab. Example: width 1080,
            // index 0 and a 200 px tab give a start of (1080 - 200) / 2 = 440.
            // Each later tab starts at the previous child's right edge, so it depends on that
            // child already being laid out in this pass.
            val curStartPos: Int = if (i == 0) {
                (width - getChildAt(index).measuredWidth) / 2 - startPos
            } else {
                getChildAt(i - 1).right
            }
            if (i == index) { // 对中间的选中结点进行设置
                child.isSelected = true
                child.setSelected(true)
            } else { //两边的结点利用上一个布局的右边值
                child.isSelected = false
            }

            //设置布局显示的位置大小
            child.layout(curStartPos, 0, curStartPos + child.measuredWidth, bottom - top)
            // Every tab gets a RouterClickListener built from this view and 2; it is set again on
            // each layout pass until measured turns true.
            child.setOnClickListener(RouterClickListener(this, 2))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //measure root self
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0
        val childCount = childCount
        //获取测量模式
        val wMode = MeasureSpec.getMode(widthMeasureSpec) // AT_MOST(包裹内容)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        //测量所有孩子
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Example: tabs 200 and 150 wide and 40 and 48 high measure as 350 by 48.
        if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) { //根据孩子的大小来判断
            width = 0
            height = 0 //每添加一个孩子，宽度向右扩展
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                width += child.measuredWidth
                height = height.coerceAtLeast(child.measuredHeight)
            }
        } else if (wMode == MeasureSpec.AT_MOST) {  //宽度为wrap_content，手动计算
            width = 0
            height = hSize
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                width += child.measuredWidth
            }
        } else if (hMode == MeasureSpec.AT_MOST) {   //高度为wrap_content
            width = wSize
            height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                height = height.coerceAtLeast(child.measuredHeight)
            }
        } else {
            // EXACTLY and UNSPECIFIED modes both take the spec size unchanged.
            width = wSize
            height = hSize
        }
        setMeasuredDimension(width, height)
    }

    fun setOnScrollFinishListener(listener: OnScrollFinishListener) {
        this.scrollFinishListener = listener
    }

}
