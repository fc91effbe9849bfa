package ads

import app.ad.AdScene
import com.quarolia.zsxc.ad.AdHomeFunctionActivity

/** Re-runs the page's ad check whenever StateHolder posts a new scene. */
class AdEventHandler(private val activity: AdHomeFunctionActivity) : (AdScene?) -> Unit {
    override fun invoke(scene: AdScene?) {
        if (scene != null) activity.runOtherAdCheck()
    }
}
