package com.welretor.ecs.model;

/**
 * One step of an approval flow: the node, who acted, the result, the opinion and the time.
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
