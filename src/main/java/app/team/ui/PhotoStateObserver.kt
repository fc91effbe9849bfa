package app.team.ui

import com.quarolia.zsxc.team.PhotoViewModel
import com.quarolia.zsxc.team.PhotosInfo
import result.AdConfigResult

/**
 * Loading results are dropped, so dataState only ever holds a finished result.
 */
class PhotoStateObserver(private val viewModel: PhotoViewModel) : (AdConfigResult<PhotosInfo?>) -> Unit {
    override fun invoke(result: AdConfigResult<PhotosInfo?>) {
        if (result !is AdConfigResult.Loading) {
            viewModel.dataState.value = result
        }
    }
}
