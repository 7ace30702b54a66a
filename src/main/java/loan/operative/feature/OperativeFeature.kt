/*
 * Defines the operations of the business profile area. It has read-only views of status,
 * navigation data, shortcuts, onboarding state and settings. It also has calls that submit
 * category transaction requests, start onboarding, confirm edited profile data, check availability
 * and load aggregated products. The request-style calls wrap their outcome in Result2, with
 * DomainError as the failure type. Anvil binds the nested implementation in AppScope.
 */
package loan.operative.feature

import injection.config.AppScope
import kotlin.Unit as ButtonSpec
import app.core.result.Result2
import app.globalposition.model.GarvoVanData
import app.globalposition.model.MyBusinessDataModel
import app.globalposition.model.MyBusinessManagerAggregationsModel
import app.globalposition.model.MyBusinessManagerAggregationsRequest
import app.globalposition.model.MyBusinessProfileModifiableData
import app.globalposition.model.MyBusinessProfileOnboarding
import app.globalposition.model.LanviLixData
import app.globalposition.model.UserPrefsModel
import incomeexpenses.MyBusinessIncomeAndExpensesCategoryTransactionsListModel as CategoryTransactionsList
import incomeexpenses.MyBusinessIncomeAndExpensesCategoryTransactionsRequestModel as CategoryTransactionsRequest
import app.mybusiness2.MyBusinessProduct
import app.pl.model.DomainError
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Members that have an interface body (status, garvoVan, navigationData, shortcuts, submitRequest,
 * loadProducts and saveUserPrefs) need no override. isOnboarded, settings, setShortcuts,
 * startOnboarding, confirmInput and checkAvailability must be implemented.
 */
interface OperativeFeature {
    val status: GarvoVanData get() = TODO("Not implemented yet")
    val garvoVan: GarvoVanData get() = TODO("Not implemented yet")
    val navigationData: LanviLixData? get() = TODO("Not implemented yet")
    val shortcuts: List<MyBusinessProduct>? get() = TODO("Not implemented yet")
    val isOnboarded: Boolean
    val settings: MyBusinessDataModel


    /**
     * Takes NavigationOption entries, while the shortcuts property exposes MyBusinessProduct
     * entries, so the setter and the getter use different types.
     */
    fun setShortcuts(shortcuts: List<NavigationOption>)

    /**
     * The request and list types are import aliases for the income-and-expenses category
     * transaction models.
     */
    fun submitRequest(request: CategoryTransactionsRequest): Result2<CategoryTransactionsList, DomainError> = TODO("Not implemented yet")

    /**
     * ButtonSpec is an import alias for kotlin.Unit, so success carries no value; only the
     * DomainError side holds details.
     */
    fun startOnboarding(onBoardingConfiguration: MyBusinessProfileOnboarding): Result2<ButtonSpec, DomainError>

    /**
     * Like startOnboarding, a success here carries only Unit, so callers learn the outcome from
     * which side of Result2 comes back.
     */
    fun confirmInput(input: MyBusinessProfileModifiableData): Result2<ButtonSpec, DomainError>

    /**
     * The Boolean sits on the success side, so a false answer is separate from a check that fails
     * with a DomainError.
     */
    fun checkAvailability(): Result2<Boolean, DomainError>

    fun loadProducts(request: MyBusinessManagerAggregationsRequest): Result2<List<MyBusinessManagerAggregationsModel>, DomainError> = TODO("Not implemented yet")

    fun saveUserPrefs(userPrefsModel: UserPrefsModel) {
        TODO("Not implemented yet")
    }

    /**
     * Anvil binds this as OperativeFeature in AppScope. It does not override
     * garvoVan, loadProducts or saveUserPrefs, so those use the interface bodies.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class OperativeFeatureImpl : OperativeFeature {

        /**
         * status has the same type, GarvoVanData, as garvoVan, but only status is overridden in
         * this class.
         */
        override val status: GarvoVanData
            get() = TODO("Not yet implemented")

        override fun setShortcuts(shortcuts: List<NavigationOption>) {
            TODO("Not yet implemented")
        }

        override val navigationData: LanviLixData?
            get() = TODO("Not yet implemented")
        override val shortcuts: List<MyBusinessProduct>?
            get() = TODO("Not yet implemented")
        override val isOnboarded: Boolean
            get() = TODO("Not yet implemented")

        override fun submitRequest(request: CategoryTransactionsRequest): Result2<CategoryTransactionsList, DomainError> {
            TODO("Not yet implemented")
        }

        override fun startOnboarding(onBoardingConfiguration: MyBusinessProfileOnboarding): Result2<ButtonSpec, DomainError> {
            TODO("Not yet implemented")
        }

        override fun confirmInput(input: MyBusinessProfileModifiableData): Result2<ButtonSpec, DomainError> {
            TODO("Not yet implemented")
        }

        override fun checkAvailability(): Result2<Boolean, DomainError> {
            TODO("Not yet implemented")
        }

        override val settings: MyBusinessDataModel
            get() = TODO("Not yet implemented")
    }
}
