/*
 * Copies photo request results into the view model's dataState and skips Loading, so only finished
 * results are published.
 */
package app.team.ui

import com.quarolia.zsxc.team.PhotoViewModel
import com.quarolia.zsxc.team.PhotosInfo
import result.RequestResult

class PhotoStateObserver(private val viewModel: PhotoViewModel) : (RequestResult<PhotosInfo?>) -> Unit {
    override fun invoke(result: RequestResult<PhotosInfo?>) {
        if (result !is RequestResult.Loading) {
            viewModel.dataState.value = result
        }
    }
}
