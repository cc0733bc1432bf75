package com.welretor.ecs.model;

/**
 * A standard layout drawing as the list shows it: its number and name, the product it is for and
 * its sizes (mm); the guid fetches its file.
 */
public class LDSStandardDrawing {

    private String guid;
    private String DrawingNo;
    private String DrawingName;
    private String ProductName;
    private String ProductType;
    private String Load;
    private String Speed;
    private String OpenTypeName;
    private String DoorwayWidth;
    private String DoorwayHight;
    private String HoistwayWidth;
    private String HoistwayDepth;
    private String CarWidth;
    private String CarDepth;

    public String getGuid() {
        return guid;
    }

    public String getDrawingNo() {
        return DrawingNo;
    }

    public String getDrawingName() {
        return DrawingName;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getLoad() {
        return Load;
    }

    public String getSpeed() {
        return Speed;
    }

    public String getOpenTypeName() {
        return OpenTypeName;
    }

    public String getDoorwayWidth() {
        return DoorwayWidth;
    }

    public String getDoorwayHight() {
        return DoorwayHight;
    }

    public String getHoistwayWidth() {
        return HoistwayWidth;
    }

    public String getHoistwayDepth() {
        return HoistwayDepth;
    }

    public String getCarWidth() {
        return CarWidth;
    }

    public String getCarDepth() {
        return CarDepth;
    }
}
