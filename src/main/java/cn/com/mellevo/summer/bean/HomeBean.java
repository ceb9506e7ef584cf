/*
 * A plain data holder with no logic. createTime is kept as text exactly as set, and each getter
 * returns null until its setter has been called.
 */
package cn.com.mellevo.summer.bean;

/**
 * One news item of the home list.
 */
public class HomeBean {
    private String id;
    private String title;
    private String profileImg;
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
