/*
 * Contract states of a card; OTHER covers missing or unmapped types.
 */
package es.landatec.apps.domain.domain_objects.products.card;

public enum CardContractStatus {

	ACTIVE,
	BLOCKED,
	CANCELLED,
	REPLACEMENT,
	ISSUED,
	OTHER
}
