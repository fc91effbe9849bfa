package crop

import android.widget.CompoundButton
import com.quarolia.zsxc.crop.ImageCropActivity

/** "Skip crop" toggled: the crop widget is dimmed and left alone while the untouched photo will be used. */
class CropCheckedChangeListener(private val activity: ImageCropActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.binding.cropView.isEnabled = !isChecked
        activity.binding.cropView.alpha = if (isChecked) 0.5f else 1f
    }
}
