package callbacks

import android.view.View
import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.databinding.ItemCustomTemplateBinding
import com.quarolia.zsxc.watermark.CustomWatermarkAdapter

/** In selection mode a tap ticks or unticks the template, otherwise it picks the template. */
class TemplateItemClickListener(
    private val adapter: CustomWatermarkAdapter,
    private val position: Int,
    private val binding: ItemCustomTemplateBinding,
    private val item: CustomTemplate,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectionMode) {
            adapter.toggleSelection(position)
            binding.selectBox.isChecked = adapter.selectedPositions.contains(position)
        } else {
            adapter.onItemClick?.invoke(item)
        }
    }
}
