/*
 * A screen that lists watermark templates in two tabs: all templates and custom templates. A
 * ViewPager2 driven by WatermarkPagerAdapter hosts them. initView builds the pager and then wires
 * listener objects, each given this activity, into the fragment instances held by the adapter. The
 * custom tab's selection mode can be left with the title-left button or with back, before back
 * closes the screen. A chosen watermark goes back to the caller through returnWatermark, which
 * sets RESULT_OK with type and data extras. Every finish, including that one, first sets the
 * BACK_WATERMARK_AD ad state.
 */
package com.quarolia.zsxc.watermark

import app.ad.AdScene
import app.ad.StateHolder
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import callbacks.AllTemplatesListener
import callbacks.CustomTemplatesListener
import callbacks.ModeChangeListener
import callbacks.SelectConfirmListener
import com.google.android.material.tabs.TabLayoutMediator
import com.quarolia.zsxc.ad.AdHomeFunctionActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityMarkListBinding
import com.quarolia.camera.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ConfirmDialog
import geo.ReportManager
import app.watermark.model.WatermarkData
import app.util2.bind as onClick

/**
 * 水印列表界面
 */
@AndroidEntryPoint(AdHomeFunctionActivity::class)
class MarkListActivity : Hilt_MarkListActivity() {

    /** 绑定试图 */
    private val bindingLazy = lazy { ActivityMarkListBinding.inflate(layoutInflater) }
    /** 绑定试图 */
    val binding get() = bindingLazy.value
    /** ViewPager适配器 */
    lateinit var pagerAdapter: WatermarkPagerAdapter

    /**
     * The binding is inflated lazily on its first read. Later reads, such as in initView, get the
     * same instance.
     */
    override fun createContentView(): View {
        return binding.root
    }

    /**
     * 初始化
     */
    override fun initView() {
        // 初始化标题
        binding.firstText.setText(R.string.mark_list_title)
        // 初始化返回
        binding.titleBarBack.onClick {
            finish()
        }
        // 初始化删除按钮
        binding.titleRight.onClick {
            // The delete button only opens a confirm dialog. The deletion itself is left to
            // DeleteConfirmAction, which receives this activity.
            val confirmDialog = ConfirmDialog(this@MarkListActivity).apply {
                setMessageText(R.string.delete_watermarks_message)
                setCancelText(R.string.cancel)
                setOkText(R.string.delete_string)
                // 设置删除对话框监听
                onConfirmListener = DeleteConfirmAction(this@MarkListActivity)
            }
            confirmDialog.show()
        }
        // 退出选择模式
        binding.titleLeft.onClick {
            // This runs on click, after initView has assigned pagerAdapter. Reading the lateinit
            // field before that would throw.
            pagerAdapter.getCustomTemplatesFragment().exitSelection()
        }
        // 初始化ViewPager2
        pagerAdapter = WatermarkPagerAdapter(this)
        // With only two pages, a limit of 2 keeps the page that is not shown alive instead of
        // destroying it.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        // 设置TabLayout与ViewPager2联动
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.la_activity_mark_list_title_left else R.string.zsxc_app_c_r)
        }.attach()
        // 设置模板点击事件
        val allTemplatesFragment = (pagerAdapter.fragments[0] as AllTemplatesFragment)
        // The adapter's createFragment returns these same list instances, so listeners set here
        // reach the fragments actually displayed.
        allTemplatesFragment.onWatermarkSelected = AllTemplatesListener(this)
        // 自定义模板事件
        val customTemplatesFragment = pagerAdapter.getCustomTemplatesFragment()
        customTemplatesFragment.onTemplateSelected = CustomTemplatesListener(this)
        // getCustomTemplatesFragment always returns fragments[1], so all three listeners go onto
        // one fragment.
        val customTemplatesFragment2 = pagerAdapter.getCustomTemplatesFragment()
        customTemplatesFragment2.onSelectConfirmListener = SelectConfirmListener(this)
        val customTemplatesFragment1 = pagerAdapter.getCustomTemplatesFragment()
        customTemplatesFragment1.onModeChangeListener = ModeChangeListener(this)
    }

    /**
     * 获取当前页
     */
    override fun getPageType(): Int {
        return 3
    }

    /**
     * 返回事件
     */
    override fun onBackPressed() {
        val adapter = pagerAdapter
        // Back first leaves selection mode on the custom tab. Only when not selecting does it fall
        // through to the default back handling.
        if (adapter.getCustomTemplatesFragment().isSelectionMode) {
            adapter.getCustomTemplatesFragment().exitSelection()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 上报页面展示
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen reports the page as shown
        // again.
        ReportManager.trackTypedEvent(2, "show", "page", "watermark_page")
    }

    /**
     * 界面返回
     */
    override fun finish() {
        // The ad state is set before the activity finishes, on every exit path that calls finish.
        StateHolder.setState(AdScene.BACK_WATERMARK_AD)
        super.finish()
    }

    /**
     * 启动入口
     */
    object Launcher {
        /**
         * 启动水印列表
         * @param activity 首页
         * @param launcher 启动器
         */
        fun launch(
            activity: HomeActivity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, MarkListActivity::class.java)
            // Launching through the caller's launcher delivers the result set by returnWatermark
            // to that launcher's callback.
            launcher.launch(intent)
        }
    }

    /**
     * 伴生对象
     */
    companion object {
        /** 默认值 */
        const val DEFAULT_VALUE = 0

        /**
         * 返回水印模板
         * @param activity 页面
         * @param data 数据
         */
        fun returnWatermark(
            activity: MarkListActivity,
            type: Int,
            data: WatermarkData?
        ) {
            // data may be null, and it is passed as is under "watermark_data" next to the type.
            val resultIntent = Intent().apply {
                // 传递水印类型和数据
                putExtra("watermark_type", type)
                putExtra("watermark_data", data)
            }
            // The result must be set before finish so the caller receives RESULT_OK and these
            // extras.
            activity.setResult(RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
