/*
 * Mirrors the data layer's product basket types as domain values and converts in both directions:
 * create maps a DTO to its entry, and each entry's dto property maps back. Two default orderings
 * of all twelve entries are offered, a PB one and a retail one. Because the companion functions
 * are @JvmStatic, Java can call them as static methods.
 */
package es.landatec.apps.domain.domain_objects.types

import com.calnono.one.data.feature.product.ProductBasketTypeDTO

enum class ProductBasketDomainType(val dto: ProductBasketTypeDTO) {
    ACCOUNT(ProductBasketTypeDTO.ACCOUNT),
    CARD(ProductBasketTypeDTO.CARD),
    SAVING_PRODUCT(ProductBasketTypeDTO.SAVING_PRODUCT),
    STOCK(ProductBasketTypeDTO.STOCK),
    LOAN(ProductBasketTypeDTO.LOAN),
    DEPOSIT(ProductBasketTypeDTO.DEPOSIT),
    PENSION(ProductBasketTypeDTO.PENSION),
    FUND(ProductBasketTypeDTO.FUND),
    NOT_MANAGED_PORTFOLIO(ProductBasketTypeDTO.NOT_MANAGED_PORTFOLIO),
    MANAGED_PORTFOLIO(ProductBasketTypeDTO.MANAGED_PORTFOLIO),
    INSURANCE_SAVINGS(ProductBasketTypeDTO.INSURANCE_SAVINGS),
    INSURANCE_PROTECTIONS(ProductBasketTypeDTO.INSURANCE_PROTECTIONS);

    companion object {
        @JvmStatic
        fun create(productBasketTypeDTO: ProductBasketTypeDTO) = when (productBasketTypeDTO) {
            ProductBasketTypeDTO.ACCOUNT -> ACCOUNT
            ProductBasketTypeDTO.CARD -> CARD
            ProductBasketTypeDTO.SAVING_PRODUCT -> SAVING_PRODUCT
            ProductBasketTypeDTO.STOCK -> STOCK
            ProductBasketTypeDTO.LOAN -> LOAN
            ProductBasketTypeDTO.DEPOSIT -> DEPOSIT
            ProductBasketTypeDTO.PENSION -> PENSION
            ProductBasketTypeDTO.FUND -> FUND
            ProductBasketTypeDTO.NOT_MANAGED_PORTFOLIO -> NOT_MANAGED_PORTFOLIO
            ProductBasketTypeDTO.MANAGED_PORTFOLIO -> MANAGED_PORTFOLIO
            ProductBasketTypeDTO.INSURANCE_SAVINGS -> INSURANCE_SAVINGS
            ProductBasketTypeDTO.INSURANCE_PROTECTIONS -> INSURANCE_PROTECTIONS
        }

        @JvmStatic
        fun getDefaultPbOrder(): List<ProductBasketDomainType> {
            return listOf(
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
        }

        @JvmStatic
        fun getDefaultRetailOrder(): List<ProductBasketDomainType> {
            return listOf(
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
                INSURANCE_PROTECTIONS
            )
        }
    }
}
