package eu.pelravex.mobilebanking.logic.common;

/**
 * Actions that can be run on objects of the orders basket (and BLIK cheques) with
 * ObjectsExecuteActionPost. The post sends the ordinal, so the order of the constants is the
 * protocol's numbering.
 */
public enum eObjectActionsType {
	Sign,
	Delete,
	Send,
	SignAndSend
}
