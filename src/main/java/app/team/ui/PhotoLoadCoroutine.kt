/*
 * Lets a PhotoViewModel load one photo page through its repository, always passing 10 as the last
 * argument.
 */
package app.team.ui

import com.quarolia.zsxc.team.PhotoViewModel

suspend fun PhotoViewModel.loadPhotoWithDefault(photoId: Long, page: Int) =
    repository.loadPhoto(photoId, page, 10)
