/*
 * Holds a change request's dates, reasons, description and three string lists, all read-only.
 */
package com.welretor.ecs.model;

import java.util.List;

/**
 * A change of a contract. Status: "0" draft, "1" submitted, "2" approved, "4" cancelled.
 */
public class ContractChange {

    private String guid;
    private String Status;
    private String ApplyDate;
    private String ReplyDate;
    private String Reason;
    private String ReasonText;
    private String Description;
    private List<String> BusinessChanges;
    private List<String> SpecChanges;
    private List<String> History;

    public String getGuid() { return guid; }
    /**
     * Returns the raw code, so callers compare strings rather than numbers. No field has an
     * initial value, so any getter returns null until its field is set.
     */
    public String getStatus() { return Status; }
    public String getApplyDate() { return ApplyDate; }
    public String getReplyDate() { return ReplyDate; }
    public String getReason() { return Reason; }
    public String getReasonText() { return ReasonText; }
    public String getDescription() { return Description; }
    public List<String> getBusinessChanges() { return BusinessChanges; }
    public List<String> getSpecChanges() { return SpecChanges; }
    public List<String> getHistory() { return History; }
}
