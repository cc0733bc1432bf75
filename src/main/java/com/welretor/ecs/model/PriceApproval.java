/*
 * The price-approval record that the approval calls answer, filled by Gson from fields named as
 * the JSON keys. texts() turns it into the strings of the detail screen: amounts go through
 * Util.numberFormat, rates get a percent sign appended, and the rest pass unchanged. The getters
 * expose what the approval step edits or decides on: price, standard price, commission rate,
 * bidding flag and status. Two lists come with it, the front service fees and the approval flows.
 */
package com.welretor.ecs.model;

import com.welretor.ecs.util.Util;

import java.util.List;

public class PriceApproval {

    private String guid;
    private String ProjectName;
    private String ProjectAttribute;
    private String AgentName;
    private String ProductTotal;
    private String PaymentType;
    private String IsBidding;
    private String BidCost;
    private String DepositType;
    private String RecoveryTime;
    private String PerformanceBondBidCost;
    private String PayType;
    private String ReturnCondition;
    private String Price;
    private String InstContractTotal;
    private String TotalPrice;
    private String EquiObligatePriceForSale;
    private String InstOtherPriceForSale;
    private String FloatRate;
    private String FLCM2Rate;
    private String FCCM2Rate;
    private String ProjectRealRate;
    private String ProjectFlEqCM2;
    private String ProjectFlInstCM2;
    private String ProjectFlCM2;
    private String Node;
    private String BidPoundage;
    private String FLCM2Price;
    private String FCCMIIRateEqui;
    private String FCCMIIRate;
    private String FCCMII;
    private String PromisesCount;
    private String StandardPrice;
    private String AgentCommissionRate;
    private String Status;
    private List<ServiceFee> FrontServiceFees;
    private List<ApprovalFlow> Flows;

    /** The texts of the detail screen's tvs, in order. */
    public String[] texts() {
        // Entry i goes to the screen's i-th tv, so adding or moving a field shifts every later
        // text. There are 30 entries, and a FloatRate of "12.5" shows as "12.5%". IsBidding,
        // StandardPrice, AgentCommissionRate and Status are not among them.
        return new String[]{ProjectName, ProjectAttribute, AgentName, ProductTotal, PaymentType, money(BidCost),
                DepositType, RecoveryTime, money(PerformanceBondBidCost), PayType, ReturnCondition, money(Price),
                money(InstContractTotal), money(TotalPrice), money(EquiObligatePriceForSale),
                money(InstOtherPriceForSale), FloatRate + "%", FLCM2Rate + "%", FCCM2Rate + "%", ProjectRealRate + "%",
                money(ProjectFlEqCM2), money(ProjectFlInstCM2), money(ProjectFlCM2), Node, money(BidPoundage),
                money(FLCM2Price), FCCMIIRateEqui + "%", FCCMIIRate + "%", money(FCCMII), PromisesCount};
    }

    /**
     * Every amount in texts() passes through here, so how amounts look is decided in
     * Util.numberFormat alone.
     */
    private static String money(String value) {
        return Util.numberFormat(value);
    }

    public String getGuid() {
        return guid;
    }

    public String getPrice() {
        return Price;
    }

    public String getStandardPrice() {
        return StandardPrice;
    }

    public String getAgentCommissionRate() {
        return AgentCommissionRate;
    }

    public String getIsBidding() {
        return IsBidding;
    }

    public String getStatus() {
        return Status;
    }

    public List<ServiceFee> getFrontServiceFees() {
        return FrontServiceFees;
    }

    public List<ApprovalFlow> getFlows() {
        return Flows;
    }

    /**
     * One named fee of FrontServiceFees, with its amount kept as the string the server sent.
     */
    public static class ServiceFee {

        private String Name;
        private String Amount;

        public String getName() {
            return Name;
        }

        public String getAmount() {
            return Amount;
        }
    }
}
