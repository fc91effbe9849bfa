/*
 * Groups one product's skus from several payment channels, keyed by channel in insertion order,
 * next to the sku it shows, its extended config and the page's channel config. supportPayChannel
 * filters those channels by the page config's order. The first channel in that result is the
 * default that the isDefaultSelected...Pay methods test for. createRealPayProductEntity copies the
 * entity with the chosen channel's sku as its shown sku.
 */
package com.base.subscribe.bean;

import com.tools.pay.PaySdk;
import com.tools.pay.entity.Sku;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面展示的一个商品：同一商品在各支付渠道下的 sku 合在一起。
 */
public class ProductEntity {
    private Sku sku;
    private SkuExternal external;
    private boolean defaultSelected;
    private PayChanelConfig payChanelConfig;
    /**
     * LinkedHashMap keeps channels in the order they were added, which supportPayChannel returns
     * when no page config is set.
     */
    private final Map<Integer, Sku> paySkus = new LinkedHashMap<>();

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public SkuExternal getExternal() {
        return external;
    }

    public void setExternal(SkuExternal external) {
        this.external = external;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public void setPayChanelConfig(PayChanelConfig payChanelConfig) {
        this.payChanelConfig = payChanelConfig;
    }

    public void putPaySku(int payChannel, Sku sku) {
        paySkus.put(payChannel, sku);
    }

    public Sku getPaySku(int payChannel) {
        return paySkus.get(payChannel);
    }

    /** 商品支持的支付渠道，按页面配置的渠道顺序 */
    public List<Integer> supportPayChannel() {
        List<Integer> channels = new ArrayList<>();
        if (payChanelConfig != null) {
            for (Integer channel : payChanelConfig.getSupportPayChanelList()) {
                // The result follows config order and keeps only channels that have a sku here; a
                // sku on a channel missing from the config is left out.
                if (paySkus.containsKey(channel)) channels.add(channel);
            }
        } else {
            channels.addAll(paySkus.keySet());
        }
        return channels;
    }

    /** 用所选渠道的 sku 生成实际支付的商品，该渠道没有 sku 时返回 null */
    public ProductEntity createRealPayProductEntity(int payChannel) {
        Sku paySku = getPaySku(payChannel);
        if (paySku == null) return null;
        ProductEntity entity = new ProductEntity();
        // The copy gets its own channel map but the same Sku and SkuExternal instances, so a later
        // putPaySku on either entity does not reach the other.
        entity.sku = paySku;
        entity.external = external;
        entity.defaultSelected = defaultSelected;
        entity.payChanelConfig = payChanelConfig;
        entity.paySkus.putAll(paySkus);
        return entity;
    }

    public boolean isSubProduct() {
        return sku != null && sku.getSkuType() == PaySdk.SKU_TYPE_SUBSCRIBE;
    }

    /** 续费周期 */
    public String getRenewalPeriod() {
        // For example, 30 days gives "月", 92 gives "季", 14 gives "14天", and a null sku gives "0天".
        int days = sku == null ? 0 : sku.getDays();
        if (days == 7) return "周";
        if (days >= 28 && days <= 31) return "月";
        if (days >= 90 && days <= 92) return "季";
        if (days >= 365 && days <= 366) return "年";
        return days + "天";
    }

    private boolean isDefaultPayChannel(int payChannel) {
        List<Integer> channels = supportPayChannel();
        // For example, config [1, 0] with skus on both channels makes channel 1 the default, and
        // channel 0 is not.
        return !channels.isEmpty() && channels.get(0) == payChannel;
    }

    public boolean isDefaultSelectedWxPay() {
        return isDefaultPayChannel(PaySdk.PAY_CHANNEL_WX);
    }

    public boolean isDefaultSelectedZhiFuBaoPay() {
        return isDefaultPayChannel(PaySdk.PAY_CHANNEL_ALI);
    }

    public boolean isDefaultSelectedHuaWeiPay() {
        return isDefaultPayChannel(PaySdk.PAY_CHANNEL_HUAWEI);
    }

    public boolean isDefaultSelectedHonorPay() {
        return isDefaultPayChannel(PaySdk.PAY_CHANNEL_HONOR);
    }
}
