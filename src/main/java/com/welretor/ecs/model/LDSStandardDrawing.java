/*
 * Gson fills this from the drawing list answer. The lower-case guid must match its JSON key
 * exactly, just as the capitalized fields must match theirs.
 */
package com.welretor.ecs.model;

/**
 * A standard layout drawing as the list shows it; the guid fetches its file.
 */
public class LDSStandardDrawing {

    private String guid;
    private String DrawingNo;
    private String DrawingName;

    public String getGuid() {
        return guid;
    }

    public String getDrawingNo() {
        return DrawingNo;
    }

    public String getDrawingName() {
        return DrawingName;
    }
}
