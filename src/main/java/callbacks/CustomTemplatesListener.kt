package callbacks

import app.watermark.entity.CustomTemplate
import com.quarolia.zsxc.watermark.MarkListActivity

/** A custom template picked on the custom page goes back to Home. */
class CustomTemplatesListener(private val activity: MarkListActivity) : (CustomTemplate) -> Unit {
    override fun invoke(template: CustomTemplate) {
        MarkListActivity.returnWatermark(activity, template.type, template)
    }
}
