/*
 * Turns a map of product baskets into the ordered list of sections shown on a product display
 * options screen. buildBasketDisplays sorts the baskets by map key, gives each a localized title,
 * an enabled flag and a move event, and fills it through buildBasketItems. buildBasketItems picks
 * a per-type builder by matching the basket id against CoreBasketTypeModel names. Each per-type
 * builder reads that type's item limit and exceed message from the config and makes one item per
 * product. The implementation class holds no state and forwards every call to
 * ProductBasketDisplayHelper, passing itself so that the helper's inner calls go back through the
 * interface.
 */
package app.personaldata.display

import app.productdisplay.options.CardDisplayOptionProductItem
import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionBasketItem
import app.productdisplay.options.ProductDisplayOptionProductItem
import productoptions.ProductDisplayOptionSection
import app.resources5.LocalizedStrings
import strings.StringIds
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.model.productdisplayoptions.ProductDisplayBasketDomainType
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayOptionModel
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaGpConfigurationProduct
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatSettings
import injection.config.AppScope
import java.util.Locale

/**
 * Card baskets produce CardDisplayOptionProductItem through buildCardOption, while every other
 * basket type produces ProductDisplayOptionProductItem; buildBasketDisplays is the entry point
 * that ties the rest together.
 */
interface ProductBasketDisplayMapper {
    /**
     * Each list builder returns one item per product option of the given basket, as the helper
     * implements it.
     */
    fun buildQuavaVioItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption>

    fun buildLoanItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption>

    fun buildFundItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption>

    /**
     * Builds one card item for a single product of a card basket; idBasket is the basket's id
     * string and drives the enabled flag, the event names and the suffix.
     */
    fun buildCardOption(
        product: ProductDisplayOptionModel,
        entryMap: Map.Entry<Int, ProductDisplayBasketModel>,
        idBasket: String,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): CardDisplayOptionProductItem

    fun buildDepositItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption>

    fun buildSavingInsuranceItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption>

    /**
     * Chooses the builder for one basket from its id; buildBasketDisplays calls it once per basket
     * with that basket's map entry.
     */
    fun buildBasketItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings,
        entryMap: Map.Entry<Int, ProductDisplayBasketModel>
    ): List<ProductDisplayOption>

    /**
     * Keys of hashMap only set the section order; each value's id must be a CoreBasketTypeModel
     * constant name.
     */
    fun buildBasketDisplays(
        stringLoader: LocalizedStrings,
        hashMap: HashMap<Int, ProductDisplayBasketModel>,
        productsDisplayOptionsConfig: CurrencyFormatSettings,
        hasLorroRen: Boolean
    ): List<ProductDisplayOptionSection>

    fun buildPensionItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption>

    fun buildAccountItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption>

    /**
     * Holds the shared logic for the mapper. Public functions take the mapper as instance and call
     * its interface methods for account, card, saving product, loan, fund, deposit, pension and
     * insurance savings baskets, so an override of one of those methods changes what
     * buildBasketItems returns. Private functions are plain lookups keyed by basket id.
     */
    object ProductBasketDisplayHelper {
        // Unlike buildProductItem, the limit and exceed message always come from the card
        // settings, the item also carries the inactive flag and image URL, and order is placed
        // after the enabled flag. The suffix lowercases the basket id with Locale.ROOT, so CARD
        // becomes _card on any device locale.
        fun buildCardOption(
            instance: ProductBasketDisplayMapper,
            product: ProductDisplayOptionModel,
            entryMap: Map.Entry<Int, ProductDisplayBasketModel>,
            idBasket: String,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): CardDisplayOptionProductItem =
            CardDisplayOptionProductItem(
                product.id,
                product.alias.removeExtraSpacing(),
                productsDisplayOptionsConfig.cardMaxItems(),
                productsDisplayOptionsConfig.cardExceedMessage(),
                product.visible,
                isBasketEnabled(idBasket, productsDisplayOptionsConfig),
                product.order,
                getMoveEventName(idBasket),
                getUnlockEventName(idBasket),
                getLockEventName(idBasket),
                product.isInactive,
                product.imgAbsoluteUrl,
                "_" + idBasket.lowercase(Locale.ROOT),
                product.associateAccountNumber
            )

        // Arguments are positional, so their order must match the ProductDisplayOptionProductItem
        // constructor. The alias has removeExtraSpacing applied, and the basket id gives the
        // enabled flag, the three event names and the suffix, so every item in one basket shares
        // those values.
        private fun buildProductItem(
            product: ProductDisplayOptionModel,
            maxItems: Int,
            exceedMessage: String,
            idBasket: String,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): ProductDisplayOptionProductItem =
            ProductDisplayOptionProductItem(
                product.id,
                product.alias.removeExtraSpacing(),
                product.order,
                maxItems,
                exceedMessage,
                product.visible,
                isBasketEnabled(idBasket, productsDisplayOptionsConfig),
                getMoveEventName(idBasket),
                getUnlockEventName(idBasket),
                getLockEventName(idBasket),
                "_" + idBasket.lowercase(Locale.ROOT),
                product.associateAccountNumber
            )

        // The basket id is compared with enum constant names as exact, case-sensitive strings. An
        // id that matches none of the listed names yields an empty list; for example, a lowercase
        // card id gives no items.
        fun buildBasketItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings,
            entryMap: Map.Entry<Int, ProductDisplayBasketModel>
        ): List<ProductDisplayOption> = when (productDisplayBasketItem.id) {
            CoreBasketTypeModel.ACCOUNT.name ->
                instance.buildAccountItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            // Cards are built one product at a time through the instance, so the result has one
            // card item per product option, in the same order.
            CoreBasketTypeModel.CARD.name -> productDisplayBasketItem.productOptions.map {
                instance.buildCardOption(it, entryMap, productDisplayBasketItem.id, productsDisplayOptionsConfig)
            }
            // SAVING_PRODUCT baskets use the QuavaVio builder and its config values.
            CoreBasketTypeModel.SAVING_PRODUCT.name ->
                instance.buildQuavaVioItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            CoreBasketTypeModel.LOAN.name ->
                instance.buildLoanItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            CoreBasketTypeModel.FUND.name ->
                instance.buildFundItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            CoreBasketTypeModel.DEPOSIT.name ->
                instance.buildDepositItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            CoreBasketTypeModel.PENSION.name ->
                instance.buildPensionItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            CoreBasketTypeModel.INSURANCE_SAVINGS.name ->
                instance.buildSavingInsuranceItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            // These four types go straight to buildOptionItems rather than through the instance,
            // so no mapper override affects them.
            CoreBasketTypeModel.INSURANCE_PROTECTIONS.name -> buildOptionItems(
                productDisplayBasketItem.productOptions,
                productsDisplayOptionsConfig.insuranceProtectionsMaxItems(),
                productsDisplayOptionsConfig.insuranceProtectionsExceedMessage(),
                productDisplayBasketItem.id,
                productsDisplayOptionsConfig
            )
            // STOCK items use the stock limit and message; their event names are the share events.
            CoreBasketTypeModel.STOCK.name -> buildOptionItems(
                productDisplayBasketItem.productOptions,
                productsDisplayOptionsConfig.stockMaxItems(),
                productsDisplayOptionsConfig.stockExceedMessage(),
                productDisplayBasketItem.id,
                productsDisplayOptionsConfig
            )
            CoreBasketTypeModel.MANAGED_PORTFOLIO.name -> buildOptionItems(
                productDisplayBasketItem.productOptions,
                productsDisplayOptionsConfig.managedPortfolioMaxItems(),
                productsDisplayOptionsConfig.managedPortfolioExceedMessage(),
                productDisplayBasketItem.id,
                productsDisplayOptionsConfig
            )
            // Both portfolio types get an enabled flag from the config but null move, lock and
            // unlock event names.
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO.name -> buildOptionItems(
                productDisplayBasketItem.productOptions,
                productsDisplayOptionsConfig.notManagedPortfolioMaxItems(),
                productsDisplayOptionsConfig.notManagedPortfolioExceedMessage(),
                productDisplayBasketItem.id,
                productsDisplayOptionsConfig
            )
            else -> emptyList()
        }

        // Returns one section per basket that yields at least one product; an empty map gives an
        // empty list. hashMap is only read.
        fun buildBasketDisplays(
            instance: ProductBasketDisplayMapper,
            stringLoader: LocalizedStrings,
            hashMap: HashMap<Int, ProductDisplayBasketModel>,
            productsDisplayOptionsConfig: CurrencyFormatSettings,
            hasLorroRen: Boolean
        ): List<ProductDisplayOptionSection> {
            // Filled in sorted key order, so with keys 3, 1 and 2 the sections come out as baskets
            // 1, 2 and 3, minus any that are empty.
            val sections = ArrayList<ProductDisplayOptionSection>()
            // Baskets go in ascending key order; a basket without products is left out.
            for (entry in hashMap.entries.sortedBy { it.key }) {
                val basket = entry.value
                // The basket's domain type is copied to the section as is; only the id decides the
                // title, the builders and the flags.
                val type: ProductDisplayBasketDomainType = basket.type
                // CoreBasketTypeModel.valueOf throws IllegalArgumentException when basket.id is
                // not a constant name, which aborts the whole build. The tracking prefix wraps the
                // lowercased id, so LOAN gives basket_loan_. The product list starts empty and is
                // filled below.
                val basketItem = ProductDisplayOptionBasketItem(
                    basket.id,
                    getBasketTypeLabel(CoreBasketTypeModel.valueOf(basket.id), stringLoader).toString(),
                    type,
                    ArrayList<ProductDisplayOption>(),
                    isBasketEnabled(basket.id, productsDisplayOptionsConfig),
                    "basket_" + basket.id.lowercase(Locale.ROOT) + "_",
                    getMoveEventName(basket.id)
                )
                // The entry itself is passed along so that buildCardOption receives it for card
                // baskets.
                val items = instance.buildBasketItems(basket, productsDisplayOptionsConfig, entry)
                // Items are appended to the section's product list before the section is added, so
                // a section never appears without products.
                if (items.isNotEmpty()) {
                    basketItem.products.addAll(items)
                    sections.add(basketItem)
                }
            }
            // Sections are newly constructed on each call; nothing is cached between calls.
            return sections
        }

        // The when over the enum has no else branch, so adding a CoreBasketTypeModel constant will
        // not compile until it gets a title here. The caller converts the returned CharSequence
        // with toString.
        private fun getBasketTypeLabel(
            basketType: CoreBasketTypeModel,
            stringLoader: LocalizedStrings
        ): CharSequence = when (basketType) {
            CoreBasketTypeModel.ACCOUNT -> stringLoader.getString(StringIds.basket_title_account)
            CoreBasketTypeModel.CARD -> stringLoader.getString(StringIds.basket_title_card)
            CoreBasketTypeModel.SAVING_PRODUCT -> stringLoader.getString(StringIds.basket_title_saving_product)
            CoreBasketTypeModel.STOCK -> stringLoader.getString(StringIds.basket_title_stock)
            CoreBasketTypeModel.LOAN -> stringLoader.getString(StringIds.basket_title_loan)
            CoreBasketTypeModel.DEPOSIT -> stringLoader.getString(StringIds.basket_title_deposit)
            CoreBasketTypeModel.PENSION -> stringLoader.getString(StringIds.basket_title_pension)
            CoreBasketTypeModel.FUND -> stringLoader.getString(StringIds.basket_title_fund)
            CoreBasketTypeModel.INSURANCE_SAVINGS -> stringLoader.getString(StringIds.basket_title_insurance_savings)
            CoreBasketTypeModel.INSURANCE_PROTECTIONS -> stringLoader.getString(StringIds.basket_title_insurance_protections)
            CoreBasketTypeModel.MANAGED_PORTFOLIO -> stringLoader.getString(StringIds.basket_title_managed_portfolio)
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO -> stringLoader.getString(StringIds.basket_title_not_managed_portfolio)
        }

        // Maps products one to one and keeps their order; every item in the call shares the same
        // limit, message and basket id, and an empty product list gives an empty result. For a
        // loan basket with three products and a loanMaxItems of 5, the result is three items, each
        // holding 5 and the loan exceed message.
        private fun buildOptionItems(
            products: List<ProductDisplayOptionModel>,
            maxItems: Int,
            exceedMessage: String,
            idBasket: String,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = products.map {
            buildProductItem(it, maxItems, exceedMessage, idBasket, productsDisplayOptionsConfig)
        }

        // Each per-type builder from here on differs only in which limit and exceed message
        // accessors it reads from the config.
        fun buildFundItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = buildOptionItems(
            productDisplayBasketItem.productOptions,
            productsDisplayOptionsConfig.fundMaxItems(),
            productsDisplayOptionsConfig.fundExceedMessage(),
            productDisplayBasketItem.id,
            productsDisplayOptionsConfig
        )

        fun buildPensionItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = buildOptionItems(
            productDisplayBasketItem.productOptions,
            productsDisplayOptionsConfig.pensionMaxItems(),
            productsDisplayOptionsConfig.pensionExceedMessage(),
            productDisplayBasketItem.id,
            productsDisplayOptionsConfig
        )

        fun buildSavingInsuranceItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = buildOptionItems(
            productDisplayBasketItem.productOptions,
            productsDisplayOptionsConfig.insuranceSavingsMaxItems(),
            productsDisplayOptionsConfig.insuranceSavingsExceedMessage(),
            productDisplayBasketItem.id,
            productsDisplayOptionsConfig
        )

        fun buildAccountItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = buildOptionItems(
            productDisplayBasketItem.productOptions,
            productsDisplayOptionsConfig.accountMaxItems(),
            productsDisplayOptionsConfig.accountExceedMessage(),
            productDisplayBasketItem.id,
            productsDisplayOptionsConfig
        )

        // Loan items each carry loanMaxItems and loanExceedMessage.
        fun buildLoanItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = buildOptionItems(
            productDisplayBasketItem.productOptions,
            productsDisplayOptionsConfig.loanMaxItems(),
            productsDisplayOptionsConfig.loanExceedMessage(),
            productDisplayBasketItem.id,
            productsDisplayOptionsConfig
        )

        // The QuavaVio accessors serve baskets whose id is SAVING_PRODUCT, as dispatched in
        // buildBasketItems.
        fun buildQuavaVioItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = buildOptionItems(
            productDisplayBasketItem.productOptions,
            productsDisplayOptionsConfig.quavaVioMaxItems(),
            productsDisplayOptionsConfig.quavaVioExceedMessage(),
            productDisplayBasketItem.id,
            productsDisplayOptionsConfig
        )

        fun buildDepositItems(
            instance: ProductBasketDisplayMapper,
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> = buildOptionItems(
            productDisplayBasketItem.productOptions,
            productsDisplayOptionsConfig.depositMaxItems(),
            productsDisplayOptionsConfig.depositExceedMessage(),
            productDisplayBasketItem.id,
            productsDisplayOptionsConfig
        )

        // Returns null for MANAGED_PORTFOLIO, NOT_MANAGED_PORTFOLIO and any unknown id, so items
        // in those baskets carry no move event; STOCK uses the share event. For example, a DEPOSIT
        // basket gets MOVE_DEPOSIT.eventName, while a MANAGED_PORTFOLIO basket gets null.
        private fun getMoveEventName(basketType: String): String? = when (basketType) {
            CoreBasketTypeModel.ACCOUNT.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_ACCOUNT.eventName
            CoreBasketTypeModel.CARD.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_CARD.eventName
            CoreBasketTypeModel.SAVING_PRODUCT.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_SAVING_PRODUCT.eventName
            CoreBasketTypeModel.STOCK.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_SHARE.eventName
            CoreBasketTypeModel.LOAN.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_LOAN.eventName
            CoreBasketTypeModel.DEPOSIT.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_DEPOSIT.eventName
            CoreBasketTypeModel.PENSION.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_PENSION_PLAN.eventName
            CoreBasketTypeModel.FUND.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_FUND.eventName
            CoreBasketTypeModel.INSURANCE_SAVINGS.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_SAVING_INSURANCES.eventName
            CoreBasketTypeModel.INSURANCE_PROTECTIONS.name -> PersonalAreaGpConfigurationProduct.Event.MOVE_INSURANCE.eventName
            else -> null
        }

        // Covers the same ten basket types as getMoveEventName and gives null for the rest.
        private fun getUnlockEventName(basketType: String): String? = when (basketType) {
            CoreBasketTypeModel.ACCOUNT.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_ACCOUNT.eventName
            CoreBasketTypeModel.CARD.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_CARD.eventName
            CoreBasketTypeModel.SAVING_PRODUCT.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_SAVING_PRODUCT.eventName
            CoreBasketTypeModel.STOCK.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_SHARE.eventName
            CoreBasketTypeModel.LOAN.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_LOAN.eventName
            CoreBasketTypeModel.DEPOSIT.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_DEPOSIT.eventName
            CoreBasketTypeModel.PENSION.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_PENSION_PLAN.eventName
            CoreBasketTypeModel.FUND.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_FUND.eventName
            CoreBasketTypeModel.INSURANCE_SAVINGS.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_SAVING_INSURANCES.eventName
            CoreBasketTypeModel.INSURANCE_PROTECTIONS.name -> PersonalAreaGpConfigurationProduct.Event.UNLOCK_INSURANCES.eventName
            else -> null
        }

        // This lookup is also null for both portfolio types and for unknown ids.
        private fun getLockEventName(basketType: String): String? = when (basketType) {
            CoreBasketTypeModel.ACCOUNT.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_ACCOUNT.eventName
            CoreBasketTypeModel.CARD.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_CARD.eventName
            CoreBasketTypeModel.SAVING_PRODUCT.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_SAVING_PRODUCT.eventName
            CoreBasketTypeModel.STOCK.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_SHARE.eventName
            CoreBasketTypeModel.LOAN.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_LOAN.eventName
            CoreBasketTypeModel.DEPOSIT.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_DEPOSIT.eventName
            CoreBasketTypeModel.PENSION.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_PENSION_PLAN.eventName
            CoreBasketTypeModel.FUND.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_FUND.eventName
            CoreBasketTypeModel.INSURANCE_SAVINGS.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_SAVING_INSURANCE.eventName
            CoreBasketTypeModel.INSURANCE_PROTECTIONS.name -> PersonalAreaGpConfigurationProduct.Event.LOCK_INSURANCE.eventName
            else -> null
        }

        // Unlike the event lookups, all twelve basket types have a config flag here, and an
        // unknown id is treated as disabled. SAVING_PRODUCT reads the QuavaVio flag. A section and
        // each of its items get the same flag, because both call this with the basket id.
        private fun isBasketEnabled(
            basketType: String,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): Boolean = when (basketType) {
            CoreBasketTypeModel.ACCOUNT.name -> productsDisplayOptionsConfig.isAccountEnabled()
            CoreBasketTypeModel.CARD.name -> productsDisplayOptionsConfig.isCardEnabled()
            CoreBasketTypeModel.SAVING_PRODUCT.name -> productsDisplayOptionsConfig.isQuavaVioEnabled()
            CoreBasketTypeModel.LOAN.name -> productsDisplayOptionsConfig.isLoanEnabled()
            CoreBasketTypeModel.DEPOSIT.name -> productsDisplayOptionsConfig.isDepositEnabled()
            CoreBasketTypeModel.PENSION.name -> productsDisplayOptionsConfig.isPensionEnabled()
            CoreBasketTypeModel.FUND.name -> productsDisplayOptionsConfig.isFundEnabled()
            CoreBasketTypeModel.INSURANCE_SAVINGS.name -> productsDisplayOptionsConfig.isInsuranceSavingsEnabled()
            CoreBasketTypeModel.INSURANCE_PROTECTIONS.name -> productsDisplayOptionsConfig.isInsuranceProtectionsEnabled()
            CoreBasketTypeModel.STOCK.name -> productsDisplayOptionsConfig.isStockEnabled()
            CoreBasketTypeModel.MANAGED_PORTFOLIO.name -> productsDisplayOptionsConfig.isManagedPortfolioEnabled()
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO.name -> productsDisplayOptionsConfig.isNotManagedPortfolioEnabled()
            else -> false
        }
    }

    /**
     * Anvil contributes this class as the ProductBasketDisplayMapper binding in the AppScope
     * graph. It keeps no fields, and every override forwards to the helper with this, so helper
     * calls made through instance come back to these overrides.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class ProductBasketDisplayMapperImpl : ProductBasketDisplayMapper {
        /**
         * SAVING_PRODUCT baskets reach this override through the helper's dispatch.
         */
        override fun buildQuavaVioItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildQuavaVioItems(this, productDisplayBasketItem, productsDisplayOptionsConfig)

        override fun buildLoanItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildLoanItems(this, productDisplayBasketItem, productsDisplayOptionsConfig)

        override fun buildFundItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildFundItems(this, productDisplayBasketItem, productsDisplayOptionsConfig)

        /**
         * entryMap and idBasket are passed through unchanged to the helper.
         */
        override fun buildCardOption(
            product: ProductDisplayOptionModel,
            entryMap: Map.Entry<Int, ProductDisplayBasketModel>,
            idBasket: String,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): CardDisplayOptionProductItem =
            ProductBasketDisplayHelper.buildCardOption(this, product, entryMap, idBasket, productsDisplayOptionsConfig)

        override fun buildDepositItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildDepositItems(this, productDisplayBasketItem, productsDisplayOptionsConfig)

        override fun buildSavingInsuranceItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildSavingInsuranceItems(this, productDisplayBasketItem, productsDisplayOptionsConfig)

        /**
         * Passing this makes the helper's type dispatch call this class's overrides for account,
         * card and the other routed types.
         */
        override fun buildBasketItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings,
            entryMap: Map.Entry<Int, ProductDisplayBasketModel>
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildBasketItems(this, productDisplayBasketItem, productsDisplayOptionsConfig, entryMap)

        /**
         * Forwards every argument unchanged to the helper's buildBasketDisplays.
         */
        override fun buildBasketDisplays(
            stringLoader: LocalizedStrings,
            hashMap: HashMap<Int, ProductDisplayBasketModel>,
            productsDisplayOptionsConfig: CurrencyFormatSettings,
            hasLorroRen: Boolean
        ): List<ProductDisplayOptionSection> =
            ProductBasketDisplayHelper.buildBasketDisplays(
                this,
                stringLoader,
                hashMap,
                productsDisplayOptionsConfig,
                hasLorroRen
            )

        /**
         * Pension baskets reach the helper directly; their event names are the pension plan
         * events.
         */
        override fun buildPensionItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildPensionItems(this, productDisplayBasketItem, productsDisplayOptionsConfig)

        /**
         * Account items come from the helper's buildAccountItems, which is reached both directly
         * and through buildBasketItems for ACCOUNT baskets.
         */
        override fun buildAccountItems(
            productDisplayBasketItem: ProductDisplayBasketModel,
            productsDisplayOptionsConfig: CurrencyFormatSettings
        ): List<ProductDisplayOption> =
            ProductBasketDisplayHelper.buildAccountItems(this, productDisplayBasketItem, productsDisplayOptionsConfig)
    }
}
