/*
 * Shows a three-column grid of media thumbnails with a folder drop-down, and reports the user's
 * pick through static callbacks held on the companion object. initView reads the picker
 * parameters, builds the toolbar, grid and folder popup, subscribes to the view model's folder and
 * item states, and only then checks permissions. With permission it asks the view model to load
 * folders and shows a loading dialog; without it a LoadAlbumAction runs. Results from launched
 * screens arrive in onActivityResult, and both the toolbar and system back paths set an ad state
 * before finishing.
 */
package com.quarolia.zsxc.picker

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quarolia.zsxc.R
import com.quarolia.zsxc.databinding.ActivityMediaPickerBinding
import com.quarolia.zsxc.databinding.ItemMediaPickerBinding
import com.quarolia.zsxc.databinding.ItemMediaPickerDirectoryBinding
import com.quarolia.zsxc.picker.vm.MediaPickerViewModel
import app.picker.ui.ClickHandler
import app.picker.ui.DisplayUtils
import app.picker.ui.FolderObserver
import app.picker.ui.ItemsObserver
import app.picker.ui.LoadAlbumAction
import app.picker.ui.LoadingDialog
import app.ui.MultiClickListener
import app.ui.SwitchClickListener
import app.ad.AdScene
import app.ad.StateHolder
import media.FolderInfo
import media.MediaItem
import permission.PermissionHelper
import com.product.base.BaseTranslateStatusBarActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseTranslateStatusBarActivity::class)
class MediaPickerActivity : Hilt_MediaPickerActivity() {
    companion object {
        /**
         * Shared by every instance. It gets the context, the current selection list, the single
         * selected item and an album flag. In onActivityResult a true return keeps this screen
         * open. It is cleared in finish so it does not outlive one picker session.
         */
        var onItemPickedCallback:
                ((context: Context, selectedMediaList: List<MediaItem>, selectedMedia: MediaItem?, isFromAlbum: Boolean) -> Boolean)? = null

        /**
         * Runs on every onResume while set. It is never cleared here, so it persists across picker
         * sessions.
         */
        var onResumeCallback: (() -> Unit)? = null
    }

    val loadingDialog by lazy { LoadingDialog(this) }
    val selectedMediaList by lazy { ArrayList<MediaItem>() }
    val mediaAdapter by lazy { MediaPickerAdapter(LayoutItem(this)) }
    val folderPopup by lazy { ListPopupWindow(this) }
    val folderAdapter by lazy { FolderFilterAdapter() }

    lateinit var binding: ActivityMediaPickerBinding
    val viewModel by viewModels<MediaPickerViewModel>()
    /**
     * Holds 40dp converted to pixels once initView runs.
     */
    var pickerPadding = 0
    var selectedMedia: MediaItem? = null
    /**
     * Stays null if the intent has no "extra_picker_param". The confirmRequired check then fails,
     * and result code 274 does nothing.
     */
    private var pickerParam: ImagePicker.PickerParam? = null

    override fun finish() {
        super.finish()
        onItemPickedCallback = null
    }

    override fun createContentView(): View {
        binding = ActivityMediaPickerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        pickerParam = this.intent.getParcelableExtra("extra_picker_param")

        pickerPadding = DisplayUtils.dpToPx(this, 40f)

        binding.toolbar.updateStatusBarHeight()
        binding.toolbar.setTitle(2132018097)
        binding.toolbar.setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.toolbar.setBackListener {
            StateHolder.setState(AdScene.BACK_ALBUM_AD)
            finish()
        }

        // SpaceItemDecoration reads its column count back from this manager, so the decoration
        // follows any change to the span count.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(DisplayUtils.dpToPx(this, 3f)))
        binding.recyclerView.adapter = mediaAdapter

        // The popup opens below firstDivider at a fixed width, and it is modal. Row taps go to
        // FolderItemClickListener with this activity.
        with(folderPopup) {
            width = DisplayUtils.dpToPx(this@MediaPickerActivity, 150f) // 固定宽度 150dp
            anchorView = binding.firstDivider // 设置锚点
            setAdapter(folderAdapter)
            isModal = true // 点击外部消失
            setBackgroundDrawable(getDrawable(R.drawable.bg_media_picker_popup))
            setDropDownGravity(Gravity.BOTTOM) // 向下弹出
            // 点击事件
            setOnItemClickListener(FolderItemClickListener(this@MediaPickerActivity))
        }

        // Both observers are registered with this activity as lifecycle owner and receive it as
        // their target.
        viewModel.foldersState.value.observe(this, FolderObserver(this))
        viewModel.itemsState.value.observe(this, ItemsObserver(this))

        binding.actionText.setOnClickListener(MultiClickListener(2, this))

        // This runs last so the adapters, popup and observers exist before any folder load can
        // report back.
        requirePermission()
    }

    private fun requirePermission() {
        // Both permission sets must be granted. Missing any one of them takes the else branch.
        if (PermissionHelper.hasPermissions(this, PermissionHelper.storagePermissions + PermissionHelper.mediaPermissions)) {
            binding.secondGroup.visibility = View.GONE
            viewModel.loadFolders(this)
            loadingDialog.show()
        } else {
            val desc = getString(R.string.zsxc_app_w_p_t)
            // The message is formatted with another string resource. It is shown in emptyText and
            // also handed to the load action.
            val yourMustApproveThe = getString(R.string.your_must_approve_the_content, getString(R.string.zsxc_app_a_n))
            val loadAction = LoadAlbumAction(this, desc, yourMustApproveThe)
            binding.emptyText.text = yourMustApproveThe
            binding.titleText.setOnClickListener(SwitchClickListener(4, loadAction))
            // The action is invoked at once, so the request starts without a tap. The title text
            // keeps a listener holding the same action.
            loadAction.invoke()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, cancel included, is dropped for both request codes.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            274 -> {
                data?.getStringExtra("path")
                with(this) {
                    // The callback runs only when confirmation is required, with isFromAlbum set
                    // to true. If the callback is null, invoke yields null, which is not true, so
                    // the screen finishes. A false return also finishes; only true keeps the
                    // screen open.
                    if (pickerParam?.confirmRequired == true) {
                        if (onItemPickedCallback?.invoke(
                                this,
                                selectedMediaList,
                                selectedMedia,
                                true
                            ) != true
                        ) {
                            finish()
                        }
                    }
                }
            }

            273 -> {
                // This finishes directly without consulting onItemPickedCallback.
                finish()
            }
        }
    }

    class MediaPickerVH(val binding: ItemMediaPickerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MediaPickerAdapter(val onItemClick: ((Int, MediaItem) -> Unit)) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * onBindViewHolder and getItemCount both read this list by position, so its size bounds
         * every bound index.
         */
        val mediaList by lazy { ArrayList<MediaItem>() }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = ItemMediaPickerBinding.inflate(LayoutInflater.from(parent.context))
            return MediaPickerVH(binding).apply {
                // The click handler is built once per holder at creation, not on each bind. It
                // gets the holder and this adapter.
                binding.root.setOnClickListener(ClickHandler(0, this, this@MediaPickerAdapter))
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            with(holder as MediaPickerVH) {
                val mediaItem = mediaList[position]
                // The Glide request is tied to the thumbnail view. Binding a recycled holder
                // therefore replaces its earlier load instead of stacking loads.
                Glide.with(binding.thumbImage)
                    .load(mediaItem.uri)
                    .optionalCenterCrop()
                    .into(binding.thumbImage)
            }
        }

        override fun getItemCount(): Int {
            return mediaList.size
        }
    }

    class FolderFilterAdapter : BaseAdapter() {

        val filterInfoList by lazy { ArrayList<FolderInfo>() }
        /**
         * getView compares rows with this using equals. While it is null, no row shows its marker.
         */
        var selectedFilter: FolderInfo? = null

        override fun getCount(): Int = filterInfoList.size
        override fun getItem(position: Int): FolderInfo = filterInfoList[position]
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val view: View
            // A freshly inflated row stores its holder in the view tag. Recycled rows read the
            // holder back, which avoids a fresh inflation each time.
            if (convertView == null) {
                val binding = ItemMediaPickerDirectoryBinding.inflate(
                    LayoutInflater.from(parent?.context)
                )
                holder = ViewHolder(binding)
                view = binding.root
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }

            val filterInfo = filterInfoList[position]
            val isSelected = filterInfo == selectedFilter

            holder.binding.nameText.text = filterInfo.name
            // INVISIBLE rather than GONE keeps the image's space, so names line up whether a row
            // is selected or not.
            holder.binding.coverImage.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

            return view
        }

        inner class ViewHolder(val binding: ItemMediaPickerDirectoryBinding)
    }

    inner class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition
            val itemCount = parent.adapter?.itemCount ?: 0
            // Any non-grid layout manager is treated as a single column.
            val spanCount = if (parent.layoutManager is GridLayoutManager) {
                (parent.layoutManager as GridLayoutManager).spanCount
            } else 1

            // 水平间距：每列 spacing 的一部分
            val totalHorizontalSpacing = spacing * (spanCount - 1)
            val itemHorizontalSpacing = totalHorizontalSpacing / spanCount

            // 当前列索引
            val column = position % spanCount

            // 左边距和右边距
            val left = column * (spacing - itemHorizontalSpacing)
            // Each item keeps spacing*(spanCount-1)/spanCount of horizontal gap. For example, with
            // spacing 9 and 3 columns, that share is 6: column 0 gets left 0 and right 6, column 1
            // gets left 3 and right 3, column 2 gets left 6 and right 0. Adjacent columns
            // therefore always meet with 9 between them.
            val right = itemHorizontalSpacing - left

            // 顶部间距为 0，底部间距为 spacing
            val top = 0
            // Every item, the last row included, gets bottom spacing and no top spacing. Rows are
            // therefore separated only by the gap below each one.
            val bottom = spacing

            outRect.set(left, top, right, bottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system back press does the same as the toolbar back: it sets BACK_ALBUM_AD, then
        // finishes. The callback is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                StateHolder.setState(AdScene.BACK_ALBUM_AD)
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        onResumeCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
    }
}
