package com.quarolia.zsxc.network.entity;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in team user and the team they are in (null while in none). The login answer
 * carries the token that later team requests send.
 */
@Keep
public class TeamUserInfo {
    @SerializedName("token")
    private String token;
    @SerializedName("userInfo")
    private UserInfo userInfo;
    @SerializedName("teamInfo")
    private TeamInfo teamInfo;

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public TeamInfo getTeamInfo() {
        return teamInfo;
    }
}
