/*
 * Holds course, module and user identifiers and two whole-number terms for one access entry; only
 * the course and module ids have constructors and accessors.
 */
package com.zalrino.digital.ebook.entity;

/**
 * ClassName：PointreadAccessDesc
 * Function： access describe
 */

public class PointreadAccessDesc {
    public String CourseID;
    public String ModuleID;
    public String UserID;
    public int EndDate;
    public int Months;

    public PointreadAccessDesc(String CourseID) {
        this.CourseID = CourseID;
    }

    public PointreadAccessDesc(String CourseID, String ModuleID) {
        this.CourseID = CourseID;
        this.ModuleID = ModuleID;
    }

    /**
     * Joins course and module with an underscore, so "C1" and "M2" give "C1_M2"; an unset module
     * prints as "null".
     */
    public String getCombinationId() {
        return CourseID + "_" + ModuleID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

}
