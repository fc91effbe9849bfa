package com.quarolia.zsxc.network.entity;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

/** The team's invite code and the link that opens it. */
@Keep
public class ShareInfo {
    @SerializedName("code")
    private String code;
    @SerializedName("link")
    private String link;

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }
}
