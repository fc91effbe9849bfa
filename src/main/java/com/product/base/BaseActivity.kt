/*
 * Base activity whose onCreate sets the view returned by createContentView and then calls
 * initView. postRefresh shows and postDeferred dismisses one shared loading dialog, both run on
 * the UI thread.
 */
package com.product.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import loading.LoadingDialog

abstract class BaseActivity:AppCompatActivity(){

    abstract fun createContentView():View

    /**
     * Built on first use, so activities that never show loading create no dialog.
     */
    val helperLazy: Lazy<LoadingDialog> = lazy {
        LoadingDialog(this)
    }
    open fun initView(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = createContentView()
        setContentView(contentView)
        initView()
    }

    fun postDeferred() {
        runOnUiThread { helperLazy.value.dismiss() }
    }

    fun postRefresh(){
        runOnUiThread { helperLazy.value.show() }
    }

    companion object{
        const val DEFAULT_FLAG=0
    }
}
