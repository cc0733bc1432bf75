package com.welretor.ecs.model;

/**
 * A product of a quote: what it is, and its price columns in the order of the price table
 * (count1 … count16, count2_1, count14_1).
 */
public class QuoteProduct {

    private String guid;
    private String ElevatorNo;
    private String ProductName;
    private String Model;
    private String Load;
    private String Speed;
    private String Floors;
    private double[] Prices;

    public String getGuid() {
        return guid;
    }

    public String getElevatorNo() {
        return ElevatorNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getModel() {
        return Model;
    }

    public String getLoad() {
        return Load;
    }

    public String getSpeed() {
        return Speed;
    }

    public String getFloors() {
        return Floors;
    }

    public double[] getPrices() {
        return Prices;
    }
}
