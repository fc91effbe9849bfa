/*
 * Casts the untyped host, target and payload by classType, so a mismatched combination fails with
 * a ClassCastException. The popup path builds the PopupWindow once and stores it on the
 * PermissionRequestHandler, where dismiss2 later hides it. It also registers a
 * PopupDismissObserver on the activity's lifecycle and records on the handler that the popup was
 * actually shown.
 */
package permission

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.quarolia.zsxc.permission.PopupDismissObserver
import com.tools.pay.huawei.R
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared runnable: type 0 shows the permission description popup,
 * any other type delivers a call result to its callback.
 */
class DispatchRunnable(
    val classType: Int,
    val host: Any?,
    val target: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (this.classType) {
            0 -> showPopup(
                this.host as PermissionRequestHandler,
                this.target as Activity,
                this.payload as PermissionExtInfo
            )

            else -> {
                // In the result path, host is the call, target is its callback and payload is the
                // response.
                val realCall = this.host as Call<Any?>
                val responseCallback = this.target as Callback<Any?>
                val response = this.payload as Response<Any?>
                // A call canceled before this runs reports failure with an IOException instead of
                // delivering the response.
                if (realCall.isCanceled) {
                    responseCallback.onFailure(realCall, IOException("Canceled"))
                } else {
                    responseCallback.onResponse(realCall, response)
                }
            }
        }
    }

    private fun showPopup(
        interceptor: PermissionRequestHandler,
        activity: Activity,
        extInfo: PermissionExtInfo
    ) {
        // Nothing shows unless ShowPopupAction set popupVisible and a() has not cleared it yet, so
        // a permission result that arrives within the 300 ms delay prevents the popup.
        if (interceptor.popupVisible) {

            // A finishing or destroyed activity gets no popup, and popupShown stays false.
            if (!activity.isFinishing && !activity.isDestroyed) {
                val windowView = activity.window.decorView as ViewGroup
                val title = extInfo.title
                // The window is built only on first use and kept on the handler, so later calls
                // just refresh its texts and show it again.
                if (interceptor.popupWindow == null) {
                    val popupWindow = PopupWindow(activity)
                    val rootView =
                        LayoutInflater.from(activity).inflate(2131558879, windowView, false)
                    popupWindow.contentView = rootView
                    popupWindow.width = -1
                    popupWindow.height = -2
                    popupWindow.animationStyle = android.R.style.Animation_Dialog
                    popupWindow.setBackgroundDrawable(ColorDrawable(0))
                    popupWindow.isTouchable = true
                    popupWindow.isOutsideTouchable = true
                    interceptor.popupWindow = popupWindow
                }
                if (interceptor.popupWindow != null) {
                    interceptor.popupWindow!!.contentView.findViewById<TextView>(R.id.tv_title).text = title
                    val messageView = interceptor.popupWindow!!.contentView.findViewById<TextView>(2131363756)
                    messageView.text = extInfo.message
                    interceptor.popupWindow!!.showAtLocation(windowView, 48, 0, 0)
                }
                if (interceptor.lifecycleObserver == null) {
                    // The observer is created once per handler; it is added only when the activity
                    // is a LifecycleOwner.
                    interceptor.lifecycleObserver = PopupDismissObserver(interceptor, activity)
                }
                if (interceptor.lifecycleObserver != null) {
                    (activity as? LifecycleOwner)?.lifecycle?.addObserver(interceptor.lifecycleObserver!!)
                }
                // Setting this to true stops d() from opening the app settings page after a
                // permanent denial.
                interceptor.popupShown = true
                return
            }
        }
    }
}
