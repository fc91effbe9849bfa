/*
 * A RecyclerView that settles touch conflicts with its parent. It records where each gesture
 * starts, and on every move it tells the parent whether it may intercept, based on the dominant
 * direction and whether the list can still scroll vertically that way.
 */
package com.quarolia.zsxc.team.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These hold the touch-down point, truncated to whole pixels, and are compared against each
     * move event.
     */
    public int downX;
    public int downY;

    /*
    处理RecyclerView和ViewPager滑动冲突问题
    解决方式:
    横向滑动不让父容器拦截,上下滑动在RecyclerView能滑动时不让父容器拦截
    */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so pointer-down and pointer-up events for extra fingers match
        // no case and leave the parent's flag as it was.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Interception is blocked at once, before any direction is known, so the parent
                // cannot take the gesture on its first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {  //左右滑动，不让父容器拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // A finger moving down gives a negative direction, which asks whether the list
                    // can scroll up. For example, down at y=200 and move to y=260 gives -60; at
                    // the top of the list this is false, so the parent may intercept.
                    if (canScrollVertically(downY - moveY)) {           //上下滑动，recyclerView能滑动，交给RecyclerView
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
