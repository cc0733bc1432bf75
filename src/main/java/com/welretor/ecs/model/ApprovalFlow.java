package com.welretor.ecs.model;

/**
 * Holds one step of an approval flow as five strings with getters only; ApprovalFlowAdapter joins
 * them into a two-line row.
 */
public class ApprovalFlow {

    private String Node;
    private String Person;
    private String Result;
    private String Opinion;
    private String Time;

    public String getNode() {
        return Node;
    }

    public String getPerson() {
        return Person;
    }

    public String getResult() {
        return Result;
    }

    public String getOpinion() {
        return Opinion;
    }

    public String getTime() {
        return Time;
    }
}
