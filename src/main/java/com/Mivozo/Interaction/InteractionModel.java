/*
 * Serializable data holder for one interaction item, holding a title, target URL, icon path, id
 * and error text. It is passed between screens inside a Bundle.
 */
package com.Mivozo.Interaction;

import java.io.Serializable;

public class InteractionModel implements Serializable {
    /**
     * Bundle key under which InteractionItemClickListener stores the selected item.
     */
    public static final String MicroInterationModelName = "MicroInterationModel";
    private String Title;
    private String Url;
    private String IconPath;
    /**
     * Holds 0 until setId is called.
     */
    private int Id;
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Left out of toString, which prints only the title, URL, icon path and id.
     */
    private String error;
    @Override
    public String toString() {
        return "MicroInterationModel{" +
                "Title='" + Title + '\'' +
                ", Url='" + Url + '\'' +
                ", IconPath='" + IconPath + '\'' +
                ", Id=" + Id +
                '}';
    }



    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getIconPath() {

        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
