/*
 * A read-only holder that Gson fills from the escalator price and collection answers. Each field
 * name is its JSON key, and every value, price and date included, stays the string the server
 * sent.
 */
package com.welretor.ecs.model;

/**
 * A saved escalator scheme: its parameters, the price the server computed and when it was saved.
 */
public class EscScheme {

    private String StepWidth;
    private String Angle;
    private String Rise;
    private String Quantity;
    private String Price;
    private String Date;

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
}
