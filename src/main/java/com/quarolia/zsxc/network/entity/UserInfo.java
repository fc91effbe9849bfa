package com.quarolia.zsxc.network.entity;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

/**
 * A team server user: the signed-in user, the team owner or a member.
 * teamVipExpireTime is epoch milliseconds; -1 means a permanent team membership and 0 none.
 */
@Keep
public class UserInfo {
    @SerializedName("id")
    private Long id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("teamNickname")
    private String teamNickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("teamVipExpireTime")
    private long teamVipExpireTime;

    public Long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTeamNickname() {
        return teamNickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getTeamVipExpireTime() {
        return teamVipExpireTime;
    }
}
