package com.quarolia.zsxc.team.mine

/**
 * Sends the clicked index with the photo list of the row fixed at construction; nothing when
 * onItemClick is unset.
 */
class PhotoItemClickHandler(
    private val adapter: PhotoRecordAdapter,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        adapter.onItemClick?.invoke(
            index,
            adapter.items[this.position].photoList
        )
    }
}
