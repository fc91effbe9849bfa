/*
 * Dispatches a view click to one of three handlers chosen by the integer type given at
 * construction, and casts target to the class that handler needs. Type 0 runs the single-product
 * purchase flow and type 1 forwards to a NativeResponse. Every other value opens the media
 * picker's folder popup. A target that doesn't match its type throws ClassCastException on the
 * first click.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.subscribe.ui.Logger2
import com.baidu.mobads.sdk.api.NativeResponse
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SingleProductFragment
import app.util.AppHelpers
import com.quarolia.zsxc.picker.MediaPickerActivity
import report.AppConfig
import report.DeviceUtils

class MultiClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            //SingleProductFragment
            0 -> {
                val this_ = target as SingleProductFragment
                val info = AppHelpers.netState()
                // When info.a is false, only the network-error toast is shown: no event is
                // reported and no payment starts.
                if (!info.a) {
                    Toast.makeText(
                        this_.getContext(),
                        R.string.string_network_error,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Logger2.log("XhReport", "event = pay_click")
                    // pay_click is reported only when DeviceUtils.isMainProcess says this is the
                    // main process; the log line above is written either way.
                    if (DeviceUtils.isMainProcess(
                            AppConfig.context,
                            AppConfig.processName()
                        )
                    ) {
                        AppConfig.reportEvent("pay_click", null, false)
                    }
                    val productEntity: ProductEntity? = this_.product
                    // With forced login on, a logged-out user is sent to ALiLoginActivity instead
                    // of paying, and the agreement check runs only for logged-in users.
                    if (SubInitManager.isForceLoginPay()) {
                        if (UserManager.isLogin()) {
                            // needAgree is true only when binding and iconImage exist and the icon
                            // is not selected; a null binding or icon yields null, not false, so
                            // startPay runs directly.
                            val needAgree = this_.binding?.iconImage?.isSelected == false
                            if (needAgree) {
                                this_.showPriceDialog()
                            } else {
                                this_.startPay()
                            }
                        } else {
                            val context: Context? = this_.getContext();
                            // getContext is null while the fragment is not attached, and then the
                            // click does nothing.
                            if (context != null) {
                                val intent = Intent(
                                    context,
                                    ALiLoginActivity::class.java
                                )
                                context.startActivity(intent)
                            }
                        }
                    } else {
                        // This is the same agreement check as the logged-in branch: an unselected
                        // icon shows the price dialog, otherwise payment starts.
                        val needAgree = this_.binding?.iconImage?.isSelected == false
                        if (needAgree) {
                            this_.showPriceDialog()
                        } else {
                            this_.startPay()
                        }
                    }
                }
            }
            //NativeResponse
            1 -> {
                val this_ = target as NativeResponse;
                this_.unionLogoClick()
            }
            //MediaPickerActivity
            else -> {
                val this_ = target as MediaPickerActivity;
                // Show the folder list, at most five rows high
                if (!this_.folderPopup.isShowing) {
                    // Example: with 3 folders and pickerPadding 100 the height is 300; with 12
                    // folders the count is capped at 5, giving 500.
                    val count = minOf(5, this_.folderAdapter.count)
                    this_.folderPopup.setHeight(count * this_.pickerPadding)
                    this_.folderPopup.show()
                }
            }
        }
    }
}
