/*
 * A plain holder that Gson fills from the drop-down call's answer. Each field is named exactly as
 * its JSON key, so renaming one leaves it null; Value is the part a form sends back.
 */
package com.welretor.ecs.model;

/**
 * One option of a drop-down list: its Chinese and English text and the value sent to the server.
 */
public class DropDown {

    private String Text;
    private String Text_En;
    private String Value;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getText_En() {
        return Text_En;
    }

    public void setText_En(String text_En) {
        Text_En = text_En;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
