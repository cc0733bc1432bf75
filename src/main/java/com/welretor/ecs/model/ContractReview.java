package com.welretor.ecs.model;

import java.util.List;

/**
 * A contract review: the project, its products and its approval flow.
 */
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

    public List<Product> getProducts() {
        return Products;
    }

    public List<ApprovalFlow> getFlows() {
        return Flows;
    }

    /**
     * A product line: its name, count and unit price.
     */
    public static class Product {

        private String Name;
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
