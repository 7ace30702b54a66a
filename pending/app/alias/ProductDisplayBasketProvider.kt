/*
 * Builds the ordered product baskets for display-option settings from the stored user preferences
 * and the session's global position data. getBasketProducts picks the basket order for the user's
 * type, and buildBaskets turns each basket type into a model keyed by its position.
 * buildBasketEntries maps the matching session list into entries through entryDisplayOptions or
 * cardDisplayOptions. Each entry is joined with its stored preference by product id, or falls back
 * to visible with order -1 when there is none. Nothing is cached, so every call reads both stores
 * again.
 */
package app.alias

import app.basket.products.BasketProductsSource
import injection.config.AppScope
import app.images.CardImageProvider
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import com.calnono.one.data.feature.product.ProductBasketTypeDTO
import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.domain.model.productdisplayoptions.ProductDisplayBasketDomainType
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayOptionModel
import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Scoped to AppScope and contributed as the BasketProductsSource binding there, so code asking for
 * that interface in this scope receives this class.
 */
@AppScope
@ContributesBinding(AppScope::class)
class ProductDisplayBasketProvider @Inject constructor(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val sessionLocalDataSource: PolandSessionState,
    private val productLogoProvider: CardImageProvider,
) : BasketProductsSource {

    /**
     * The second value is true only when the stored per-product preference map is empty, which
     * means every entry in the baskets was built from the default visibility and order.
     */
    override fun getBasketProducts(): Pair<HashMap<Int, ProductDisplayBasketModel>, Boolean> =
        buildBaskets(
            productBasketsOrder = basketsOrder(),
            isUserPB = userPrefsLocalDataSource.userPref.isUserPB,
            pgData = sessionLocalDataSource.dorsaVikData.globalPosition,
            pgProductsPref = userPrefsLocalDataSource.userPref.pgProductsPref,
        ) to userPrefsLocalDataSource.userPref.pgProductsPref.isEmpty()

    /**
     * Returns the stored order for the user's type; it may be null, and buildBaskets then uses the
     * default order for that same type.
     */
    private fun basketsOrder(): List<ProductBasketTypeDTO>? =
        if (userPrefsLocalDataSource.userPref.isUserPB) {
            userPrefsLocalDataSource.userPref.pbBasketsOrder
        } else {
            userPrefsLocalDataSource.userPref.retailBasketsOrder
        }

    private fun buildBaskets(
        productBasketsOrder: List<ProductBasketTypeDTO>?,
        isUserPB: Boolean,
        pgData: PolandPGDTO,
        pgProductsPref: Map<String, ProductDisplayOptionDTO>,
    ): HashMap<Int, ProductDisplayBasketModel> {
        // Only null falls back to a default order; a stored but empty list is used as it is and
        // yields an empty map.
        val orderedTypes = productBasketsOrder ?: if (isUserPB) {
            ProductBasketTypeDTO.defaultPbOrder
        } else {
            ProductBasketTypeDTO.defaultRetailOrder
        }
        // The map key is the basket's position in the order, so an order of [CARD, ACCOUNT] gives
        // 0 -> CARD basket and 1 -> ACCOUNT basket, with the enum name as title.
        return orderedTypes
            .foldIndexed(HashMap()) { index, basketSpecs, basketType ->
                basketSpecs[index] = ProductDisplayBasketModel(
                    title = basketType.name,
                    type = basketType.toDomainType(),
                    entries = buildBasketEntries(
                        basketType = basketType,
                        pgData = pgData,
                        pgProductsPref = pgProductsPref,
                    ).sortedWith(BasketOrderComparator()),
                )
                // foldIndexed passes this return value to the next step as the accumulator, so the
                // same map is filled and returned.
                basketSpecs
            }
    }

    /**
     * Sorts entries ascending by order. Entries without a stored preference get -1, so they come
     * before any entry with a stored order of 0 or more. sortedWith is stable, so equal orders
     * keep the order of the session list.
     */
    private class BasketOrderComparator<T : ProductDisplayOptionModel> : Comparator<T> {
        override fun compare(a: T, b: T): Int =
            (a.order.compareTo(b.order))
    }

    /**
     * The when covers every basket type, so a new enum value will not compile until it is handled
     * here.
     */
    private fun buildBasketEntries(
        basketType: ProductBasketTypeDTO,
        pgData: PolandPGDTO,
        pgProductsPref: Map<String, ProductDisplayOptionDTO>,
    ): List<ProductDisplayOptionModel> =
        when (basketType) {
            // Accounts and deposits take their key from accountNumber, while loans, funds and
            // savings use number; AccountTransaction gives all of them one shape for
            // entryDisplayOptions.
            ProductBasketTypeDTO.ACCOUNT -> {
                entryDisplayOptions(
                    pgList = pgData.accountsList?.map { entry ->
                        AccountTransaction(
                            id = entry.accountId.id,
                            name = entry.name.userDefined,
                            accountKey = entry.accountNumber,
                        )
                    },
                    pgProductsPref = pgProductsPref,
                )
            }
            // Cards keep their own DTO because their entries also need a blocked flag and a logo.
            ProductBasketTypeDTO.CARD -> {
                cardDisplayOptions(
                    pgList = pgData.cardsList,
                    pgProductsPref = pgProductsPref,
                )
            }
            ProductBasketTypeDTO.LOAN -> {
                entryDisplayOptions(
                    pgList = pgData.loansList?.map { entry ->
                        AccountTransaction(
                            id = entry.accountId.id,
                            name = entry.name.userDefined,
                            accountKey = entry.number,
                        )
                    },
                    pgProductsPref = pgProductsPref,
                )
            }
            ProductBasketTypeDTO.DEPOSIT -> {
                entryDisplayOptions(
                    pgList = pgData.depositsList?.map { entry ->
                        AccountTransaction(
                            id = entry.accountId.id,
                            name = entry.name.userDefined,
                            accountKey = entry.accountNumber,
                        )
                    },
                    pgProductsPref = pgProductsPref,
                )
            }
            ProductBasketTypeDTO.FUND -> {
                entryDisplayOptions(
                    pgList = pgData.investmentsList?.map { entry ->
                        AccountTransaction(
                            id = entry.accountId.id,
                            name = entry.name.userDefined,
                            accountKey = entry.number,
                        )
                    },
                    pgProductsPref = pgProductsPref,
                )
            }
            // Insurance entries use detailsUrl as their id, so their preferences are looked up
            // under that value, and a missing policy number becomes an empty key.
            ProductBasketTypeDTO.INSURANCE_PROTECTIONS -> {
                entryDisplayOptions(
                    pgList = pgData.insurancesList?.map { entry ->
                        AccountTransaction(
                            id = entry.detailsUrl,
                            name = entry.policyName,
                            accountKey = entry.policyNumber.orEmpty(),
                        )
                    },
                    pgProductsPref = pgProductsPref,
                )
            }
            ProductBasketTypeDTO.SAVING_PRODUCT -> {
                entryDisplayOptions(
                    pgList = pgData.savingsList?.map { entry ->
                        AccountTransaction(
                            id = entry.accountId.id,
                            name = entry.name.userDefined,
                            accountKey = entry.number,
                        )
                    },
                    pgProductsPref = pgProductsPref,
                )
            }
            // These types still get a basket in buildBaskets, just with no entries.
            ProductBasketTypeDTO.MANAGED_PORTFOLIO,
            ProductBasketTypeDTO.NOT_MANAGED_PORTFOLIO,
            ProductBasketTypeDTO.PENSION,
            ProductBasketTypeDTO.STOCK,
            ProductBasketTypeDTO.INSURANCE_SAVINGS,
            -> emptyList()
        }

    /**
     * A null session list gives an empty list. For example, an entry with id "A" and a stored
     * preference of hidden at order 2 becomes isVisible false with order 2, and an id that has no
     * preference becomes visible with order -1.
     */
    private fun entryDisplayOptions(
        pgList: List<AccountTransaction>?,
        pgProductsPref: Map<String, ProductDisplayOptionDTO>,
    ): List<ProductDisplayOptionModel> =
        pgList?.map { entry ->
            pgProductsPref[entry.id].let { productPref ->
                ProductDisplayOptionModel(
                    id = entry.id,
                    productName = entry.name,
                    productKey = entry.accountKey,
                    isVisible = productPref?.isVisible ?: true,
                    order = productPref?.order ?: -1,
                )
            }
        }.orEmpty()

    /**
     * Card preferences are keyed by productId.id. A card counts as blocked for any status other
     * than ACTIVE, a missing name becomes an empty string, and the logo URL is requested at
     * miniature size for the card's product code.
     */
    private fun cardDisplayOptions(
        pgList: List<PolandCardDTO>?,
        pgProductsPref: Map<String, ProductDisplayOptionDTO>,
    ): List<ProductDisplayOptionModel> =
        pgList?.map { entry ->
            pgProductsPref[entry.productId.id].let { productPref ->
                ProductDisplayOptionModel(
                    id = entry.productId.id,
                    productName = entry.name?.userDefined.orEmpty(),
                    productKey = entry.maskedPan,
                    isVisible = productPref?.isVisible ?: true,
                    order = productPref?.order ?: -1,
                    isBlocked = entry.generalStatus != CardStatus.ACTIVE,
                    productLogo = productLogoProvider.getCardImageUrl(
                        productCode = entry.productCode,
                        size = CardImageSizeModel.MINIATURE,
                    ),
                )
            }
        }.orEmpty()

    /**
     * Maps each basket type to the domain value of the same name; the exhaustive when makes a new
     * enum value a compile error here.
     */
    private fun ProductBasketTypeDTO.toDomainType(): ProductDisplayBasketDomainType {
        return when (this) {
            ProductBasketTypeDTO.ACCOUNT -> ProductDisplayBasketDomainType.ACCOUNT
            ProductBasketTypeDTO.CARD -> ProductDisplayBasketDomainType.CARD
            ProductBasketTypeDTO.FUND -> ProductDisplayBasketDomainType.FUND
            ProductBasketTypeDTO.STOCK -> ProductDisplayBasketDomainType.STOCK
            ProductBasketTypeDTO.LOAN -> ProductDisplayBasketDomainType.LOAN
            ProductBasketTypeDTO.DEPOSIT -> ProductDisplayBasketDomainType.DEPOSIT
            ProductBasketTypeDTO.PENSION -> ProductDisplayBasketDomainType.PENSION
            ProductBasketTypeDTO.NOT_MANAGED_PORTFOLIO -> ProductDisplayBasketDomainType.NOT_MANAGED_PORTFOLIO
            ProductBasketTypeDTO.MANAGED_PORTFOLIO -> ProductDisplayBasketDomainType.MANAGED_PORTFOLIO
            ProductBasketTypeDTO.INSURANCE_SAVINGS -> ProductDisplayBasketDomainType.INSURANCE_SAVINGS
            ProductBasketTypeDTO.INSURANCE_PROTECTIONS -> ProductDisplayBasketDomainType.INSURANCE_PROTECTIONS
            ProductBasketTypeDTO.SAVING_PRODUCT -> ProductDisplayBasketDomainType.SAVING_PRODUCT
        }
    }

    /**
     * Holds the fields that entryDisplayOptions needs, so each session DTO type can be mapped into
     * one shape.
     */
    private data class AccountTransaction(
        val id: String,
        val name: String,
        val accountKey: String,
    )

}
