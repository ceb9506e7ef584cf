/*
 * A plain data holder with no logic. The times, the fee and the address are kept as strings
 * exactly as set and are never parsed or compared here. status is the only non-text field.
 */
package cn.com.mellevo.summer.bean;

/**
 * One match of the match list; status is true while its signup is open.
 */
public class MatchBean {
    private String id;
    private String title;
    private String profileImg;
    /**
     * startTime and endTime are not checked against each other, so nothing here ensures that the
     * start comes first.
     */
    private String startTime;
    private String endTime;
    /**
     * A primitive, so it is false until set: a match with no status given reads as closed.
     */
    private boolean status;
    private String competAddress;
    /**
     * Kept as text, so no arithmetic or currency formatting happens here.
     */
    private String entryFee;
    private String competTime;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCompetAddress() {
        return competAddress;
    }

    public void setCompetAddress(String competAddress) {
        this.competAddress = competAddress;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public String getCompetTime() {
        return competTime;
    }

    public void setCompetTime(String competTime) {
        this.competTime = competTime;
    }
}
