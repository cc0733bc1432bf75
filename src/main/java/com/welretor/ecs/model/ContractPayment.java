package com.welretor.ecs.model;

/**
 * A contract's payment: the receipt it came from, and the contract's equipment and installation
 * money, the money allotted to it so far and the money still to receive.
 */
public class ContractPayment extends Receipt {

    private String EquiMoney;
    private String InstMoney;
    private String AllotTotalMoney;
    private String ToReceiveMoney;

    public String getEquiMoney() { return EquiMoney; }
    public String getInstMoney() { return InstMoney; }
    public String getAllotTotalMoney() { return AllotTotalMoney; }
    public String getToReceiveMoney() { return ToReceiveMoney; }
}
