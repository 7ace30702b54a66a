package app.globalposition.model

/**
 * Holds one basket per product group. When the DTO lacks a group, the mapper puts in a shared
 * empty, visible basket with order -1.
 *
 * One basket per product family. Data-class equality compares all twelve, so any basket change
 * makes configurations unequal.
 */
data class GlobalPositionViewConfiguration(
    val accountsView: PersonalizationBasket,
    val cardsView: PersonalizationBasket,
    val depositsView: PersonalizationBasket,
    val investmentZenviVel: PersonalizationBasket,
    val investmentsInsuranceView: PersonalizationBasket,
    val loansView: PersonalizationBasket,
    val managedPortfoliosView: PersonalizationBasket,
    val pensionsView: PersonalizationBasket,
    val savingsInsuranceView: PersonalizationBasket,
    val securitiesView: PersonalizationBasket,
    val unitLinkedPlansView: PersonalizationBasket,
    val unmanagedPortfoliosView: PersonalizationBasket
)
