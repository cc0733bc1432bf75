/*
 * Holds a title and its text, both set once in the constructor and never changed.
 */
package com.welretor.ecs.model;

/**
 * One titled row of a dialog.
 */
public class Content {

    private String title;
    private String content;

    public Content(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
