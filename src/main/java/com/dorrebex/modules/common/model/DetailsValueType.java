/*
 * Lists the value kinds declared by DynamicDetailsHeader and DynamicDetailsItem rows.
 */
package com.dorrebex.modules.common.model;

public enum DetailsValueType {
    TEXT, DATE, DATE_TIME, NUMBER_INT, NUMBER_REAL, U_R_L, DATE_TIME_SHORT, MONEY, F_STRING
}
