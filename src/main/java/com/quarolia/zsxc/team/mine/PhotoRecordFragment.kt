/*
 * Shows a paged list of photo records and opens an image viewer when a row is tapped. initView
 * sets up the list and a scroll listener that asks the view model for the next page near the end.
 * It also collects viewModel.photoState and then requests page 1. A page-1 result replaces the
 * adapter's items and later pages are appended; an empty first page shows the empty layout and an
 * Error state shows the stub view. The fields page, loadTime and isLoading are shared by the
 * scroll listener, the state handler and refreshPhotoRecords, which restarts at page 1 when an
 * EventBus event arrives.
 */
package com.quarolia.zsxc.team.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import flow.CollectingFlow
import com.quarolia.zsxc.databinding.FragmentPhotoRecordBinding
import com.quarolia.zsxc.image.ImageDisplayActivity
import com.quarolia.zsxc.team.PhotoViewModel
import state.PhotoState
import flowutil.FlowCollectHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.team.FlagHolder
import app.team.PhotoRecordInflateListener
import com.product.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PhotoRecordFragment : Hilt_PhotoRecordFragment() {
    /**
     * Last page requested; the scroll listener increments it and a refresh resets it to 1.
     */
    var page = 1
    /**
     * Sent with every page request and kept unchanged while paging, so all pages of one listing
     * carry the same value; only a refresh replaces it.
     */
    var loadTime = System.currentTimeMillis()

    /**
     * True while a page request is pending, which blocks the scroll listener. Only a non-empty
     * page clears it, so after an empty page scrolling stops requesting more.
     */
    var isLoading = false
    /**
     * Kept here so the state handler can change the items; assigned inside initView.
     */
    private var adapter: PhotoRecordAdapter? = null

    override val rootView: View
        get() = binding.root

    private val binding: FragmentPhotoRecordBinding by lazy {
        FragmentPhotoRecordBinding.inflate(layoutInflater)
    }

    val viewModel: PhotoViewModel by viewModels()
    override fun initView() {
        // Set before the first request, so scroll events during the first layout cannot request
        // page 2 before page 1 arrives.
        isLoading = true
        with(binding.photoList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = PhotoRecordAdapter().apply {
                // Builds the url array in list order and passes the tapped position as the index,
                // so the viewer can open at the tapped photo.
                onItemClick = { position, list ->
                    val images = list.map {
                        it.url
                    }.toTypedArray()
                    val intent = Intent(context, ImageDisplayActivity::class.java)
                    intent.putExtra("image_list", images)
                    intent.putExtra("index", position)
                    context.startActivity(intent)
                }
                // Inside with(binding.photoList), a plain adapter names the RecyclerView's
                // adapter, so the fragment's field needs the qualified this.
                this@PhotoRecordFragment.adapter = this
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    //获取总数
                    val totalItemCount: Int = linearLayoutManager.itemCount
                    //获取最后一个可见
                    val lastVisibleItem: Int = linearLayoutManager.findLastVisibleItemPosition()
                    if (isLoading) {
                        return
                    }
                    //达到缓冲距离的时候就开始加载
                    if (lastVisibleItem + 2 >= totalItemCount) {
                        isLoading = true
                        page++
                        viewModel.getPhotos(page, loadTime)
                    }
                }
            })
        }
        binding.stubView.setOnInflateListener(PhotoRecordInflateListener(this))
        FlowCollectHelper.launch(CollectingFlow({
            if (it is PhotoState.Success) {
                // Any success hides the error stub.
                binding.stubView.visibility = View.GONE
                it.photosInfo?.let { info ->
                    if (info.data.isEmpty()) {
                        // An empty later page leaves the list unchanged and leaves isLoading true.
                        if (info.curPage == 1) {
                            binding.emptyLayout.root.visibility = View.VISIBLE
                            adapter?.let { recordAdapter ->
                                recordAdapter.items.clear()
                                recordAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // Scroll loading is enabled again only when the page had data.
                        isLoading = false
                        binding.emptyLayout.root.visibility = View.GONE
                        // Page 1 comes from the first load or a refresh, so it replaces the list
                        // instead of being appended.
                        if (info.curPage == 1) {
                            adapter?.let { recordAdapter ->
                                val photos = info.data.toMutableList()
                                recordAdapter.items.clear()
                                recordAdapter.items.addAll(photos)
                                recordAdapter.notifyDataSetChanged()
                            }
                        } else {
                            adapter?.let { recordAdapter ->
                                recordAdapter.items.addAll(info.data.toMutableList())
                                recordAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            } else if (it is PhotoState.Error) {
                // An error shows the stub and hides the empty layout, so only one of them is
                // visible.
                binding.stubView.visibility = View.VISIBLE
                binding.emptyLayout.root.visibility = View.GONE
            }
        }, viewModel.photoState), lifecycleScope)
        // First request, sent after the collector is set up.
        viewModel.getPhotos(page, loadTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events reach the fragment only between
        // onCreate and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refreshPhotoRecords(update: FlagHolder) {
        // Makes a new loadTime and restarts at page 1, so the handler replaces the list rather
        // than appending to it.
        if (update.enabled) {
            loadTime = System.currentTimeMillis()
            page = 1
            viewModel.getPhotos(page, loadTime)
        }
    }
}
