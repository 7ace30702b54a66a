/*
 * Names one of two sides, left or right, as constants.
 */
package com.belrinia.spain.mobility.android.expression_engine.common;

public enum Utils$Side {
        LEFT, RIGHT
    }
