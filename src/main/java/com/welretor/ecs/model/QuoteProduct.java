/*
 * Gson fills this from the product calls. Info and Prices are positional arrays: Info[i] fills the
 * product table's i-th column and Prices[i] the price table's, so their order must match those
 * tables.
 */
package com.welretor.ecs.model;

/**
 * A product of a quote: its elevator number, what it is (the product table's columns), and its
 * price columns in the order of the price table (count1 … count16, count2_1, count14_1).
 */
public class QuoteProduct {

    private String guid;
    private String ElevatorNo;
    private String[] Info;
    private double[] Prices;

    public String getGuid() {
        return guid;
    }

    public String getElevatorNo() {
        return ElevatorNo;
    }

    public String[] getInfo() {
        return Info;
    }

    public double[] getPrices() {
        return Prices;
    }
}
