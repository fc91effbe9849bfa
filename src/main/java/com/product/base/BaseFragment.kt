package com.product.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Subclasses supply their view in rootView; handleArguments gets the arguments (when there are
 * any) and initView runs once the view is created.
 */
abstract class BaseFragment : Fragment() {

    abstract val rootView: View

    open fun handleArguments(arguments: Bundle) {
    }

    open fun initView() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { handleArguments(it) }
        initView()
    }
}
