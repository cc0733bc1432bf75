package com.welretor.ecs.model;

import java.util.List;

/**
 * A change of a contract, with its business and specification changes. Status: "0" draft,
 * "1" submitted, "2" approved, "3" rejected (editable again), "4" cancelled.
 */
public class ContractChange {

    private String guid;
    private String Status;
    private String ApplyDate;
    private String ReplyDate;
    private String Reason;
    private String ReasonText;
    private String Description;
    private List<ChangeItem> BusinessChanges;
    private List<ChangeItem> SpecChanges;

    public String getGuid() { return guid; }
    public String getStatus() { return Status; }
    public String getApplyDate() { return ApplyDate; }
    public String getReplyDate() { return ReplyDate; }
    public String getReason() { return Reason; }
    public String getReasonText() { return ReasonText; }
    public String getDescription() { return Description; }
    public List<ChangeItem> getBusinessChanges() { return BusinessChanges; }
    public List<ChangeItem> getSpecChanges() { return SpecChanges; }

    /**
     * One changed item: what it was and what it becomes.
     */
    public static class ChangeItem {
        private String Item;
        private String Before;
        private String After;

        public String getItem() { return Item; }
        public String getBefore() { return Before; }
        public String getAfter() { return After; }
    }
}
