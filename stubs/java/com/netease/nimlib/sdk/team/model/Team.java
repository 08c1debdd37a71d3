/* Stand-in for the NetEase IM SDK's Team (stubs/) */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    String getCreator();

    String getAnnouncement();

    String getExtServer();

    int getMemberCount();

    VerifyTypeEnum getVerifyType();

    TeamMessageNotifyTypeEnum getMessageNotifyType();

    boolean isMyTeam();
}
