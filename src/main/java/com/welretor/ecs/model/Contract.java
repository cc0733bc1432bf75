/*
 * Read-only apart from each product's Checked flag, which setChecked changes so that a selection
 * of products is kept on the objects themselves. Status is exposed only through the isSubmitted
 * test.
 */
package com.welretor.ecs.model;

import java.util.List;

/**
 * A contract: its project, agent, products, attachment names and the addresses of the contract
 * files made for it. Status "1" means submitted.
 */
public class Contract {

    private String guid;
    private String Status;
    private String Remark;
    private String ProjectInfo;
    private String ProjectAttr;
    private String Agent;
    private String CancelDescription;
    private List<Product> Products;
    private List<String> Attachments;
    /**
     * Any list left unset reads as null.
     */
    private List<String> Files;

    public String getGuid() { return guid; }
    /**
     * The literal is compared first, so a null Status gives false instead of throwing.
     */
    public boolean isSubmitted() { return "1".equals(Status); }
    public String getRemark() { return Remark; }
    public String getProjectInfo() { return ProjectInfo; }
    public String getProjectAttr() { return ProjectAttr; }
    public String getAgent() { return Agent; }
    public String getCancelDescription() { return CancelDescription; }
    public List<Product> getProducts() { return Products; }
    public List<String> getAttachments() { return Attachments; }
    public List<String> getFiles() { return Files; }

    /** Checked marks a product for cancellation. */
    public static class Product {
        private String ProductNo;
        private String Name;
        /**
         * Count is an int, so a count that was never set reads as 0.
         */
        private int Count;
        private boolean Checked;

        public String getProductNo() { return ProductNo; }
        public String getName() { return Name; }
        public int getCount() { return Count; }
        public boolean isChecked() { return Checked; }
        public void setChecked(boolean checked) { Checked = checked; }
    }
}
