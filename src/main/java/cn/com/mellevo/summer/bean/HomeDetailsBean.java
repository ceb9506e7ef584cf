/*
 * A plain data holder with no logic. headerUrl and createTime are kept as text exactly as set, and
 * each getter returns null until its setter has been called.
 */
package cn.com.mellevo.summer.bean;

/**
 * One comment under a news item.
 */
public class HomeDetailsBean {
    private String nickName;
    private String headerUrl;
    private String content;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
