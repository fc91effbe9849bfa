package account

import com.tools.pay.entity.Sku

/** Products shown while the server list cannot be had: the tree ships no local price list. */
object DefaultProducts {
    val products: List<Sku> = emptyList()
}
