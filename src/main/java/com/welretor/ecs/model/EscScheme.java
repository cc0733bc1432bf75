package com.welretor.ecs.model;

/**
 * A saved escalator scheme: its parameters, the price the server computed and when it was saved.
 * checked marks it in the collection's list.
 */
public class EscScheme {

    private String guid;
    private String StepWidth;
    private String Angle;
    private String Rise;
    private String Quantity;
    private String Price;
    private String Date;
    private transient boolean checked;

    public String getGuid() {
        return guid;
    }

    public String getStepWidth() {
        return StepWidth;
    }

    public String getAngle() {
        return Angle;
    }

    public String getRise() {
        return Rise;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getPrice() {
        return Price;
    }

    public String getDate() {
        return Date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
