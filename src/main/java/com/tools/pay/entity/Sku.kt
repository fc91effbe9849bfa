/*
 * Holds one purchasable item parsed from JSON. Each constructor property is bound to a JSON key
 * through @SerializedName and has a default, so a missing key leaves a usable value. The custom
 * toString flattens everything, including the untyped thirdSku, into one readable line.
 */
package com.tools.pay.entity

import com.tools.pay.GsonProvider
import com.google.gson.annotations.SerializedName

data class Sku (
    @SerializedName(value = "id")  var id: String="",
    @SerializedName(value = "skuType") var skuType: Int =0,
    @SerializedName(value = "payChannel") var payChannel: Int =0,
    @SerializedName(value = "days") var days: Int =0,
    @SerializedName(value = "name") var name: String="",
    @SerializedName(value = "detail") var detail: String?="",
    @SerializedName(value = "showPrice") var showPrice:Long=0,
    @SerializedName(value = "price") var price:Long=0,
    @SerializedName(value = "subscribePrice") var subscribePrice:Long=0,
    @SerializedName(value = "customBusinessType") var customBusinessType: Int=0,
    @SerializedName(value = "trialDays") var trialDays: Int=0,
    @SerializedName(value = "onTrial") var onTrial: Int=0,
    @SerializedName(value = "external") var external: String? = null,
    @SerializedName(value = "trialTimeLength") var trialTimeLength: Long = 0,
    @SerializedName(value = "trialVersion") var trialVersion: Int = 1,
    @SerializedName(value = "defaultSelected") var defaultSelected: Boolean = false,
    @SerializedName(value = "thirdSkuId") var thirdSkuId: String? = null,
    @SerializedName("thirdSku") var thirdSku: Any? = null,
    @SerializedName("subChannel") var subChannel:Int? =null
){
    /**
     * Declared in the class body rather than the constructor, so equals, hashCode, copy and the
     * componentN functions ignore coin and bonusCoin.
     */
    var coin:Long = 0
    var bonusCoin:Long = 0

    /**
     * Only the value 1 counts as on trial; 0 or any other number returns false.
     */
    fun isOnTrial(): Boolean{
        return this.onTrial == 1
    }

    /**
     * thirdSku is typed Any?, so it is written as JSON through the Gson from GsonProvider; a null
     * thirdSku prints as null. Coin fields are left out.
     */
    override fun toString(): String {
        return "Sku(id='$id', skuType=$skuType, payChannel=$payChannel, days=$days, name='$name', detail='$detail', showPrice=$showPrice, price=$price, subscribePrice=$subscribePrice, customBusinessType=$customBusinessType, trialDays=$trialDays, onTrial=$onTrial, external=$external, trialTimeLength=$trialTimeLength, trialVersion=$trialVersion, defaultSelected=$defaultSelected, thirdSkuId=$thirdSkuId, subChannel=$subChannel, thirdSku=${GsonProvider.gson().toJson(thirdSku)})"
    }

}
