/*
 * Forwards a click on a template row to the adapter, passing the item at the holder's current
 * position.
 */
package app.watermark.edit

import android.view.View
import com.quarolia.zsxc.watermark.ui.EditCustomTemplateAdapter

class TemplateItemClickListener(
  private val holder: EditCustomTemplateAdapter.ViewHolder,
  private val adapter: EditCustomTemplateAdapter,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    // -1 means the holder is no longer bound to a position, so the click is dropped.
    if (holder.getBindingAdapterPosition() != -1) {
      adapter.onClick(adapter.currentList[holder.getBindingAdapterPosition()])
    }
  }
}
