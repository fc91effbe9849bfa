/*
 * Hosts SingleProductFragment in a container, passing it the intent's extras as its arguments. On
 * recreation it reuses the fragment the manager restored instead of adding a second one. Back
 * presses finish the activity only while the fragment's flagPending is true.
 */
package com.base.subscribe.module.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.sub.PlaceholderBinding
import com.base.subscribe.R
import app.util.AppHelpers

class SingleProductActivity : AppCompatActivity() {

    private lateinit var mFragment: SingleProductFragment

    override fun onBackPressed() {
        // super.onBackPressed is not called, so a back press does nothing at all while flagPending
        // is false.
        if (mFragment.flagPending) {
            mFragment.requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelpers.setStatusBarDarkIcons(window, true)

        val viewBinding: PlaceholderBinding = PlaceholderBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        val themeTag = intent?.getStringExtra("source")

        val bundle = intent.extras

        // After a configuration change, the fragment manager has already restored the fragment, so
        // adding a new one would stack two in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SingleProductFragment
        if (restored != null) {
            mFragment = restored
            return
        }

        mFragment = SingleProductFragment().apply {
            if (bundle != null) {
                arguments = bundle
            }
        }

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, mFragment)
            .commit()
    }
}
