/*
 * Two constants whose order gives ordinals 0 and 1, as their comments note.
 */
package com.dorrebex.modules.deposit.model;

public enum TaxDutiesMode {
	F_AT_C_A, // 0
	C_R_S // 1 - Wg CRS
}
