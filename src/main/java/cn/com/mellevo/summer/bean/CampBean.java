/*
 * A plain data holder with no logic. Every field, including activityTime, is kept as a String
 * exactly as set, with no parsing or validation. Each getter returns null until its setter has
 * been called.
 */
package cn.com.mellevo.summer.bean;

/**
 * One camp row of the camp list.
 */
public class CampBean {
    private String id;
    private String title;
    private String profileImg;
    private String activityTime;
    private String addressName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
