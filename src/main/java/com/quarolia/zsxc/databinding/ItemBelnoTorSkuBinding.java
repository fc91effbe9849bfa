/*
 * Holds the three text views of the item_belno_tor_sku layout along with its FrameLayout root.
 * Either inflate overload builds the tree and passes it to bind. bind finds the name, period and
 * price views by id in that order and throws on the first one absent. The single-argument inflate
 * gives a detached root that a caller adds itself.
 */
package com.quarolia.zsxc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarolia.zsxc.R;

/**
 * One SKU row of the team pay page: name, price and period.
 */
public final class ItemBelnoTorSkuBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the item layout must have one on top.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView skuName;

    @NonNull
    public final TextView skuPeriod;

    @NonNull
    public final TextView skuPrice;

    public ItemBelnoTorSkuBinding(@NonNull FrameLayout rootView, @NonNull TextView skuName,
        @NonNull TextView skuPeriod, @NonNull TextView skuPrice) {
        this.rootView = rootView;
        this.skuName = skuName;
        this.skuPeriod = skuPeriod;
        this.skuPrice = skuPrice;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBelnoTorSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBelnoTorSkuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the row's layout_width and layout_height apply for that container
        // even while it is not attached.
        View root = inflater.inflate(R.layout.item_belno_tor_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBelnoTorSkuBinding bind(@NonNull View rootView) {
        int id;
        // Only three lookups; on the first null the block ends and the throw below names that id.
        missingId: {
            id = R.id.sku_name;
            TextView skuName = ViewBindings.findChildViewById(rootView, id);
            if (skuName == null) {
                break missingId;
            }

            id = R.id.sku_period;
            TextView skuPeriod = ViewBindings.findChildViewById(rootView, id);
            if (skuPeriod == null) {
                break missingId;
            }

            id = R.id.sku_price;
            TextView skuPrice = ViewBindings.findChildViewById(rootView, id);
            if (skuPrice == null) {
                break missingId;
            }
            return new ItemBelnoTorSkuBinding((FrameLayout) rootView, skuName, skuPeriod, skuPrice);
        }
        // If only sku_price is absent, id is R.id.sku_price when the block ends, so the message is
        // "Missing required view with ID: " followed by a name ending in id/sku_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
