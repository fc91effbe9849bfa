package com.product.base

import android.os.Bundle
import android.view.View
import androidx.activity.a_2
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.v2_2
import c7.b_2

/**
 * Subclasses supply the view in createContentView; initView runs after it is attached.
 */
abstract class BaseActivity:AppCompatActivity(){

    abstract fun createContentView():View

    /**
     * Built on first access, not during construction.
     */
    val helperLazy: Lazy<b_2> = lazy {
        b_2(this)
    }
    open fun initView(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = createContentView()
        setContentView(contentView)
        initView()
    }

    /**
     * runOnUiThread runs inline on the UI thread and queues otherwise.
     */
    fun postDeferred() {
        runOnUiThread(a_2(2, this))
    }

    fun postRefresh(){
        runOnUiThread(v2_2(2, this))
    }

    companion object{
        const val DEFAULT_FLAG=0
    }
}
