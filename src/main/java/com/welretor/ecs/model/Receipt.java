package com.welretor.ecs.model;

/**
 * A receipt of money, and its allotment to a contract (the latest one); RestMoney is what is left
 * to allot.
 */
public class Receipt {

    private String guid;
    private String SerialNumber;
    private String TermNumber;
    private String OriginalMoney;
    private String Branch;
    private String ImportPlace;
    private String PayDate;
    private String RemittanceUnit;
    private String Remark;
    private String InvoiceAttribution;
    private String InvoiceAttributionText;
    private String PaymentRemark;
    private String PaymentRemarkText;
    private String InfoSupporter;
    private String InvoiceUnit;
    private String ContractNo;
    private String ProjectName;
    private String ArchivesNo;
    private String Allot;
    private String RestMoney;

    public String getGuid() { return guid; }
    public String getSerialNumber() { return SerialNumber; }
    public String getTermNumber() { return TermNumber; }
    public String getOriginalMoney() { return OriginalMoney; }
    public String getBranch() { return Branch; }
    public String getImportPlace() { return ImportPlace; }
    public String getPayDate() { return PayDate; }
    public String getRemittanceUnit() { return RemittanceUnit; }
    public String getRemark() { return Remark; }
    public String getInvoiceAttribution() { return InvoiceAttribution; }
    public String getInvoiceAttributionText() { return InvoiceAttributionText; }
    public String getPaymentRemark() { return PaymentRemark; }
    public String getPaymentRemarkText() { return PaymentRemarkText; }
    public String getInfoSupporter() { return InfoSupporter; }
    public String getInvoiceUnit() { return InvoiceUnit; }
    public String getContractNo() { return ContractNo; }
    public String getProjectName() { return ProjectName; }
    public String getArchivesNo() { return ArchivesNo; }
    public String getAllot() { return Allot; }
    public String getRestMoney() { return RestMoney; }
}
