/*
 * Plain open Fragment subclass that adds no behaviour of its own.
 */
package com.common.pay.base.ui

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
