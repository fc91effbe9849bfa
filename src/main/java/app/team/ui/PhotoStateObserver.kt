package app.team.ui

import app.common.AdConfigResult
import com.quarolia.zsxc.team.PhotoViewModel

/**
 * Loading results are dropped, so dataState only ever holds a finished result.
 */
class PhotoStateObserver(private val viewModel: PhotoViewModel) : (AdConfigResult) -> Unit {
    override fun invoke(result: AdConfigResult) {
        if (result !is AdConfigResult.Loading) {
            viewModel.dataState.value = result
        }
    }
}
