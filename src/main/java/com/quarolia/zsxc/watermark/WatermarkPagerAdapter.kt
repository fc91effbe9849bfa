/*
 * A pager adapter whose two fragments are created once, along with the adapter: index 0 holds all
 * templates and index 1 holds custom templates. createFragment hands out these same instances
 * instead of new ones, so references taken from fragments point to the pages on screen.
 */
package com.quarolia.zsxc.watermark

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 水印界面适配器
 */
class WatermarkPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    val fragments: List<Fragment> = listOf(
        AllTemplatesFragment(),
        CustomTemplatesFragment()
    )
    /**
     * 获取自定义模板组件
     */
    fun getCustomTemplatesFragment(): CustomTemplatesFragment {
        // The cast depends on the custom fragment staying at index 1 of fragments.
        return fragments[1] as CustomTemplatesFragment
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * The stored instance is returned and not a new fragment, so each position always maps to one
     * fragment object.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
