package com.welretor.ecs.model;

import java.util.List;

/**
 * A quality feedback record: the question, the contract, the failure, the non-material cause,
 * the patch delivery, the photos (addresses), the materials and the rating.
 */
public class QmsFeedBack {

    private String QuestionDesc;
    private float Rating;
    private String Evaluate;
    private String ContractNo;
    private String ElevatorSource;
    private String ServiceStatus;
    private String OpenBoxTime;
    private String ProductNo;
    private String SupportType;
    private String SubSystem;
    private String Assembly;
    private String Parts;
    private String SpareParts;
    private String InvalidMode;
    private String CauseFeedback;
    private String HappenRate;
    private String Severity;
    private String SiteContact;
    private String SiteContactMobile;
    private String PatchAddress;
    private String PatchContact;
    private String PatchContactMobile;
    private String MaterielArrivalTime;
    private String RectifyFinishTime;
    private String Solve;
    private List<String> Photos;
    private List<Materiel> Materials;

    public String getQuestionDesc() { return QuestionDesc; }
    public float getRating() { return Rating; }
    public String getEvaluate() { return Evaluate; }
    public String getContractNo() { return ContractNo; }
    public String getElevatorSource() { return ElevatorSource; }
    public String getServiceStatus() { return ServiceStatus; }
    public String getOpenBoxTime() { return OpenBoxTime; }
    public String getProductNo() { return ProductNo; }
    public String getSupportType() { return SupportType; }
    public String getSubSystem() { return SubSystem; }
    public String getAssembly() { return Assembly; }
    public String getParts() { return Parts; }
    public String getSpareParts() { return SpareParts; }
    public String getInvalidMode() { return InvalidMode; }
    public String getCauseFeedback() { return CauseFeedback; }
    public String getHappenRate() { return HappenRate; }
    public String getSeverity() { return Severity; }
    public String getSiteContact() { return SiteContact; }
    public String getSiteContactMobile() { return SiteContactMobile; }
    public String getPatchAddress() { return PatchAddress; }
    public String getPatchContact() { return PatchContact; }
    public String getPatchContactMobile() { return PatchContactMobile; }
    public String getMaterielArrivalTime() { return MaterielArrivalTime; }
    public String getRectifyFinishTime() { return RectifyFinishTime; }
    public String getSolve() { return Solve; }
    public List<String> getPhotos() { return Photos; }
    public List<Materiel> getMaterials() { return Materials; }

    public static class Materiel {
        private String Name;
        private int Count;

        public String getName() { return Name; }
        public int getCount() { return Count; }
    }
}
