package com.talronia.helpers;

/**
 * One link of the apartment's "customLink" list: the title shown in the drawer and the page it
 * opens.
 */
public class CustomLink {

    private String title;
    private String url;

    public CustomLink(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
