/*
 * Builds and caches each page's product list from raw skus. mergeSkuList skips skus on channels
 * the page does not support. A sku whose tag matches a product already in the map is added to that
 * product as another channel. Otherwise a new product is made and passed, with the list and the
 * map, to getTimerTag through a SkuTimerFilter. The finished list replaces the page's cache entry.
 * findSingleSku and createNewSkuDetail each build one product through their loaders.
 */
package com.base.subscribe.manager

import app.subscribe.ui.SkuDataLoader
import app.subscribe.ui.SkuEntityLoader
import app.subscribe.ui.SkuTimerFilter
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.GsonProvider
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

// 各页面的商品缓存：同一特征值的 sku 合成一个商品
object SkuDataHolder {
    /**
     * Keyed by page name; isLocalMultiHadData treats a missing entry and an empty list alike.
     */
    private val pages = ConcurrentHashMap<String, List<ProductEntity>>()

    fun isLocalMultiHadData(page: String): Boolean = !pages[page].isNullOrEmpty()

    fun clear() = pages.clear()

    private fun external(sku: Sku): SkuExternal =
        runCatching { GsonProvider.gson().fromJson(sku.external, SkuExternal::class.java) }.getOrNull() ?: SkuExternal()

    fun mergeSkuList(page: String, checkTime: Boolean, skus: List<Sku>, config: PayChanelConfig): List<ProductEntity> {
        val list = ArrayList<ProductEntity>()
        val map = ConcurrentHashMap<String, ProductEntity>()
        val defaultFlag = Ref.BooleanRef()
        for (sku in skus) {
            if (sku.payChannel !in config.supportPayChanelList) continue
            val tagRef = Ref.ObjectRef<String>()
            PaySdkManager.getSkuTag(sku) { tagRef.element = it }
            val exists = map[tagRef.element]
            if (exists != null) {
                exists.putPaySku(sku.payChannel, sku)
                continue
            }
            val external = external(sku)
            val entity = ProductEntity().apply {
                this.sku = sku
                this.external = external
                setPayChanelConfig(config)
                putPaySku(sku.payChannel, sku)
            }
            PaySdkManager.getTimerTag(
                sku, page, SkuTimerFilter(external.isNotTimerSku, list, entity, map, tagRef, defaultFlag, sku, checkTime, external)
            )
        }
        // The entry is overwritten even by an empty list, after which isLocalMultiHadData returns
        // false for the page.
        pages[page] = list
        return list
    }

    fun createNewSkuDetail(checkTime: Boolean, page: String, sku: Sku, config: PayChanelConfig): ProductEntity? {
        val ref = Ref.ObjectRef<ProductEntity?>()
        PaySdkManager.getTimerTag(sku, page, SkuDataLoader(external(sku), ref, sku))
        ref.element?.setPayChanelConfig(config)
        return ref.element
    }

    fun findSingleSku(page: String, skus: List<Sku>): ProductEntity? {
        val map = ConcurrentHashMap<String, ProductEntity>()
        val ref = Ref.ObjectRef<ProductEntity?>()
        // This lookup attaches a config listing only the ALI channel.
        val config = PayChanelConfig(listOf(com.tools.pay.PaySdk.PAY_CHANNEL_ALI))
        for (sku in skus) {
            PaySdkManager.getSkuTag(sku, SkuEntityLoader(map, sku, ref, true, page, config))
        }
        // The cache changes only when a product was found; otherwise the page's earlier entry
        // stays.
        ref.element?.let { pages[page] = listOf(it) }
        return ref.element
    }
}
