/*
 * Three-valued result that keeps an error apart from a failed check.
 */
package com.belrinia.spain.mobility.android.expression_engine.common.models.type;

public enum Decission {
    VALID, NOT_VALID, ERROR;
}
