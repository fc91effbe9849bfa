/*
 * Shows subscription products as list cells and restyles each cell after its product is bound. At
 * creation, the cell's width or horizontal shift is chosen from how many products the base adapter
 * holds. At bind time, onProductBound rewrites the price text that is already set, adding size
 * spans. It also picks a name string from the SKU's skuType, trial flag and customBusinessType,
 * sets a description and strike-through from the origin price, and shows the script text only on
 * the first cell. Text, paint flags and visibility are written in every branch, so recycled cells
 * keep nothing from earlier products.
 */
package com.common.pay.adapter

import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.bean.ProductEntity
import com.common.pay.R
import account.AccountManager

import app.util2.DensityUtil

class SubPageProductAdapter : SubBaseProductAdapter("page1") {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_sub_product_item, parent, false)
        // Sizing is decided once per holder, at creation. More than three products get a fixed
        // width from pay_dp_104, exactly one product is shifted right, and two or three keep the
        // layout's own size.
        if (products.size > 3) {
            view.layoutParams.width = parent.context.resources.getDimensionPixelSize(R.dimen.pay_dp_104)
        } else if (products.size == 1) {
            // This is half the system screen width, computed with integer pixel math. With
            // widthPixels 1080 and dp2px giving 48, 24 and 12 for 16, 8 and 4 dp: screenWidth is
            // 540, contentWidth is 492, itemWidth is (492 - 24) / 2 = 234, and the shift is 234 +
            // 12 = 246 px.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels / 2
            val contentWidth = screenWidth - DensityUtil.dp2px(parent.context, 16f)
            val itemWidth = (contentWidth - DensityUtil.dp2px(parent.context, 8f)) / 2
            view.translationX = (itemWidth + DensityUtil.dp2px(parent.context, 4f)).toFloat()
        }

        return MyProductViewHolder(view)
    }

    /**
     * Adds three text views to the base holder. Each is found by id on first access and then
     * cached for the holder's lifetime, so the layout must contain all three ids.
     */
    class MyProductViewHolder(view: View) : SubBaseProductAdapter.BaseViewHolder(view) {
        /**
         * 自定义名称
         */
        val customName: TextView by lazy {
            view.findViewById(R.id.sub_custom_name)
        }

        /**
         * 自定义描述
         */
        val customDescribe: TextView by lazy {
            view.findViewById(R.id.sub_custom_describe)
        }

        /**
         * 自定义脚本
         */
        val customScript: TextView by lazy {
            view.findViewById(R.id.sub_custom_script)
        }

        override fun onProductBound(product: ProductEntity) {
            // Works on the price text already shown, not on product fields. A null tvProductPrice
            // yields the text "null", which fails the symbol check below and is left alone.
            val price = tvProductPrice?.text.toString()
            val symbol = itemView.context.getString(R.string.pay_str_sub_money_symbol)
            val symbolIndex = price.indexOf(symbol)
            val dotIndex = price.indexOf("/")

            // Spans are applied only when the text starts with the currency symbol. Example: a
            // one-character symbol followed by "68/mo" gives dotIndex 3, so 16sp covers 0 to 1,
            // 30sp covers 1 to 3 and 12sp covers 3 to 6. Without a slash, the 30sp span runs to
            // the end.
            if (symbolIndex == 0) {
                val spanPrice = SpannableString(price)
                // The true argument makes these sizes dip-based rather than pixels.
                val symbolSize = AbsoluteSizeSpan(16, true)
                val priceSize = AbsoluteSizeSpan(30, true)
                val formatSize = AbsoluteSizeSpan(12, true)
                //分割符存在
                if (dotIndex > -1) {
                    spanPrice.setSpan(
                        symbolSize,
                        symbolIndex,
                        symbol.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanPrice.setSpan(
                        priceSize,
                        symbol.length,
                        dotIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanPrice.setSpan(
                        formatSize,
                        dotIndex,
                        price.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spanPrice.setSpan(
                        symbolSize,
                        symbolIndex,
                        symbol.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanPrice.setSpan(
                        priceSize,
                        symbol.length,
                        price.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvProductPrice?.text = spanPrice
            }

            val sku = product.sku
            //自定义名称
            customName.text = let {
                val context = itemView.context
                // skuType 2 is the only branch that handles trials and the 120 to 123 codes. Any
                // other skuType knows only codes 0 to 5, and every unmatched code yields an empty
                // name.
                when (sku.skuType) {
                    2 -> {
                        //是否试用
                        if (sku.onTrial == 1) {
                            //试用时长的描述
                            val trialDes =
                                if (sku.trialDays > 1) "${sku.trialDays}${context.getString(R.string.v_s_u_d)}"
                                else context.getString(R.string.v_s_u_d_o)
                            //是否展示试用人民币，这里用showPrice这个字段，0为不展示
                            if (sku.showPrice == 0L) {
                                context.getString(R.string.v_s_f_t_d, trialDes)
                            } else {
                                context.getString(R.string.v_s_f_d, trialDes)
                            }
                        } else {
                            // Codes 120, 121, 122 and 123 share the strings of 5, 2, 0 and 4. The
                            // quarterly name is built by passing "3" into a format string.
                            when (sku.customBusinessType) {
                                //周
                                5, 120 -> {
                                    context.getString(R.string.zsxc_pay_v_s_u_w_o)
                                }
                                //连续包月
                                2, 121 -> {
                                    context.getString(R.string.zsxc_pay_v_s_u_m_o)
                                }
                                //季度
                                1 -> {
                                    context.getString(R.string.zsxc_pay_v_s_u_m_h, "3")
                                }
                                //连续包年
                                0, 122 -> {
                                    context.getString(R.string.zsxc_pay_v_s_u_y_o)
                                }
                                //终身
                                4, 123 -> {
                                    context.getString(R.string.zsxc_pay_v_s_u_f)
                                }
                                //日包
                                3 -> {
                                    context.getString(R.string.zsxc_pay_v_s_u_d_o)
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                    }
                    else -> {
                        when (sku.customBusinessType) {
                            //周
                            5 -> {
                                context.getString(R.string.zsxc_pay_v_s_w)
                            }
                            //月
                            2 -> {
                                context.getString(R.string.zsxc_pay_v_s_m)
                            }
                            //季度
                            1 -> {
                                context.getString(R.string.zsxc_pay_v_s_m_z)
                            }
                            //年
                            0 -> {
                                context.getString(R.string.zsxc_pay_v_s_y)
                            }
                            //日包
                            3 -> {
                                context.getString(R.string.zsxc_pay_v_s_d)
                            }
                            //终身续费直接展示终身
                            4 -> {
                                context.getString(R.string.zsxc_pay_v_s_u_f)
                            }
                            else -> {
                                ""
                            }
                        }
                    }
                }
            }


            //自定义描述
            customDescribe.apply {
                val context = itemView.context
                // The flags are assigned rather than added, so each bind clears any strike-through
                // left by a previous product. Strike-through needs both an origin price and code 5
                // or 2.
                paint.flags =
                    if (AccountManager.hasOriginPrice(sku) && (sku.customBusinessType == 5 || sku.customBusinessType == 2)
                    ) {
                        Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //设置中划线并加清晰
                    } else {
                        Paint.ANTI_ALIAS_FLAG //设置清晰
                    }
                // Codes 120 to 123 are not listed and fall to the yearly text. So a skuType 2
                // product with code 121 gets the monthly name but the yearly description, with no
                // strike-through.
                text = when (sku.customBusinessType) {
                    0, 1 -> {
                        context.getString(R.string.pay_year_des)
                    }
                    3 -> {
                        context.getString(R.string.pay_day_des)
                    }
                    2, 5 -> {
                        // With an origin price, the text is formatted from the origin price and
                        // the current price text. Without one, the monthly and weekly codes reuse
                        // the daily description.
                        if (AccountManager.hasOriginPrice(sku)) {
                            context.getString(
                                R.string.pay_strike_origin_price_info,
                                AccountManager.getOriginPrice(sku),
                                AccountManager.getPriceText(
                                    sku, context, false
                                )
                            )
                        } else {
                            context.getString(R.string.pay_day_des)
                        }
                    }
                    4 -> {
                        context.getString(R.string.pay_forever_des)
                    }

                    else -> {
                        context.getString(R.string.pay_year_des)
                    }
                }
            }


            //脚本只有第一个展示
            customScript.apply {
                // Set on every bind so a recycled holder that moves away from position 0 hides the
                // script. A holder with no adapter position (-1) also hides it.
                visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE

            }

        }
    }
}
