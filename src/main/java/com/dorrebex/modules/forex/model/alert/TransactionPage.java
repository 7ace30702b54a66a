/*
 * Three constants whose names must match the text of element C3 in ForexAlert.
 */
package com.dorrebex.modules.forex.model.alert;

public enum TransactionPage {
	AVERAGE_RATE, B_I_D, A_S_K;
}
