package com.tools.pay.entity

import com.tools.pay.GsonProvider
import l5.c_2

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments.
 */
data class Sku (
    @c_2(value = "id")  var id: String="",
    @c_2(value = "skuType") var skuType: Int =0,
    @c_2(value = "payChannel") var payChannel: Int =0,
    @c_2(value = "days") var days: Int =0,
    @c_2(value = "name") var name: String="",
    @c_2(value = "detail") var detail: String?="",
    @c_2(value = "showPrice") var showPrice:Long=0,
    @c_2(value = "price") var price:Long=0,
    @c_2(value = "subscribePrice") var subscribePrice:Long=0,
    @c_2(value = "customBusinessType") var customBusinessType: Int=0,
    @c_2(value = "trialDays") var trialDays: Int=0,
    @c_2(value = "onTrial") var onTrial: Int=0,
    @c_2(value = "external") var external: String? = null,
    @c_2(value = "trialTimeLength") var trialTimeLength: Long = 0,
    @c_2(value = "trialVersion") var trialVersion: Int = 1,
    @c_2(value = "defaultSelected") var defaultSelected: Boolean = false,
    @c_2(value = "thirdSkuId") var thirdSkuId: String? = null,
    @c_2("thirdSku") var thirdSku: Any? = null,
    @c_2("subChannel") var subChannel:Int? =null
){
    /**
     * Because coin and bonusCoin are declared in the body, they are left out of equals, hashCode,
     * copy and toString.
     */
    var coin:Long = 0
    var bonusCoin:Long = 0

    /**
     * Only exactly 1 counts; the default 0 or any other value means not on trial.
     */
    fun isOnTrial(): Boolean{
        return this.onTrial == 1
    }

    /**
     * thirdSku is Any?, so it is printed as Gson JSON text, and a null prints as null.
     */
    override fun toString(): String {
        return "Sku(id='$id', skuType=$skuType, payChannel=$payChannel, days=$days, name='$name', detail='$detail', showPrice=$showPrice, price=$price, subscribePrice=$subscribePrice, customBusinessType=$customBusinessType, trialDays=$trialDays, onTrial=$onTrial, external=$external, trialTimeLength=$trialTimeLength, trialVersion=$trialVersion, defaultSelected=$defaultSelected, thirdSkuId=$thirdSkuId, subChannel=$subChannel, thirdSku=${GsonProvider.getGson().toJson(thirdSku)})"
    }

}
