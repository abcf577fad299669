/*
 * Serializable wrapper around one courseDay string, with no parsing or validation of its value.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

public class CourseDay implements Serializable {
    private String courseDay;

    public String getCourseDay() {
        return courseDay;
    }

    public void setCourseDay(String courseDay) {
        this.courseDay = courseDay;
    }
}
