/*
 * Makes the shared fragment base class usable under this package's name.
 */
package com.product.base.ui

typealias BaseFragment = com.product.base.BaseFragment
