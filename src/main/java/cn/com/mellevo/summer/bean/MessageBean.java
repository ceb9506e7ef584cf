/*
 * A plain data holder with no logic. type is a primitive int, while every other field is text kept
 * exactly as set.
 */
package cn.com.mellevo.summer.bean;

/**
 * One system message; type 0 is a match, 1 a grading exam, 2 a camp, sportsId the item.
 */
public class MessageBean {
    /**
     * Defaults to 0, which by the class comment reads as a match when no type was set.
     */
    private int type;
    private String sportsId;
    private String content;
    private String createTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSportsId() {
        return sportsId;
    }

    public void setSportsId(String sportsId) {
        this.sportsId = sportsId;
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
