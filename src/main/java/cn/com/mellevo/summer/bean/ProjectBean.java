/*
 * A plain holder with no logic: id identifies the sport and title is its label.
 */
package cn.com.mellevo.summer.bean;

/**
 * One sport of the project filter.
 */
public class ProjectBean {
    private String id;
    private String title;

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
}
