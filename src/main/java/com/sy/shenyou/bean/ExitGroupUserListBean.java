/*
 * Holds one record returned when a member leaves a group: who left, when, the admin account
 * involved, an avatar and a type code. It is a plain mutable bean that is not parceled.
 */
package com.sy.shenyou.bean;

//退群接口
public class ExitGroupUserListBean {
  private String nick;
  private String userAccid;
  private String createTime;
  private String adminAccid;
  private String avatar;
  private int type;

  public String getNick() {
    return nick;
  }

  public void setNick(String nick) {
    this.nick = nick;
  }

  public String getUserAccid() {
    return userAccid;
  }

  public void setUserAccid(String userAccid) {
    this.userAccid = userAccid;
  }

  /**
   * The accessor names read getCreatTime and setCreatTime, but they read and write the createTime
   * field.
   */
  public String getCreatTime() {
    return createTime;
  }

  public void setCreatTime(String creatTime) {
    this.createTime = creatTime;
  }

  public String getAdminAccid() {
    return adminAccid;
  }

  public void setAdminAccid(String adminAccid) {
    this.adminAccid = adminAccid;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
