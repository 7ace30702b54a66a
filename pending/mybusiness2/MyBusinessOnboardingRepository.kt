/*
 * Works out the MyBusiness settings, onboarding state and balance totals for the signed-in user
 * and saves profile changes. Profile reads, the language, localDataSource and remoteDataSource all
 * come from the two delegated interfaces. getSettings and checkAvailability read the profile and
 * map it through MyBusinessMapper; a 404 is taken to mean the user is not onboarded yet.
 * startOnboarding and confirmInput write the profile back to the server. Before writing, both
 * append the stored shortcuts whose availabilityType is not AVAILABLE, and both clear
 * localDataSource after a successful write.
 */
package mybusiness2

import app.common.kotlin.Done
import app.core.result.Result2
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.success
import injection.config.AppScope
import app.globalposition.model.BaseProductItem
import app.globalposition.model.GlobalPositionConfiguration
import app.globalposition.model.HomeProductBasketModel
import app.globalposition.model.MyBusinessDataModel
import app.globalposition.model.MyBusinessProfileModel
import app.globalposition.model.MyBusinessProfileModifiableData
import app.globalposition.model.MyBusinessProfileOnboarding
import app.globalposition.model.ProductItemVariant
import app.globalposition.model.UserPrefsModel
import app.mybusiness.mapper.MyBusinessCacheDelegate
import app.mybusiness.mapper.MyBusinessMapper
import app.mybusiness.mapper.UnfoldedProductBasketLocalDataSource
import app.navigation.mapper.NavigationMapper
import app.network.ErrorResponse
import app.pl.model.DomainError
import app.session4.UserSession
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.mybusiness.data.dto.MyBusinessProfileDTO
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal
import javax.inject.Inject
import loan.operative.feature.OperativeFeature
import loan.operative.feature.OperativeFeature.OperativeFeatureImpl
import user.data.UserIdDataSource

/**
 * Bound in AppScope as the OperativeFeature, in place of OperativeFeatureImpl. Every
 * ProductSessionMarker and MyBusinessCacheDelegate member not overridden here is forwarded to the
 * matching injected object.
 */
@AppScope
@ContributesBinding(scope = AppScope::class, boundType = OperativeFeature::class, replaces = [OperativeFeatureImpl::class])
class MyBusinessOnboardingRepository @Inject constructor(
    private val userRepository: UserSession,
    private val userIdDataSource: UserIdDataSource,
    private val userPrefsMyBusinessLocalDataSource: UnfoldedProductBasketLocalDataSource,
    private val myBusinessDelegate: ProductSessionMarker,
    private val myBusinessCacheDelegate: MyBusinessCacheDelegate
) : OperativeFeature, ProductSessionMarker by myBusinessDelegate, MyBusinessCacheDelegate by myBusinessCacheDelegate {
    /**
     * Holds the last list given to setShortcuts. Only its entries that are not AVAILABLE are
     * reused, when a profile is saved.
     */
    private var shortcuts: List<NavigationOption> = emptyList()
    /**
     * Returned by getSettings whenever the profile cannot be read. It is built once at
     * construction, so its user name is the one the session held at that moment.
     */
    private val profile: MyBusinessDataModel = MyBusinessDataModel(
        getUserName(),
        UserPrefsModel(null, emptyMap()),
        shortcuts = emptyList(),
        globalPositionAlias = "DEFAULT"
    )

    /**
     * Empties the delegated local cache; both write paths call this after a successful save.
     */
    private fun invalidateCache() {
        localDataSource.clear()
    }

    private fun getUserName(): String {
        val userData = userRepository.userData
        // A null or empty alias falls back to the name, and a null name gives "". For example,
        // alias "" with name null returns "".
        return userData.alias?.takeUnless { it.isEmpty() } ?: userData.name.orEmpty()
    }

    override fun setShortcuts(shortcuts: List<NavigationOption>) {
        this.shortcuts = shortcuts
    }

    override fun getProfile(): Result2<MyBusinessProfileDTO, ErrorResponse> = myBusinessCacheDelegate.profile

    /**
     * Never throws for a failed read, because every failure path returns a model.
     */
    override fun getSettings(): MyBusinessDataModel {
        val result = try {
            getProfile()
        } catch (e: Throwable) {
            // A thrown error becomes a failure with status -1, which never matches 404, so it
            // falls through to the fallback profile.
            failure(ErrorResponse("", -1, emptyMap()))
        }
        when (result) {
            is Success -> {
                val profile = MyBusinessMapper.toMyBusinessProfile(result.data)
                val productsFromProfile = getProductsFromProfile(profile)
                // With no locally stored preferences for the cached user ID, empty preferences for
                // that ID are used instead.
                val localPrefs = getLocalProfile(userIdDataSource.getCachedUserId())
                    ?: UserPrefsModel(userIdDataSource.getCachedUserId(), emptyMap())
                return MyBusinessDataModel(
                    userAlias = getUserName(),
                    userPrefs = localPrefs,
                    availableAmount = calculateAvailableAmount(productsFromProfile),
                    totalAmount = calculateTotalAmount(productsFromProfile),
                    products = productsFromProfile,
                    shortcuts = profile.shortcutViewConfiguration,
                    globalPositionAlias = profile.alias
                )
            }

            is Failure -> {
                // 404 means no profile exists yet. A default onboarding is posted, its result is
                // ignored, and this call still returns the fallback profile.
                if (result.error.statusCode == 404) {
                    startOnboarding(
                        MyBusinessProfileOnboarding(
                            "DEFAULT",
                            MyBusinessMapper.defaultGlobalPositionViewConfig(),
                            emptyList()
                        )
                    )
                }

                return profile
            }

        }
    }

    /**
     * Every branch returns a success, so callers only ever see true or false here.
     */
    override fun checkAvailability(): Result2<Boolean, DomainError> =
        when (val result = try {
            getProfile()
        } catch (e: Throwable) {
            // When the read throws, the answer comes from isOnboardingCompleted of the profile
            // mapped from this DTO.
            success(MyBusinessProfileDTO(faturasSum = true))
        }) {
            is Success -> {
                success(MyBusinessMapper.toMyBusinessProfile(result.data).isOnboardingCompleted)
            }

            is Failure -> {
                // Only a 404 reports false; any other error status reports true.
                success(
                    if (result.error.statusCode == 404) {
                        false
                    } else {
                        true
                    }
                )
            }

            else -> success(true)
        }

    override fun startOnboarding(onBoardingConfiguration: MyBusinessProfileOnboarding): Result2<Done, DomainError> {
        // shortcuts that are not available are always kept in the saved profile
        val newShortcuts = onBoardingConfiguration.shortcutNavigation + shortcuts.filter { it.availabilityType != AvailabilityType.AVAILABLE }
        val submitModel = MyBusinessProfileModel(
            alias = "DEFAULT",
            globalPositionConfiguration = GlobalPositionConfiguration(
                "red",
                "SMRT"
            ),
            globalPositionViewConfiguration = onBoardingConfiguration.globalPositionViewConfiguration,
            onboardingCompleted = true,
            shortcutViewConfiguration = newShortcuts.mapIndexed { index, navigationOption -> NavigationMapper.toItem(navigationOption, index) }
        )
        // Sent with postProfile; a profile update from confirmInput goes through submitProfile
        // instead.
        return when (val result = remoteDataSource.postProfile(getLanguage(), MyBusinessMapper.toMyBusinessProfileDTO(submitModel))) {
            is Success -> {
                invalidateCache()
                Result2.Success(Done)
            }

            is Failure -> {
                // The HTTP status becomes the error code as text, and a missing description
                // becomes "".
                Result2.Failure(DomainError(result.error.statusCode.toString(), result.error.description.orEmpty()))
            }
        }
    }

    override fun confirmInput(input: MyBusinessProfileModifiableData): Result2<Done, DomainError> {
        // A null shortcuts input stays null, so no shortcut merging happens for that update.
        val newShortcuts = input.shortcuts?.let { shortcutsInput ->
            shortcutsInput + shortcuts.filter { it.availabilityType != AvailabilityType.AVAILABLE }
        }
        val refinedInput = MyBusinessProfileModifiableData(
            alias = input.alias,
            products = input.products,
            shortcuts = newShortcuts
        )
        // getProfile is not wrapped in try here, so an exception from the read reaches the caller.
        // A failed result gives null and leads to the empty DomainError below.
        val currentProfile = getProfile().getOrNull()?.let(MyBusinessMapper::toMyBusinessProfile)?.let {
            NavigationMapper.update(it, refinedInput)
        }
        return if (currentProfile != null) {
            postOnboardingConfiguration(currentProfile)
        } else {
            failure(DomainError("", ""))
        }
    }

    /**
     * Treats the user as onboarded as soon as the local cache holds a non-null alias.
     */
    override fun isOnboarded(): Boolean = localDataSource.getData().alias != null

    override fun getLanguage(): Language = myBusinessCacheDelegate.language

    /**
     * Sums visible balances for each basket type. Accounts use availableBalance, cards count only
     * PREPAID variants, loans add zero, and any other type uses currentBalance. A visible item
     * without shown data throws IllegalStateException via error(""). Example: visible accounts 100
     * and 50 plus a hidden 30, and a prepaid card with 20 available, give 170 EUR.
     */
    fun calculateAvailableAmount(products: List<HomeProductBasketModel>): AmountModel {
        val amount: BigDecimal = products.fold(BigDecimal.ZERO) { iAcc, iHomeProductBasketModel ->
            val type = iHomeProductBasketModel.productType
            val subList = iHomeProductBasketModel.basketProducts
            val amount = when (type) {
                MyBusinessProductTypesEnum.accounts -> {
                    subList.filter { it.preferences.visibility.value }.fold(BigDecimal.ZERO) { acc, item ->
                        item.preferences.visibility.shown?.let {
                            acc + it.availableBalance
                        } ?: error("")
                    }
                }

                MyBusinessProductTypesEnum.cards ->
                    subList.filter { it.preferences.visibility.value }.fold(BigDecimal.ZERO) { acc, item ->
                        val amount = if ((item as? ProductItemVariant)?.details?.cardType == CoreCardTypeModel.PREPAID) {
                            (item as ProductItemVariant).preferences.visibility.shown?.availableBalance ?: error("")
                        } else {
                            BigDecimal.ZERO
                        }
                        acc + amount
                    }

                MyBusinessProductTypesEnum.loans -> BigDecimal.ZERO

                else -> {
                    subList.filter { it.preferences.visibility.value }.fold(BigDecimal.ZERO) { acc, item ->
                        val amount = item.preferences.visibility.shown?.currentBalance ?: error("")

                        acc + amount
                    }
                }
            }
            iAcc + amount
        }

        return AmountModel(amount, EURO)
    }

    /**
     * Accounts sum details.totalAmount over all items, hidden ones included. Cards sum
     * progressiveLimit of CREDIT variants only, loans sum totalAmount of visible items, and other
     * types add zero. Example: accounts 200 and 300 plus one credit card limited to 1000 give 1500
     * EUR. The `!!` on shown throws NullPointerException when shown is null.
     */
    fun calculateTotalAmount(products: List<HomeProductBasketModel>): AmountModel {
        val amount: BigDecimal = products.fold(BigDecimal.ZERO) { iAcc, iHomeProductBasketModel ->
            val type = iHomeProductBasketModel.productType
            val subList = iHomeProductBasketModel.basketProducts
            val amount = when (type) {
                MyBusinessProductTypesEnum.accounts -> subList.fold(BigDecimal.ZERO) { acc, item ->
                    acc + ((item as? BaseProductItem)?.details?.totalAmount?.value ?: BigDecimal.ZERO)
                }
                MyBusinessProductTypesEnum.cards ->
                    subList.fold(BigDecimal.ZERO) { acc, item ->
                        val amount = if ((item as? ProductItemVariant)?.details?.cardType == CoreCardTypeModel.CREDIT) {
                            (item as ProductItemVariant).preferences.visibility.shown!!.progressiveLimit ?: BigDecimal.ZERO
                        } else {
                            BigDecimal.ZERO
                        }
                        acc + amount
                    }
                MyBusinessProductTypesEnum.loans -> subList.filter { it.preferences.visibility.value }.fold(BigDecimal.ZERO) { acc, item ->
                    val amount = item.preferences.visibility.shown!!.totalAmount?.value ?: BigDecimal.ZERO

                    acc + amount
                }
                else -> BigDecimal.ZERO
            }
            iAcc + amount
        }

        return AmountModel(amount, EURO)
    }

    fun getProductsFromProfile(profile: MyBusinessProfileModel): List<HomeProductBasketModel> {
        return listOf()
    }

    /**
     * Returns null when the local source has nothing stored for this user ID.
     */
    fun getLocalProfile(userId: String): UserPrefsModel? {
        return userPrefsMyBusinessLocalDataSource.getUnfoldedProductBasket(userId)
    }

    fun postOnboardingConfiguration(onBoardingConfiguration: MyBusinessProfileModel): Result2<Done, DomainError> {
        // Replaces the whole profile with the given model. On success, the data from the server
        // response is passed through unchanged.
        return when (val result = remoteDataSource.submitProfile(getLanguage(), MyBusinessMapper.toMyBusinessProfileDTO(onBoardingConfiguration))) {
            is Success -> {
                invalidateCache()
                Result2.Success(result.data)
            }
            is Failure -> Result2.Failure(DomainError(result.error.statusCode.toString(), result.error.description.orEmpty()))
        }
    }

    companion object {
        /**
         * Every amount computed here is labelled in euros, whatever the products hold.
         */
        private val EURO = CurrencyModel.EURO
    }
}
