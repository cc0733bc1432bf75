/*
 * Holds a contract review: four header texts, the reviewed products and the approval steps.
 */
package com.welretor.ecs.model;

import java.util.List;

public class ContractReview {

    private String guid;
    private String ProjectName;
    private String ProjectAttribute;
    private String AgentName;
    private String ProductTotal;
    private List<Product> Products;
    private List<ApprovalFlow> Flows;

    public String getGuid() {
        return guid;
    }

    /**
     * Always returns four values in this order: project name, project attribute, agent name,
     * product total. Callers index into the array, so the order must not change.
     */
    public String[] texts() {
        return new String[]{ProjectName, ProjectAttribute, AgentName, ProductTotal};
    }

    public List<Product> getProducts() {
        return Products;
    }

    public List<ApprovalFlow> getFlows() {
        return Flows;
    }

    public static class Product {

        private String Name;
        /**
         * Count and Price are kept as strings, exactly as set.
         */
        private String Count;
        private String Price;

        public String getName() {
            return Name;
        }

        public String getCount() {
            return Count;
        }

        public String getPrice() {
            return Price;
        }
    }
}
