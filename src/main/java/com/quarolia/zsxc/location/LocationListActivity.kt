/*
 * Lets the user pick a point of interest from a list and returns its name to the caller. initView
 * sets up the toolbar and the list. It then requests location permissions with request code 108,
 * handing this activity to each of the grant, request and deny callbacks.
 */
package com.quarolia.zsxc.location

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import c8.DenyCallback
import c8.GrantCallback
import c8.RequestCallback
import com.product.base.BaseTranslateStatusBarActivity
import com.tools.pay.R
import com.quarolia.zsxc.databinding.ActivityLocationListBinding
import permission.PermissionHelper
import permission.PermissionRequest

class LocationListActivity : BaseTranslateStatusBarActivity() {

    private val bindingLazy = lazy { ActivityLocationListBinding.inflate(layoutInflater) }
    private val binding by bindingLazy
    /**
     * Created lazily and exposed publicly; its POI list starts empty.
     */
    private val adapterLazy = lazy { LocationListAdapter() }
    val adapter by adapterLazy

    override fun createContentView(): View {
        return binding.root
    }

    override fun initView() {
        binding.toolbar.apply {
            updateStatusBarHeight()
            this.setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
            this.setTitle(R.string.location_list_title)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A tap returns RESULT_OK with the POI name under EXTRA_POI and closes the screen, so the
        // caller reads the name from the result intent.
        adapter.onPoiClick = {
            val intentName = it.name
            setResult(RESULT_OK, Intent().apply { putExtra(EXTRA_POI, intentName) })
            finish()
        }
        binding.recyclerView.adapter = adapter

        PermissionHelper.requestPermissions(
            this@LocationListActivity,
            PermissionRequest(
                PermissionHelper.locationPermissions,
                GrantCallback(this@LocationListActivity),
                RequestCallback(this@LocationListActivity),
            ),
            DenyCallback(this@LocationListActivity),
            false,
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    companion object {
        const val EXTRA_POI = "poi"
        const val LOCATION_PERMISSION_REQUEST_CODE = 108
    }
}
