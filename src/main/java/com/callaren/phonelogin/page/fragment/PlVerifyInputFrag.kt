/*
 * Runs the SMS verification-code page of the phone login flow. onCreateView looks up each required
 * child view and packs them into a VerifyInputPage binding, or throws if any is absent.
 * onViewCreated then styles the page from the optional VerifyPage style resource, starts the
 * resend countdown at once, and wires close, submit and resend; submit and resend launch
 * coroutines in lifecycleScope with the AES-encrypted phoneNumber. The keyboard height arrives
 * from either window insets or an AppHelpers callback, and both feed applyImeOffset, which lifts
 * llVerifyParent so the submit button stays above the keyboard. adjustLayout sizes the panel from
 * the screen height or from the measured mAreaH.
 */
package com.callaren.phonelogin.page.fragment

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import app.util.AppHelpers
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import com.tools.pay.LoadingDialog

import phone.login.VerifyInputPage

import phonelogin.ui.BlankTextInputFilter
import phonelogin.CountDownCoroutine
import phonelogin.CountDownTickAction
import phonelogin.ui.AesCipherUtil
import phonelogin.ui.Logger2
import phonelogin.ui.NetworkStateChecker
import phonelogin.PhoneArgumentReader
import phonelogin.ui.PhoneTextWatcher
import phonelogin.ui.ResetSendCodeAction
import phonelogin.ui.SendVerifyCodeCoroutine
import phonelogin.StartCountDownAction
import phonelogin.SubmitVerifyCodeCoroutine
import phonelogin.ui.VerifyInputLayoutListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * Set only by onCreateView once every child view is found; readers use safe calls, so while it
     * is null they do nothing.
     */
    var binding: VerifyInputPage? = null

    /**
     * Kept so onDestroyView removes the same instance that onViewCreated added.
     */
    var phoneTextWatcher: PhoneTextWatcher? = null
    /**
     * Created on demand by showLoading and cleared by hideLoading, so the next show builds a new
     * dialog.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Null until onViewCreated fills it from pn_verify_retry_text, falling back to
     * str_pl_count_time_reset.
     */
    var retryTextRes: Int? = null // 重试 文字id
    var retryEndTextRes: Int? = null
    /**
     * Replaced in onViewCreated by pn_verify_retry_time (default 120); countdowns start at this
     * value minus one, so 120 starts at 119.
     */
    var countDownSeconds = 120 // 重试 倒计时
    /**
     * Zero means the input area has not been measured; while zero, onViewCreated and
     * onConfigurationChanged register VerifyInputLayoutListener instead of calling adjustLayout.
     */
    var mAreaH: Int = 0

    /**
     * Read on first access from PhoneArgumentReader(this), then cached for the fragment's life.
     */
    private val phoneNumber: String by lazy(PhoneArgumentReader(this))

    /** A tap on the code input: the field takes the focus and the keyboard opens. */
    fun onInputClick(view: View?) {
        // Without a binding the tap is ignored.
        val input = binding?.etInputVerify ?: return
        input.requestFocus()
        (requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .showSoftInput(input, 0)
    }

    companion object {
        const val EXTRA_PHONE = "extra_phone"

        /**
         * Both helpers forward to onInputClick and behave the same.
         */
        fun onViewClick(frag: PlVerifyInputFrag, view: View?) = frag.onInputClick(view)

        fun handleClick(frag: PlVerifyInputFrag, view: View?) = frag.onInputClick(view)

        /**
         * Lifts llVerifyParent by translationY until the submit button's bottom edge meets the
         * keyboard top, and clears the lift when imeHeight is 0. getLocationInWindow includes the
         * parent's translation, so once the button has been lifted to the keyboard top, another
         * call with the same height finds no gap and changes nothing.
         */
        private fun applyImeOffset(bind: VerifyInputPage, imeHeight: Int) {
            Logger2.log("PhoneLoginHelper", "height:$imeHeight")
            val rootHeight = bind.pageRoot.height
            val btn = bind.btnGetSubmit
            val imeCoord = intArrayOf(0, 0)
            btn.getLocationInWindow(imeCoord)
            val btnHeight = btn.height
            // Despite the name, this is the button height; it only turns the button's top into its
            // bottom edge.
            val imeHeight2 = btnHeight
            Logger2.log("PhoneLoginHelper", "rootHeight:$rootHeight -- btnHeight:$imeHeight2")
            val top = imeCoord[1]
            Logger2.log("PhoneLoginHelper", "top:$top")
            val llVerify = bind.llVerifyParent
            if (imeHeight > 0) {
                // Root height 2000 with an 800 px keyboard puts the keyboard top at 1200.
                val keyboardTop = rootHeight - imeHeight
                val bottomT = top + imeHeight2
                Logger2.log("PhoneLoginHelper", "kHeight:$keyboardTop -- btnDistance:$bottomT")
                // A button at top 1150 with height 100 ends at 1250, so the gap is 50 and
                // translationY is lowered by 50. When the button already ends above the keyboard, the
                // current translation is kept.
                val gap = bottomT - keyboardTop
                if (bottomT > keyboardTop) {
                    llVerify.translationY = llVerify.translationY - gap
                }
            } else {
                // Keyboard hidden: the panel returns to its laid-out position.
                llVerify.translationY = 0f
            }
        }

    }

    fun showLoading() {
        // requireActivity throws when the fragment is detached; the catch swallows it, so the call
        // then shows nothing.
        try {
            val activity = requireActivity()
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }
            loadingDialog?.show()
        } catch (e: Exception) {

        }
    }

    /**
     * Safe to call without a prior show; it only clears the field.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Restarts the resend countdown on tvResetGetVerify with the same three actions that
     * onViewCreated uses; it does nothing without a binding.
     */
    fun startVerifyCountDown() {
        binding?.tvResetGetVerify?.let {
            countDown(
                countDownSeconds - 1, StartCountDownAction(it, this),
                ResetSendCodeAction(it, this),
                CountDownTickAction(it, this)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the container only supplies layout params.
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        // 依次查找子 View，缺失时报告对应 id
        var missingId = R.id.btnGetSubmit
        // Each failed lookup leaves the labelled lambda with missingId still holding the id that
        // failed, which the exception below then names.
        run bind@{
            val btnGetSubmit =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.etInputVerify
            val etInputVerify =
                ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@bind
            missingId = R.id.ivClose
            val ivClose =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
            missingId = R.id.llInputArea
            val llInputArea =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llInputVerifyArea
            val llInputVerifyArea =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llVerifyParent
            val llVerifyParent =
                ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            // The layout root must be a PlHideBordView; it is passed both as the binding root and
            // as pageRoot.
            val pageRoot = view as PlHideBordView
            missingId = R.id.tvPhoneInfo
            val tvPhoneInfo =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.tvResetGetVerify
            val tvResetGetVerify =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.tvTitle
            val tvTitle =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
            missingId = R.id.viewHolder
            val viewHolder =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
            binding = VerifyInputPage(
                pageRoot, btnGetSubmit, etInputVerify, ivClose, llInputArea, llInputVerifyArea,
                llVerifyParent, pageRoot, tvPhoneInfo, tvResetGetVerify, tvTitle, viewHolder
            )
            // This return leaves onCreateView itself, so the throw below runs only when a lookup
            // failed.
            return pageRoot
        }
        // getResourceName turns the failed id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The binding itself is kept; only the watcher is detached.
        binding?.etInputVerify?.removeTextChangedListener(phoneTextWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the page as "sms_login" each time the view is created.
        PhoneLoginHelper.mPlCallback?.onLoginPageShown("sms_login")
        // If the style cannot be read, verifyTa is null and every attribute below is skipped,
        // leaving layout values in place; only the retry texts and the countdown length still get
        // defaults.
        val verifyTa: TypedArray? = try {
            val verifyRes = PhoneLoginHelper.mVerifyStyleRes
            requireContext().obtainStyledAttributes(verifyRes, R.styleable.VerifyPage)
        } catch (e: Exception) {
            null
        }
        binding?.apply {
            val closeIcon =
                verifyTa?.getDrawable(R.styleable.VerifyPage_pn_back_icon)
            closeIcon?.let {
                ivClose.setImageDrawable(it)
            }
            val titleName = verifyTa?.getString(R.styleable.VerifyPage_pn_title_name)
            titleName?.let {
                // Blank strings are ignored so the layout text stays.
                if (it.isNotBlank()) {
                    tvTitle.text = it
                }
            }
            val titleTextColor =
                verifyTa?.getColorStateList(R.styleable.VerifyPage_pn_title_color)
            titleTextColor?.let {
                tvTitle.setTextColor(it)
            }
            val titlePhoneInfoColor =
                verifyTa?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)
            titlePhoneInfoColor?.let {
                tvPhoneInfo.setTextColor(it)
            }
            val inputTextHint =
                verifyTa?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)
            inputTextHint?.let {
                if (it.isNotBlank()) {
                    etInputVerify.hint = it
                }
            }
            val inputTextHintColor =
                verifyTa?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)
            inputTextHintColor?.let {
                etInputVerify.setHintTextColor(it)
            }
            // getDimension already returns pixels (default 14dp via dp2px), so the size is applied
            // as COMPLEX_UNIT_PX without a second scaling.
            val inputTextSize =
                verifyTa?.getDimension(
                    R.styleable.VerifyPage_pn_input_text_size,
                    AppHelpers.dp2px(14.0f).toFloat()
                )
            inputTextSize?.let {
                etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            val inputTextColor =
                verifyTa?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)
            inputTextColor?.let {
                etInputVerify.setTextColor(it)
            }
            val verifyInputBg = verifyTa?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)
            verifyInputBg?.let {
                llInputArea.background = it
            }
            // Both the Elvis and getResourceId defaults are needed: one covers an absent
            // attribute, the other a null array.
            retryTextRes = verifyTa?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_text,
                R.string.str_pl_count_time_reset
            ) ?: R.string.str_pl_count_time_reset
            retryEndTextRes = verifyTa?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_end_text,
                R.string.str_pl_et_phone_code_text
            ) ?: R.string.str_pl_et_phone_code_text
            // The resend label starts with the retryEndTextRes string.
            val retryText = getString(retryEndTextRes ?: R.string.str_pl_et_phone_code_text)
            tvResetGetVerify.text = retryText
            val retryTextSize =
                verifyTa?.getDimension(
                    R.styleable.VerifyPage_pn_verify_retry_text_size,
                    AppHelpers.dp2px(14.0f).toFloat()
                )
            retryTextSize?.let {
                tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            val retryTextColor =
                verifyTa?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)
            retryTextColor?.let {
                tvResetGetVerify.setTextColor(it)
            }
            countDownSeconds =
                verifyTa?.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120) ?: 120
            val getSubmitText = verifyTa?.getString(R.styleable.VerifyPage_pn_button_text)
            getSubmitText?.let {
                if (it.isNotBlank()) {
                    btnGetSubmit.text = it
                }
            }
            val getSubmitTextSize =
                verifyTa?.getDimension(
                    R.styleable.VerifyPage_pn_button_text_size,
                    AppHelpers.dp2px(16.0f).toFloat()
                )
            getSubmitTextSize?.let {
                btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            val getSubmitTextColor =
                verifyTa?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)
            getSubmitTextColor?.let {
                btnGetSubmit.setTextColor(it)
            }
            val getSubmitBg = verifyTa?.getDrawable(R.styleable.VerifyPage_pn_button_bg)
            getSubmitBg?.let {
                btnGetSubmit.background = it
            }
            // The countdown starts as soon as the page opens; pn_verify_retry_time 60 starts it at
            // 59.
            binding?.let {
                countDown(countDownSeconds - 1, StartCountDownAction(it.tvResetGetVerify, this@PlVerifyInputFrag),
                    ResetSendCodeAction(it.tvResetGetVerify, this@PlVerifyInputFrag),
                    CountDownTickAction(it.tvResetGetVerify, this@PlVerifyInputFrag)
                )
            }
            // Receives the fragment, so it can act on the page as the code changes.
            phoneTextWatcher = PhoneTextWatcher(this)
            etInputVerify.addTextChangedListener(phoneTextWatcher)
            // Copies the existing filters and appends one, so filters set in the layout, such as a
            // length limit, are kept.
            val editFilters = etInputVerify.filters.toMutableList()
            editFilters.add(BlankTextInputFilter())
            etInputVerify.filters = editFilters.toTypedArray()
            val phone = phoneNumber
            // Masks the middle four digits of each 11-digit run, e.g. "12345678901" becomes
            // "123****8901"; a number that does not match is shown unchanged.
            val phoneStyle = Regex("(\\d{3})\\d{4}(\\d{4})").replace(phone, "$1****$2")
            val titlePhoneInfo =
                verifyTa?.getResourceId(
                    R.styleable.VerifyPage_pn_title_info_text,
                    R.string.str_pl_code_verify_phone_text
                )
            // Formats the chosen string with "86" joined to the masked number.
            titlePhoneInfo?.let {
                tvPhoneInfo.text =
                    getString(it, "86" + phoneStyle)
            }
            // 点击事件
            ivClose.setOnClickListener {
                try {
                    // Failures such as a missing NavController are ignored, so the tap then does
                    // nothing.
                    findNavController().popBackStack()
                } catch (e: Exception) {

                }
            }
            btnGetSubmit.setOnClickListener {
                val code = binding?.etInputVerify?.text?.toString() ?: ""
                val entry = AesCipherUtil.encryptAes(phoneNumber)
                // Submits only when the code is non-blank and encryption returned non-blank text;
                // network state is logged but does not block the request.
                if (code.isNotBlank() && !entry.isNullOrBlank()) {
                    Logger2.log("PhoneLoginHelper", "netState:${NetworkStateChecker.lazyChecker.value.connected}")
                    // lifecycleScope belongs to the fragment, so the request is cancelled when the
                    // fragment is destroyed.
                    lifecycleScope.launch { SubmitVerifyCodeCoroutine(this@PlVerifyInputFrag, entry, code)() }
                }
            }
            // Resend has no blank check and passes phoneEntry to SendVerifyCodeCoroutine exactly
            // as encryptAes returned it.
            tvResetGetVerify.setOnClickListener {
                Logger2.log("PhoneLoginHelper", "phone:$phoneNumber")
                val phoneEntry = AesCipherUtil.encryptAes(phoneNumber)
                Logger2.log("PhoneLoginHelper", "entry:\n$phoneEntry\n")
                Logger2.log("PhoneLoginHelper", "netState:${NetworkStateChecker.lazyChecker.value.connected}")
                lifecycleScope.launch { SendVerifyCodeCoroutine(this@PlVerifyInputFrag, phoneEntry)() }
            }
        }
        setupWindowInsets()
        // Panel sizing runs only on the insets path; before the first measurement,
        // VerifyInputLayoutListener is left to finish it.
        if (AppHelpers.insetsReportKeyboard(requireContext())) {
            binding?.let {
                Logger2.log("PhoneLoginHelper", "mAreaH:$mAreaH")
                if (mAreaH == 0) {
                    it.llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(
                        VerifyInputLayoutListener(this, it))
                } else {
                    adjustLayout(it)
                }
            }
        }
        // Recycled after all reads; the click listeners above do not touch the array.
        verifyTa?.recycle()
    }

    /**
     * Picks the keyboard source: window insets when AppHelpers says they report the keyboard,
     * otherwise the AppHelpers height callback. Both end in applyImeOffset.
     */
    private fun setupWindowInsets() {
        if (AppHelpers.insetsReportKeyboard(requireActivity())) {
            // ime 处理
            binding?.run {
                val imeListener = OnApplyWindowInsetsListener { _, insets ->
                    val imeHeight = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    } else {
                        0
                    }
                    applyImeOffset(this, imeHeight)
                    // The insets are returned unchanged so child views still receive them.
                    insets
                }
                ViewCompat.setOnApplyWindowInsetsListener(root, imeListener)
            }
        } else {
            AppHelpers.removeKeyboardListener(requireActivity().window)
            val activity = requireActivity()
            AppHelpers.listenKeyboardHeight(activity.window) { height ->
                binding?.let { applyImeOffset(it, height) }
            }
        }
    }

    /**
     * Each call launches its own CountDownCoroutine, so two calls run two countdowns side by side;
     * time defaults to 5 only when a caller omits it.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        lifecycleScope.launch { CountDownCoroutine(time, start, end, next)(this) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the sizing step from onViewCreated so a new configuration gets the same panel
        // height rules.
        if (AppHelpers.insetsReportKeyboard(requireContext())) {
            binding?.let {
                Logger2.log("PhoneLoginHelper", "mAreaH:$mAreaH")
                if (mAreaH == 0) {
                    it.llInputVerifyArea.viewTreeObserver.addOnGlobalLayoutListener(
                        VerifyInputLayoutListener(this, it))
                } else {
                    adjustLayout(it)
                }
            }
        }
    }

    /**
     * When the screen is taller than 458dp, the panel is fixed at 458dp and viewHolder at 200dp;
     * otherwise the panel takes mAreaH and viewHolder half of it. At density 3, 458dp is 1374 px,
     * so a 2400 px screen takes the first branch; with mAreaH 900 and a shorter screen, viewHolder
     * gets 450.
     */
    fun adjustLayout(verifyInputBiding: VerifyInputPage) {
        val mPLlVerifyGetH = AppHelpers.dp2px(458.0f)
        val mVHMinH = AppHelpers.dp2px(200.0f)
        val context: Activity = requireActivity()
        val metrics = DisplayMetrics()
        val windowManager =
            context.applicationContext.getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager
        // heightPixels comes from the default display.
        windowManager.defaultDisplay.getMetrics(metrics)
        val totalH = metrics.heightPixels
        Logger2.log("PhoneLoginHelper", "totalH:$totalH")
        if (totalH > mPLlVerifyGetH) {
            val pVerify = verifyInputBiding.llVerifyParent
            val pl = pVerify.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            pl.height = mPLlVerifyGetH
            pVerify.layoutParams = pl
            val vh = verifyInputBiding.viewHolder
            val vhl = vh.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            vhl.height = mVHMinH
            vh.layoutParams = vhl
        } else {
            val pVerify = verifyInputBiding.llVerifyParent
            val pl = pVerify.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            pl.height = mAreaH
            pVerify.layoutParams = pl
            val vh = verifyInputBiding.viewHolder
            val vhl = vh.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            // Truncates toward zero, so an odd mAreaH such as 901 gives 450.
            vhl.height = (mAreaH / 2.0F).toInt()
            vh.layoutParams = vhl
        }
    }


}
