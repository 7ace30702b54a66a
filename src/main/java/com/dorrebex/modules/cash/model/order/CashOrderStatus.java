package com.dorrebex.modules.cash.model.order;

/**
 * Values are matched by constant name when parsed; renaming a constant breaks existing data.
 */
public enum CashOrderStatus {

	TO_EDIT, //W edycji
	TO_AUTHORIZE, //Do autoryzacji
	PARTIALLY_AUTHORISED, //Częściowo uwierzytelniono
	AWAITING_VERIFICATION,//Oczekuje na sprawdzenie
	AUTHORISED, //Uwierzytelniono
	BEING_REALIZED, //W realizacji
	SENT_FOR_CANCELLATION, //Wysłano do anulowania
	ACCEPTED, //Zaakceptowane
	EXECUTED, //Wykonana
	REJECTED,//Odrzucone
	DELETED//Usunięte
}
