package com.melretia.yida.bean;

/**
 * A course time of a training order; the screens only keep lists of it.
 */
public class CourseTime {
}
