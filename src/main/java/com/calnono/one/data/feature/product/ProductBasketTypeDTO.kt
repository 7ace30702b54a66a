/*
 * Enumerates product basket categories and offers two fixed orderings that each contain all twelve
 * of them.
 */
package com.calnono.one.data.feature.product

enum class ProductBasketTypeDTO {
	ACCOUNT,
	CARD,
	SAVING_PRODUCT,
	STOCK,
	LOAN,
	DEPOSIT,
	PENSION,
	FUND,
	NOT_MANAGED_PORTFOLIO,
	MANAGED_PORTFOLIO,
	INSURANCE_SAVINGS,
	INSURANCE_PROTECTIONS;

	companion object {
		/**
		 * A getter, so each read builds a new list; it moves both portfolio types to just after
		 * ACCOUNT and puts DEPOSIT before LOAN.
		 */
		@JvmStatic
		val defaultPbOrder: List<ProductBasketTypeDTO>
			get() = listOf(
				ACCOUNT,
				NOT_MANAGED_PORTFOLIO,
				MANAGED_PORTFOLIO,
				CARD,
				SAVING_PRODUCT,
				DEPOSIT,
				LOAN,
				STOCK,
				PENSION,
				FUND,
				INSURANCE_SAVINGS,
				INSURANCE_PROTECTIONS
			)

		/**
		 * Same sequence as the order in which the constants are declared.
		 */
		@JvmStatic
		val defaultRetailOrder: List<ProductBasketTypeDTO>
			get() = listOf(
				ACCOUNT, CARD, SAVING_PRODUCT,
				STOCK, LOAN, DEPOSIT, PENSION, FUND,
				NOT_MANAGED_PORTFOLIO, MANAGED_PORTFOLIO,
				INSURANCE_SAVINGS, INSURANCE_PROTECTIONS
			)
	}
}
