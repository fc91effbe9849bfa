/*
 * Process-wide ViewModelStoreOwner whose single store outlives any activity. lazyProvider builds,
 * on first access, a provider over that store using App.application's AndroidViewModelFactory, so
 * it must not be read before App.onCreate.
 */
package com.quarolia.zsxc

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    val store = ViewModelStore()
    val lazyProvider: Lazy<ViewModelProvider> = lazy {
        val application = App.application
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )
    }

    override val viewModelStore: ViewModelStore
        get() = store
}
