/*
 * A plain data holder with no logic. A freshly constructed instance has every field null, which is
 * the logged-out state the class comment describes.
 */
package cn.com.mellevo.summer.bean;

/**
 * The logged-in user as the server returns it; a null id means nobody is logged in.
 */
public class UserBean {
    /**
     * new UserBean() leaves this null, which is how MyDetailsActivity's signOut marks nobody as
     * logged in.
     */
    private String id;
    private String accountNum;
    private String nickName;
    private String headerUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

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
}
