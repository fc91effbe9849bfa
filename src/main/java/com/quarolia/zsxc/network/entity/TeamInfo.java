package com.quarolia.zsxc.network.entity;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A team as the server sends it. isOwner is 1 when the signed-in user owns the team; members
 * holds everyone but the owner.
 */
@Keep
public class TeamInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("isOwner")
    private int isOwner;
    @SerializedName("maxMembers")
    private Integer maxMembers;
    @SerializedName("owner")
    private UserInfo owner;
    @SerializedName("members")
    private List<UserInfo> members;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int isOwner() {
        return isOwner;
    }

    public Integer getMaxMembers() {
        return maxMembers;
    }

    public UserInfo getOwner() {
        return owner;
    }

    public List<UserInfo> getMembers() {
        return members;
    }

    public void setMembers(List<UserInfo> members) {
        this.members = members;
    }
}
