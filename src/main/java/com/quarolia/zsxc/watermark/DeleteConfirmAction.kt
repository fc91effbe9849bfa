/*
 * Gathers the selected custom templates from every adapter of the custom-templates fragment and
 * starts one job with them in that fragment's scope. Two waiters join that same job, so the
 * fragment refresh and the all-templates view model refresh both run only after it ends.
 */
package com.quarolia.zsxc.watermark

import android.app.Dialog

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.watermark.callbacks.LoadTemplatesCoroutine
import app.watermark.entity.CustomTemplate
import task.RefreshTemplatesTask

import kotlinx.coroutines.launch

class DeleteConfirmAction(val activity: MarkListActivity) : Function1<Dialog, Boolean> {
    override fun invoke(dialog: Dialog): Boolean {
        val pagerAdapter =  activity.pagerAdapter
        val fragment = pagerAdapter.getCustomTemplatesFragment()
        val items = mutableListOf<CustomTemplate>()
        for (customTemplateAdapter in fragment.adapters) {
            val positions = customTemplateAdapter.selectedPositions
            // Positions index this adapter's own items in selection order, and each adapter's
            // templates are appended in turn.
            val listOfTemplates = positions.map { customTemplateAdapter.items[it] }
            items.addAll(listOfTemplates)
        }
        val deleting = fragment.lifecycleScope.launch(block = LoadTemplatesCoroutine(fragment, items))

        fragment.lifecycleScope.launch { deleting.join(); fragment.refresh() }
        // Page 0 must be an AllTemplatesFragment, or this cast throws.
        val fragment1 = activity.pagerAdapter.fragments[0] as AllTemplatesFragment
        val viewModel = fragment1.viewModel.value;
        // The recent row is read again once the deletion is done.
        viewModel.viewModelScope.launch { deleting.join(); RefreshTemplatesTask(viewModel)(this) }
        return false
    }
}
