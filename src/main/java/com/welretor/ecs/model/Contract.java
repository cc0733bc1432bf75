package com.welretor.ecs.model;

import java.util.List;

/**
 * A contract: its project, agent, products, attachments and the contract files made for it.
 * Status "1" means submitted.
 */
public class Contract {

    private String guid;
    private String Status;
    private String Remark;
    private String ProjectInfo;
    private String ProjectAttr;
    private String Agent;
    private List<Product> Products;
    private List<FileItem> Attachments;
    private List<FileItem> Files;

    public String getGuid() { return guid; }
    public boolean isSubmitted() { return "1".equals(Status); }
    public String getRemark() { return Remark; }
    public String getProjectInfo() { return ProjectInfo; }
    public String getProjectAttr() { return ProjectAttr; }
    public String getAgent() { return Agent; }
    public List<Product> getProducts() { return Products; }
    public List<FileItem> getAttachments() { return Attachments; }
    public List<FileItem> getFiles() { return Files; }

    /**
     * A product line of the contract; Checked marks it for cancellation.
     */
    public static class Product {
        private String ProductNo;
        private String Name;
        private int Count;
        private boolean Checked;

        public String getProductNo() { return ProductNo; }
        public String getName() { return Name; }
        public int getCount() { return Count; }
        public boolean isChecked() { return Checked; }
        public void setChecked(boolean checked) { Checked = checked; }
    }

    public static class FileItem {
        private String Name;
        private String Url;

        public String getName() { return Name; }
        public String getUrl() { return Url; }
    }
}
