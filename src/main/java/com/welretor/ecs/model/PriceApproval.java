package com.welretor.ecs.model;

import java.util.List;

/**
 * A project price approval: the project, bid and contract figures, the price with its agent
 * commission rate, the float rates and margins the server computes, the front service fees and
 * the approval flow.
 */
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

    public String getGuid() {
        return guid;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getProjectAttribute() {
        return ProjectAttribute;
    }

    public String getAgentName() {
        return AgentName;
    }

    public String getProductTotal() {
        return ProductTotal;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public String getIsBidding() {
        return IsBidding;
    }

    public String getBidCost() {
        return BidCost;
    }

    public String getDepositType() {
        return DepositType;
    }

    public String getRecoveryTime() {
        return RecoveryTime;
    }

    public String getPerformanceBondBidCost() {
        return PerformanceBondBidCost;
    }

    public String getPayType() {
        return PayType;
    }

    public String getReturnCondition() {
        return ReturnCondition;
    }

    public String getPrice() {
        return Price;
    }

    public String getInstContractTotal() {
        return InstContractTotal;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public String getEquiObligatePriceForSale() {
        return EquiObligatePriceForSale;
    }

    public String getInstOtherPriceForSale() {
        return InstOtherPriceForSale;
    }

    public String getFloatRate() {
        return FloatRate;
    }

    public String getFLCM2Rate() {
        return FLCM2Rate;
    }

    public String getFCCM2Rate() {
        return FCCM2Rate;
    }

    public String getProjectRealRate() {
        return ProjectRealRate;
    }

    public String getProjectFlEqCM2() {
        return ProjectFlEqCM2;
    }

    public String getProjectFlInstCM2() {
        return ProjectFlInstCM2;
    }

    public String getProjectFlCM2() {
        return ProjectFlCM2;
    }

    public String getNode() {
        return Node;
    }

    public String getBidPoundage() {
        return BidPoundage;
    }

    public String getFLCM2Price() {
        return FLCM2Price;
    }

    public String getFCCMIIRateEqui() {
        return FCCMIIRateEqui;
    }

    public String getFCCMIIRate() {
        return FCCMIIRate;
    }

    public String getFCCMII() {
        return FCCMII;
    }

    public String getPromisesCount() {
        return PromisesCount;
    }

    public String getStandardPrice() {
        return StandardPrice;
    }

    public String getAgentCommissionRate() {
        return AgentCommissionRate;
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
     * A front service fee: its name and amount.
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
