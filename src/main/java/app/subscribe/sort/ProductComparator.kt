/*
 * Orders FolderInfo values ascending by sortIndex, using its natural compareTo result.
 */
package app.subscribe.sort

import media.FolderInfo

class ProductComparator : Comparator<FolderInfo> {

    override fun compare(lhs: FolderInfo, rhs: FolderInfo): Int {
        return lhs.sortIndex.compareTo(rhs.sortIndex)
    }
}
