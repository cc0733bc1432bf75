/*
 * Gson fills this from the progress and delivery answers. Steps is read by position, so step i is
 * the i-th entry the page lists.
 */
package com.welretor.ecs.model;

import java.util.List;

/**
 * A project's progress: its steps in the order of the project-tracking page's lists.
 */
public class ProjectProgress {

    private String guid;
    private List<Step> Steps;

    public String getGuid() {
        return guid;
    }

    public List<Step> getSteps() {
        return Steps;
    }

    /**
     * One step: done or not, and the date it was done.
     */
    public static class Step {

        /**
         * Done and Date are independent fields; the shown code does not tie one to the other.
         */
        private boolean Done;
        private String Date;

        public boolean isDone() {
            return Done;
        }

        public String getDate() {
            return Date;
        }
    }
}
