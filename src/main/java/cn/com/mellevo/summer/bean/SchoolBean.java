/*
 * Holds one school exam record as plain string properties: id, exam school, exam time, grade,
 * address, project type, invigilator and logo image. Each property has a getter and setter with no
 * checks or conversion, so any value, including null, is stored and returned exactly as given.
 */
package cn.com.mellevo.summer.bean;

public class SchoolBean {
    /**
     * Every field stays null until its setter is called; times and ids are kept as strings, so
     * nothing here parses or checks a format.
     */
    private String addressName;
    private String belongGrade;
    private String examSchool;
    private String examTime;
    private String id;
    private String invigilateName;
    private String logoImg;
    private String projectTypeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExamSchool() {
        return examSchool;
    }

    public void setExamSchool(String examSchool) {
        this.examSchool = examSchool;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getBelongGrade() {
        return belongGrade;
    }

    public void setBelongGrade(String belongGrade) {
        this.belongGrade = belongGrade;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getInvigilateName() {
        return invigilateName;
    }

    public void setInvigilateName(String invigilateName) {
        this.invigilateName = invigilateName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
}
