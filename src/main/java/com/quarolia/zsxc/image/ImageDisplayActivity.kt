/*
 * Shows a swipeable full-screen gallery of the image strings passed in the intent, and lets the
 * user act on the visible page once storage permission is granted. initView reads the "image_list"
 * and "index" extras, gives the strings to ImageDisplayAdapter inside the ViewPager2 and jumps to
 * the start page. Each of the two text views runs its action through requestStorage. After the
 * grant, the action finds the current page's view with getPageView and launches a coroutine on the
 * activity's lifecycle scope with that view.
 */
package com.quarolia.zsxc.image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.product.base.BaseTranslateStatusBarActivity
import com.tools.pay.R
import com.quarolia.zsxc.databinding.ActivityImageDisplayBinding
import com.quarolia.zsxc.databinding.ItemImageDisplayBinding
import util.StatusBarHeights
import b8.SaveImageCoroutine
import b8.ShowImageCoroutine
import permission.PermissionExtInfo
import permission.PermissionHelper
import permission.PermissionRequest
import kotlinx.coroutines.launch
import geo.ReportManager
import app.listeners.IndexedClickListener

class ImageDisplayActivity : BaseTranslateStatusBarActivity() {

    /**
     * Inflated on first access; binding is public so the nested action classes can reach the
     * pager.
     */
    private val bindingLazy = lazy { ActivityImageDisplayBinding.inflate(layoutInflater) }
    val binding by bindingLazy

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // Without the "image_list" extra, initView stops here, so no adapter or click listeners
        // are installed.
        val images = intent.getStringArrayExtra("image_list") ?: return
        // A missing "index" falls back to DEFAULT_TAG, which is the first page.
        val index = intent.getIntExtra("index", DEFAULT_TAG)

        // Written into the existing layout params, so the mask takes the status bar height at the
        // next layout pass.
        binding.maskView.layoutParams.height = StatusBarHeights.getStatusBarHeight(this)

        binding.imageView.setOnClickListener(IndexedClickListener(2, this))
        binding.viewPager.adapter = ImageDisplayAdapter(images)
        // Passing false jumps straight to the page with no scroll animation.
        binding.viewPager.setCurrentItem(index, false)

        // The action runs only after the grant, so it works on whichever page is current then, not
        // the page shown at the tap.
        binding.titleText.setOnClickListener { requestStorage(ShowCurrentPageAction(this)) }
        binding.counterText.setOnClickListener { requestStorage(SaveCurrentPageAction(this)) }
    }

    /** Runs action once the storage permission is granted, telling first why it is asked. */
    private fun requestStorage(action: () -> Unit) = PermissionHelper.requestPermissions(
        this, PermissionRequest(PermissionHelper.storagePermissions), PermissionTextProvider(this), onAllGranted = action
    )

    /**
     * Passed as onAllGranted; it does nothing when the current page has no laid-out view.
     */
    class ShowCurrentPageAction(
        private val activity: ImageDisplayActivity
    ) : () -> Unit {
        override fun invoke() {
            val viewPager = activity.binding.viewPager
            val currentPageView = getPageView(
                viewPager,
                viewPager.currentItem,
            )
            currentPageView ?: return
            activity.lifecycleScope.launch(block = ShowImageCoroutine(currentPageView, activity))
        }
    }

    /**
     * Same lookup as ShowCurrentPageAction, but launches SaveImageCoroutine with the page view.
     */
    class SaveCurrentPageAction(
        private val activity: ImageDisplayActivity
    ) : () -> Unit {
        override fun invoke() {
            val viewPager = activity.binding.viewPager
            val currentPageView = getPageView(
                viewPager,
                viewPager.currentItem,
            )
            currentPageView ?: return
            activity.lifecycleScope.launch(block = SaveImageCoroutine(currentPageView, activity))
        }
    }

    companion object {
        const val DEFAULT_TAG = 0

        /** The view ViewPager2 shows for page index, or null when it is not laid out. */
        fun getPageView(pager: ViewPager2, index: Int): View? =
            (pager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(index)
    }

    /**
     * Builds the title and body for the permission request, with the string zsxc_app_a_n as the
     * body's format argument; the permission list is ignored.
     */
    class PermissionTextProvider(private val activity: ImageDisplayActivity) :
        (List<String>) -> PermissionExtInfo {
        override operator fun invoke(test: List<String>): PermissionExtInfo {
            val title = activity.getString(R.string.zsxc_app_w_p_t)
            val content =
                activity.getString(R.string.zsxc_app_w_p_c, activity.getString(R.string.zsxc_app_a_n))
            return PermissionExtInfo(title, content)
        }
    }

    class PermissionRationaleTextProvider(private val activity: ImageDisplayActivity) :
        (List<String>) -> PermissionExtInfo {
        override operator fun invoke(test: List<String>): PermissionExtInfo {
            val title = activity.getString(R.string.zsxc_app_w_p_t)
            val content =
                activity.getString(R.string.zsxc_app_w_p_c, activity.getString(R.string.zsxc_app_a_n))
            return PermissionExtInfo(title, content)
        }
    }

    /**
     * One page per image string, and Glide takes each string as its load model.
     */
    class ImageDisplayAdapter(
        private val images: Array<String>
    ) : RecyclerView.Adapter<ImageDisplayAdapter.ViewHolder>() {
        inner class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
            val binding = ItemImageDisplayBinding.bind(itemView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemImageDisplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding.root)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val image = images[position]
            // Glide.with(itemView) ties the load to that view, and into() replaces any earlier
            // load on a recycled ImageView.
            Glide.with(holder.itemView).load(image).into(holder.binding.imageView)
        }

        override fun getItemCount(): Int {
            return images.size
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the page becomes visible again, so this event is sent on every
        // return, not just once.
        ReportManager.trackTypedEvent(2, "show", "page", "image_display_page")
    }
}
