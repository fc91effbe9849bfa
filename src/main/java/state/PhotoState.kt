package state

import com.quarolia.zsxc.team.PhotosInfo

/** A finished photo-record page request. */
sealed class PhotoState {
    class Success(val photosInfo: PhotosInfo?) : PhotoState()

    class Error(val error: Throwable) : PhotoState()
}
