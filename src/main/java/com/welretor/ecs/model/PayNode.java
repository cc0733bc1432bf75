/*
 * A mutable row of the pay-node table, with every value but the tick kept as a string, money
 * included. The fields are set one by one through the setters, and only the tick state has a
 * getter.
 */
package com.welretor.ecs.model;

/**
 * A payment node of the pay-node table. The table's columns read these fields by name.
 */
public class PayNode {

    /**
     * The row's tick state. setCheck and isCheck are its only accessors, so selecting or clearing
     * a row goes through them.
     */
    private boolean isCheck;
    private String Item;
    private String ElevatorNo;
    private String WBS;
    private String ContractMoney;
    private String ReceiveMoney;
    private String ReceivePercent;
    private String RealMoney;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setItem(String item) {
        Item = item;
    }

    public void setElevatorNo(String elevatorNo) {
        ElevatorNo = elevatorNo;
    }

    public void setWBS(String WBS) {
        this.WBS = WBS;
    }

    public void setContractMoney(String contractMoney) {
        ContractMoney = contractMoney;
    }

    public void setReceiveMoney(String receiveMoney) {
        ReceiveMoney = receiveMoney;
    }

    public void setReceivePercent(String receivePercent) {
        ReceivePercent = receivePercent;
    }

    public void setRealMoney(String realMoney) {
        RealMoney = realMoney;
    }
}
