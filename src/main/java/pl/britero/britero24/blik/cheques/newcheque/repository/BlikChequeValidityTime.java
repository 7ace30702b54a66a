/*
 * Holds the three cheque validity options that the new-cheque spinner offers.
 */
package pl.britero.britero24.blik.cheques.newcheque.repository;

public enum BlikChequeValidityTime {
	VALIDITY_TIME_24, VALIDITY_TIME_48, VALIDITY_TIME_72
}
