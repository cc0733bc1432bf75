/*
 * Holds one decoratable part, keyed by code, with a name and a list of options; everything is
 * read-only here.
 */
package com.welretor.ecs.model;

import java.util.List;

/**
 * A part of the car to decorate (wall, ceiling, ...) and its options.
 */
public class DecorationPart {

    private String code;
    private String name;
    private List<Option> options;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Option> getOptions() {
        return options;
    }

    /** An option: its name, value and the colour of its finish (#RRGGBB). */
    public static class Option {

        private String name;
        private String value;
        /**
         * The colour is kept as a string; turning it into a colour value is left to the caller.
         */
        private String color;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getColor() {
            return color;
        }
    }
}
