/*
 * Adds, subtracts or multiplies two doubles through BigDecimal values built from Double.toString,
 * so sub(1.0, 0.9) gives 0.1 rather than 0.09999999999999998.
 */
package com.melretia.yida.utils;

import java.math.BigDecimal;

/**
 * 精确的加减乘运算：double 先转成十进制再算，避免 0.1+0.2 这类二进制误差。
 */
public class ArithUtils {

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal that maps back to the double, unlike new
        // BigDecimal(double), which keeps the full binary expansion; NaN or infinite input throws
        // NumberFormatException.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
