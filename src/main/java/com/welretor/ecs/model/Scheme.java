/*
 * Gson fills this from the scheme check and scheme calls. Its keys are lower-case, unlike the
 * other models. priceInfo holds the price items as string pairs, and tips holds plain text lines.
 */
package com.welretor.ecs.model;

import java.util.List;
import java.util.Map;

/**
 * A scheme as a screen shows it: rows, images, price items and tips on what is not standard.
 */
public class Scheme {

    private String guid;
    private List<Content> rows;
    private List<String> images;
    private Map<String, String> priceInfo;
    private List<String> tips;

    public String getGuid() {
        return guid;
    }

    public List<Content> getRows() {
        return rows;
    }

    public List<String> getImages() {
        return images;
    }

    public Map<String, String> getPriceInfo() {
        return priceInfo;
    }

    public List<String> getTips() {
        return tips;
    }
}
