package com.dorrebex.modules.cards.model.limits;

/**
 * Typ limitu.
 */
public enum LimitType {

	/**
	 * Kwota z dokładnością do dwóch miejsc dziesiętnych.
	 */
	QUOT_DEC_NUMBER,
	
	/**
	 * Liczba całkowita.
	 */
	QUANT_INTEGER,
	
	/**
	 * Kwota bez miejsc dziesiętnych.
	 */
	QUOT_INTEGER

}
