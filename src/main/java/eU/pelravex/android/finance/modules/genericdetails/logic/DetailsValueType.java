/*
 * Kinds of value a generic details row can hold, which decide its formatting.
 */
package eu.pelravex.android.finance.modules.genericdetails.logic;

public enum DetailsValueType {
	TEXT, DATE, DATE_TIME, NUMBER_INT, NUMBER_REAL, U_R_L, DATE_TIME_SHORT, MONEY, F_STRING;
}
