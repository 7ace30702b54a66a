/*
 * Holds the string tag identifiers that name the elements of a product overview layout: offer
 * cards per product, basket section headers, item rows, section footers, and the other-cards and
 * other-accounts sections. Each sealed class fixes the set of elements one kind of block has. Each
 * object nested in it supplies the tags for one product, so a consumer picks an object and reads
 * its fields. No class has methods or mutable state, and every value is a constant set at
 * construction, so there is no call order to keep. Unset optional fields hold an empty string or
 * null, depending on the class.
 */
package productlayout

/**
 * Base type whose only state is the layout string given to its constructor. The objects nested in
 * BasketTags, from FundTagSuffixes to FinancingTooltipTags, extend it. The other nested classes
 * are not subtypes of OfferCard and are reached only by qualified names such as
 * OfferCard.BasketTags.StockTags. None is declared inner, so none needs an OfferCard instance.
 */
sealed class OfferCard(val layout: CharSequence) {

    /**
     * Empty, but it gives OfferCard.Companion as a receiver on which extension functions and
     * properties can be declared, so they read as OfferCard.something at the call site.
     */
    companion object {}

    /**
     * Tag set for one product's offer card. icon, name, subName, mainFieldLabel, mainFieldQuantity
     * and button have no default and must be given; every other field falls back to an empty
     * string when an object leaves it out. Objects pass icon by position and the rest by name, so
     * moving icon from first place would bind each object's first argument to whichever field then
     * comes first.
     */
    sealed class OfferCardTexts(
            val icon: CharSequence,
            val piggyIcon: CharSequence = "",
            val name: CharSequence,
            val subName: CharSequence,
            val mainFieldLabel: CharSequence,
            val mainFieldQuantity: CharSequence,
            val basketMovements: CharSequence = "",
            val extraFieldLabel: CharSequence = "",
            val extraFieldQuantity: CharSequence = "",
            val secondExtraFieldLabel: CharSequence = "",
            val secondExtraFieldQuantity: CharSequence = "",
            val status: CharSequence = "",
            val action: CharSequence = "",
            val button: CharSequence
    ) {

        /**
         * Beyond the required fields it sets only the extraField pair, so piggyIcon,
         * basketMovements, status, action and both secondExtraField fields stay empty. Label tags
         * end in Label, while quantity tags put Quantity before the field part:
         * simpleGpStocksExtraFieldLabel pairs with simpleGpStocksQuantityExtraField.
         */
        object OfferCardTagSet : OfferCardTexts(
                "simpleGpStocksIcon",
                name = "simpleGpStocksName",
                subName = "simpleGpStocksSubname",
                mainFieldLabel = "simpleGpStocksQuantityLabel",
                mainFieldQuantity = "simpleGpStocksQuantity",
                extraFieldLabel = "simpleGpStocksExtraFieldLabel",
                extraFieldQuantity = "simpleGpStocksQuantityExtraField",
                button = "simpleGpStocksButton"
        )

        /**
         * Sets basketMovements, the extraField pair, status and action. It is the only object that
         * sets action, and one of two, with LoanTexts, that set status.
         */
        object CardTexts : OfferCardTexts(
                "simpleGpCardsIcon",
                name = "simpleGpCardsName",
                subName = "simpleGpCardsSubname",
                mainFieldLabel = "simpleGpCardsQuantityLabel",
                mainFieldQuantity = "simpleGpCardsQuantity",
                basketMovements = "simpleGpCardsBasketMovements",
                extraFieldLabel = "simpleGpCardsExtraFieldLabel",
                extraFieldQuantity = "simpleGpCardsQuantityExtraField",
                status = "simpleGpCardsStatus",
                action = "simpleGpCardsActions",
                button = "simpleGpCardsButton"
        )

        /**
         * Its tags use the simpleGpRallaTix stem rather than the object's name, so a text search
         * by object name will not reach them.
         */
        object QuavaVioTexts : OfferCardTexts(
                "simpleGpRallaTixIcon",
                name = "simpleGpRallaTixName",
                subName = "simpleGpRallaTixSubname",
                mainFieldLabel = "simpleGpRallaTixQuantityLabel",
                mainFieldQuantity = "simpleGpRallaTixQuantity",
                extraFieldLabel = "simpleGpRallaTixBalanceInclPendingLabel",
                extraFieldQuantity = "simpleGpRallaTixQuantityBalanceInclPending",
                button = "simpleGpRallaTixButton"
        )

        /**
         * Same field set as OfferCardTagSet under the simpleGpPortfolioNoManaged stem. The header
         * and item tags for this portfolio use PortfolioNotManaged instead, so neither stem can be
         * derived from the other.
         */
        object NotManagedPortfolioTags : OfferCardTexts(
                "simpleGpPortfolioNoManagedIcon",
                name = "simpleGpPortfolioNoManagedName",
                subName = "simpleGpPortfolioNoManagedSubname",
                mainFieldLabel = "simpleGpPortfolioNoManagedQuantityLabel",
                mainFieldQuantity = "simpleGpPortfolioNoManagedQuantity",
                extraFieldLabel = "simpleGpPortfolioNoManagedExtraFieldLabel",
                extraFieldQuantity = "simpleGpPortfolioNoManagedQuantityExtraField",
                button = "simpleGpPortfolioNoManagedButton"
        )

        /**
         * Same field set as NotManagedPortfolioTags, under the simpleGpPortfolioManaged stem.
         */
        object ManagedPortfolioTags : OfferCardTexts(
                "simpleGpPortfolioManagedIcon",
                name = "simpleGpPortfolioManagedName",
                subName = "simpleGpPortfolioManagedSubname",
                mainFieldLabel = "simpleGpPortfolioManagedQuantityLabel",
                mainFieldQuantity = "simpleGpPortfolioManagedQuantity",
                extraFieldLabel = "simpleGpPortfolioManagedExtraFieldLabel",
                extraFieldQuantity = "simpleGpPortfolioManagedQuantityExtraField",
                button = "simpleGpPortfolioManagedButton"
        )

        /**
         * Uses the plural Pensions stem, as the pension header and footer tags also do, while
         * PensionItemTags uses the singular Pension.
         */
        object PensionTexts : OfferCardTexts(
                "simpleGpPensionsIcon",
                name = "simpleGpPensionsName",
                subName = "simpleGpPensionsSubname",
                mainFieldLabel = "simpleGpPensionsQuantityLabel",
                mainFieldQuantity = "simpleGpPensionsQuantity",
                extraFieldLabel = "simpleGpPensionsExtraFieldLabel",
                extraFieldQuantity = "simpleGpPensionsQuantityExtraField",
                button = "simpleGpPensionsButton"
        )


        /**
         * One of two objects, with AccountTexts, that set the secondExtraField pair. It also sets
         * status but leaves basketMovements and action empty.
         */
        object LoanTexts : OfferCardTexts(
                "simpleGpLoansIcon",
                name = "simpleGpLoansName",
                subName = "simpleGpLoansSubname",
                mainFieldLabel = "simpleGpLoansQuantityLabel",
                mainFieldQuantity = "simpleGpLoansQuantity",
                extraFieldLabel = "simpleGpLoansExtraFieldLabel",
                extraFieldQuantity = "simpleGpLoansQuantityExtraField",
                secondExtraFieldLabel = "simpleGpLoansSecondExtraFieldLabel",
                secondExtraFieldQuantity = "simpleGpLoansQuantitySecondExtraField",
                status = "simpleGpLoansStatus",
                button = "simpleGpLoansButton"
        )

        /**
         * Plain card with only the extraField pair set, under the simpleGpInsuranceSavings stem.
         */
        object InsuranceSavingTexts : OfferCardTexts(
                "simpleGpInsuranceSavingsIcon",
                name = "simpleGpInsuranceSavingsName",
                subName = "simpleGpInsuranceSavingsSubname",
                mainFieldLabel = "simpleGpInsuranceSavingsQuantityLabel",
                mainFieldQuantity = "simpleGpInsuranceSavingsQuantity",
                extraFieldLabel = "simpleGpInsuranceSavingsExtraFieldLabel",
                extraFieldQuantity = "simpleGpInsuranceSavingsQuantityExtraField",
                button = "simpleGpInsuranceSavingsButton"
        )

        /**
         * Plain card with only the extraField pair set, under the simpleGpInsuranceProtection
         * stem.
         */
        object InsuranceProtectionTexts : OfferCardTexts(
                "simpleGpInsuranceProtectionIcon",
                name = "simpleGpInsuranceProtectionName",
                subName = "simpleGpInsuranceProtectionSubname",
                mainFieldLabel = "simpleGpInsuranceProtectionQuantityLabel",
                mainFieldQuantity = "simpleGpInsuranceProtectionQuantity",
                extraFieldLabel = "simpleGpInsuranceProtectionExtraFieldLabel",
                extraFieldQuantity = "simpleGpInsuranceProtectionQuantityExtraField",
                button = "simpleGpInsuranceProtectionButton"
        )

        /**
         * Same field set as PensionTexts, under the simpleGpFunds stem.
         */
        object FundTexts : OfferCardTexts(
                "simpleGpFundsIcon",
                name = "simpleGpFundsName",
                subName = "simpleGpFundsSubname",
                mainFieldLabel = "simpleGpFundsQuantityLabel",
                mainFieldQuantity = "simpleGpFundsQuantity",
                extraFieldLabel = "simpleGpFundsExtraFieldLabel",
                extraFieldQuantity = "simpleGpFundsQuantityExtraField",
                button = "simpleGpFundsButton"
        )

        /**
         * The only object that sets piggyIcon and the only one that leaves the extraField pair
         * empty. Its one other optional field is basketMovements. The piggyIcon tag is the icon
         * tag with Bank appended.
         */
        object DigitalStockAccountTexts : OfferCardTexts(
                "simpleGpDigitalStockAccountsIcon",
                piggyIcon = "simpleGpDigitalStockAccountsIconBank",
                name = "simpleGpDigitalStockAccountsName",
                subName = "simpleGpDigitalStockAccountsSubname",
                mainFieldLabel = "simpleGpDigitalStockAccountsQuantityLabel",
                mainFieldQuantity = "simpleGpDigitalStockAccountsQuantity",
                basketMovements = "simpleGpDigitalStockAccountsBasketMovements",
                button = "simpleGpDigitalStockAccountsButton"
        )

        /**
         * Uses the singular simpleGpDeposit stem, while DepositFooterTags uses the plural
         * Deposits.
         */
        object DepositTexts : OfferCardTexts(
                "simpleGpDepositIcon",
                name = "simpleGpDepositName",
                subName = "simpleGpDepositSubname",
                mainFieldLabel = "simpleGpDepositQuantityLabel",
                mainFieldQuantity = "simpleGpDepositQuantity",
                extraFieldLabel = "simpleGpDepositExtraFieldLabel",
                extraFieldQuantity = "simpleGpDepositQuantityExtraField",
                button = "simpleGpDepositButton"
        )

        /**
         * Sets every optional field except piggyIcon, status and action. Like QuavaVioTexts,
         * its extraField pair uses the BalanceInclPending tags instead of the ExtraField ones.
         */
        object AccountTexts : OfferCardTexts(
                "simpleGpAccountsIcon",
                name = "simpleGpAccountsName",
                subName = "simpleGpAccountsSubname",
                mainFieldLabel = "simpleGpAccountsQuantityLabel",
                mainFieldQuantity = "simpleGpAccountsQuantity",
                basketMovements = "simpleGpAccountsBasketMovements",
                extraFieldLabel = "simpleGpAccountsBalanceInclPendingLabel",
                extraFieldQuantity = "simpleGpAccountsQuantityBalanceInclPending",
                secondExtraFieldLabel = "simpleGpAccountsOverdraftLabel",
                secondExtraFieldQuantity = "simpleGpAccountsQuantityOverdraft",
                button = "simpleGpAccountsButton"
        )

    }

    /**
     * Tag set for a product section header in the basket: name, total label and amount, arrow,
     * view and currency, all required. Each object extending BasketTags maps currency to a tag
     * ending in HeaderMultipleCurrency. The sealed classes declared inside it are separate
     * hierarchies, not subtypes of BasketTags.
     */
    sealed class BasketTags(val name: CharSequence,
                            val totalLabel: CharSequence,
                            val totalAmount: CharSequence,
                            val arrow: CharSequence,
                            val view: CharSequence,
                            val currency: CharSequence) {

        /**
         * Extends OfferCard rather than BasketTags, so it carries only a layout value and none of
         * the six header fields. The same holds for each object down to FinancingTooltipTags. Its
         * layout is the bare word Closed, unlike the dorteNor-prefixed layouts that follow.
         */
        object FundTagSuffixes : OfferCard("Closed")
        /**
         * Also a plain OfferCard with a bare-word layout, Opened.
         */
        object DepositTagSuffixes : OfferCard("Opened")
        object PrepaidCardTags : OfferCard("dorteNorPrepaidCard")
        object CreditCardTags : OfferCard("dorteNorCreditCard")
        /**
         * Carries the dorteNorDebitCard layout. Match on the value as it stands, not on the
         * object's name.
         */
        object FundSectionTags : OfferCard("dorteNorDebitCard")
        object FinancingTooltipTags : OfferCard("dorteNorYourMoneyFinancingTooltip")

        /**
         * Header objects all follow the dorteNor<Product>Header<Field> naming. Lookups that build
         * tags from that pattern rely on it.
         */
        object StockTags : BasketTags(
                name = "dorteNorStockHeaderName",
                totalLabel = "dorteNorStockHeaderTotalLabel",
                totalAmount = "dorteNorStockHeaderTotalAmount",
                arrow = "dorteNorStockHeaderArrow",
                view = "dorteNorStockHeaderView",
                currency = "dorteNorStockHeaderMultipleCurrency")

        /**
         * Header tags under the dorteNorRallaTix stem. QuavaVioTexts uses the same RallaTix stem,
         * while QuavaVioItemTags uses QuavaVio, so the header stem cannot be built from the item
         * stem.
         */
        object RallaTixTags : BasketTags(
                name = "dorteNorRallaTixHeaderName",
                totalLabel = "dorteNorRallaTixHeaderTotalLabel",
                totalAmount = "dorteNorRallaTixHeaderTotalAmount",
                arrow = "dorteNorRallaTixHeaderArrow",
                view = "dorteNorRallaTixHeaderView",
                currency = "dorteNorRallaTixHeaderMultipleCurrency")

        /**
         * Uses PortfolioNotManaged, matching NotManagedPortfolioItemTags. It matches neither the
         * NoManaged stem of NotManagedPortfolioTags nor the Porfolio spelling of its footer.
         */
        object PortfolioNotManagedTags : BasketTags(
                name = "dorteNorPortfolioNotManagedHeaderName",
                totalLabel = "dorteNorPortfolioNotManagedHeaderTotalLabel",
                totalAmount = "dorteNorPortfolioNotManagedHeaderTotalAmount",
                arrow = "dorteNorPortfolioNotManagedHeaderArrow",
                view = "dorteNorPortfolioNotManagedHeaderView",
                currency = "dorteNorPortfolioNotManagedHeaderMultipleCurrency")

        object PortfolioManagedTags : BasketTags(
                name = "dorteNorPortfolioManagedHeaderName",
                totalLabel = "dorteNorPortfolioManagedHeaderTotalLabel",
                totalAmount = "dorteNorPortfolioManagedHeaderTotalAmount",
                arrow = "dorteNorPortfolioManagedHeaderArrow",
                view = "dorteNorPortfolioManagedHeaderView",
                currency = "dorteNorPortfolioManagedHeaderMultipleCurrency")

        object PensionTags : BasketTags(
                name = "dorteNorPensionsHeaderName",
                totalLabel = "dorteNorPensionsHeaderTotalLabel",
                totalAmount = "dorteNorPensionsHeaderTotalAmount",
                arrow = "dorteNorPensionsHeaderArrow",
                view = "dorteNorPensionsHeaderView",
                currency = "dorteNorPensionsHeaderMultipleCurrency")

        /**
         * Plural Loans stem, shared with LoanTexts and both loan footer objects, while
         * LoanItemTags uses the singular Loan.
         */
        object LoanTags : BasketTags(
                name = "dorteNorLoansHeaderName",
                totalLabel = "dorteNorLoansHeaderTotalLabel",
                totalAmount = "dorteNorLoansHeaderTotalAmount",
                arrow = "dorteNorLoansHeaderArrow",
                view = "dorteNorLoansHeaderView",
                currency = "dorteNorLoansHeaderMultipleCurrency")

        /**
         * Plural InsuranceSavings stem, while InsuranceSavingFooterTags and
         * InsuranceSavingItemTags use the singular InsuranceSaving.
         */
        object InsuranceSavingTags : BasketTags(
                name = "dorteNorInsuranceSavingsHeaderName",
                totalLabel = "dorteNorInsuranceSavingsHeaderTotalLabel",
                totalAmount = "dorteNorInsuranceSavingsHeaderTotalAmount",
                arrow = "dorteNorInsuranceSavingsHeaderArrow",
                view = "dorteNorInsuranceSavingsHeaderView",
                currency = "dorteNorInsuranceSavingsHeaderMultipleCurrency"
        )

        /**
         * The InsuranceProtection stem is spelled the same in this header, in
         * InsuranceProtectionTexts and in InsuranceProtectionItemTags.
         */
        object InsuranceProtectionTags : BasketTags(
                name = "dorteNorInsuranceProtectionHeaderName",
                totalLabel = "dorteNorInsuranceProtectionHeaderTotalLabel",
                totalAmount = "dorteNorInsuranceProtectionHeaderTotalAmount",
                arrow = "dorteNorInsuranceProtectionHeaderArrow",
                view = "dorteNorInsuranceProtectionHeaderView",
                currency = "dorteNorInsuranceProtectionHeaderMultipleCurrency"
        )

        /**
         * Its stem is dorteNorFounds, while FundFooterTags uses Funds and FundItemTags uses Fund,
         * so fund tags cannot be built from one shared stem.
         */
        object FundTags : BasketTags(
                name = "dorteNorFoundsHeaderName",
                totalLabel = "dorteNorFoundsHeaderTotalLabel",
                totalAmount = "dorteNorFoundsHeaderTotalAmount",
                arrow = "dorteNorFoundsHeaderArrow",
                view = "dorteNorFoundsHeaderView",
                currency = "dorteNorFoundsHeaderMultipleCurrency"
        )

        /**
         * Singular Deposit stem, as in DepositItemTags, while DepositFooterTags uses Deposits.
         */
        object DepositTags : BasketTags(
                name = "dorteNorDepositHeaderName",
                totalLabel = "dorteNorDepositHeaderTotalLabel",
                totalAmount = "dorteNorDepositHeaderTotalAmount",
                arrow = "dorteNorDepositHeaderArrow",
                view = "dorteNorDepositHeaderView",
                currency = "dorteNorDepositHeaderMultipleCurrency"
        )

        /**
         * Header tag set for a section that also shows transaction counts and movements. It is
         * nested in BasketTags but does not extend it, so it cannot be passed where BasketTags is
         * expected. Its currency tag lives in a field named multipleCurrency instead of currency.
         */
        sealed class SectionHeaderTags(val name: CharSequence,
                                       val transactionsCount: CharSequence,
                                       val transactionsMovements: CharSequence,
                                       val totalLabel: CharSequence,
                                       val totalAmount: CharSequence,
                                       val arrow: CharSequence,
                                       val view: CharSequence,
                                       val multipleCurrency: CharSequence) {
            // Each tag is dorteNorAccountHeader followed by the field name with its first letter
            // capitalised; for example, totalAmount gives dorteNorAccountHeaderTotalAmount.
            object AccountHeaderTags : SectionHeaderTags(
                    name = "dorteNorAccountHeaderName",
                    transactionsCount = "dorteNorAccountHeaderTransactionsCount",
                    transactionsMovements = "dorteNorAccountHeaderTransactionsMovements",
                    totalLabel = "dorteNorAccountHeaderTotalLabel",
                    totalAmount = "dorteNorAccountHeaderTotalAmount",
                    arrow = "dorteNorAccountHeaderArrow",
                    view = "dorteNorAccountHeaderView",
                    multipleCurrency = "dorteNorAccountHeaderMultipleCurrency"
            )
        }

        /**
         * Adds cardList, moreCards and cardImage to the account header shape and names its
         * currency field currency again. Like SectionHeaderTags, it stands apart from BasketTags.
         */
        sealed class CardSectionHeaderTags(val name: CharSequence,
                                           val transactionsCount: CharSequence,
                                           val transactionsMovements: CharSequence,
                                           val totalLabel: CharSequence,
                                           val totalAmount: CharSequence,
                                           val arrow: CharSequence,
                                           val view: CharSequence,
                                           val cardList: CharSequence,
                                           val moreCards: CharSequence,
                                           val cardImage: CharSequence,
                                           val currency: CharSequence) {
            /**
             * Tags follow dorteNorCardHeader plus the capitalised field name, except cardImage,
             * whose tag ends in Product rather than CardImage.
             */
            object CardHeaderTags : CardSectionHeaderTags(
                    name = "dorteNorCardHeaderName",
                    transactionsCount = "dorteNorCardHeaderTransactionsCount",
                    transactionsMovements = "dorteNorCardHeaderTransactionsMovements",
                    totalLabel = "dorteNorCardHeaderTotalLabel",
                    totalAmount = "dorteNorCardHeaderTotalAmount",
                    arrow = "dorteNorCardHeaderArrow",
                    view = "dorteNorCardHeaderView",
                    cardList = "dorteNorCardHeaderCardList",
                    moreCards = "dorteNorCardHeaderMoreCards",
                    cardImage = "dorteNorCardHeaderProduct",
                    currency = "dorteNorCardHeaderMultipleCurrency"
            )
        }

        /**
         * Wraps a single tag ID. Its one object shares the dorteNorCard prefix used by the card
         * header and item tags.
         */
        sealed class BasketRtoTags(val tagID: CharSequence) {
            object CardRtoTags : BasketRtoTags("dorteNorCardRTO")
        }

        /**
         * Item row tags for baskets that show a quantity title. Unlike in DepositSectionTags, both
         * transaction fields are non-null, so every object must supply them.
         */
        sealed class BasketItemTags(val name: CharSequence,
                                    val subName: CharSequence,
                                    val quantity: CharSequence,
                                    val quantityTitle: CharSequence,
                                    val transactionsCount: CharSequence,
                                    val transactionsMovements: CharSequence,
                                    val view: CharSequence) {


            /**
             * subName maps to the ItemAccount tag, and the transaction tags use the singular
             * Transaction; for example, transactionsCount gives dorteNorCardItemTransactionCount.
             */
            object CardItemTags : BasketItemTags(
                    name = "dorteNorCardItemName",
                    subName = "dorteNorCardItemAccount",
                    quantity = "dorteNorCardItemQuantity",
                    quantityTitle = "dorteNorCardItemQuantityTitle",
                    transactionsCount = "dorteNorCardItemTransactionCount",
                    transactionsMovements = "dorteNorCardItemTransactionMovement",
                    view = "dorteNorCardItemView"
            )
        }

        /**
         * Tags for the other-cards section header. Its tags use the pgBasket and oneIcn prefixes
         * instead of dorteNor, so prefix-based lookups for the classic basket will not match
         * them.
         */
        sealed class OtherCardsSectionTags(val title: CharSequence,
                                           val text: CharSequence,
                                           val arrow: CharSequence,
                                           val logo: CharSequence,
                                           val dots: CharSequence) {
            /**
             * title and text use underscore-separated names, while arrow, logo and dots are camel
             * case. logo and dots share one stem, with dots adding a Dots suffix.
             */
            object OtherCardsSectionDefaultTags : OtherCardsSectionTags(
                    title = "pgBasket_title_otherCards",
                    text = "pgBasket_label_cards_otherCards",
                    arrow = "pgBasketOtherCardsIcnArrowDown",
                    logo = "oneIcnBankGenericOtherCard",
                    dots = "oneIcnBankGenericOtherCardDots"
            )
        }

        /**
         * Tags for the state view of the other-cards section, with an error text and an error box
         * alongside the normal content fields, all required.
         */
        sealed class OtherCardsStateTags(val logo: CharSequence,
                                         val title: CharSequence,
                                         val text: CharSequence,
                                         val amount: CharSequence,
                                         val label: CharSequence,
                                         val icon: CharSequence,
                                         val errorText: CharSequence,
                                         val errorBox: CharSequence) {
            /**
             * Field names and tag stems diverge here. label and errorText use pg_label_ names,
             * errorBox uses the oneNotificationView prefix, and the rest share pgViewLorroRenCard.
             */
            object OtherCardsStateDefaultTags : OtherCardsStateTags(
                    logo = "pgViewLorroRenCardImg",
                    title = "pgViewLorroRenCardTitle",
                    text = "pgViewLorroRenCardText",
                    amount = "pgViewLorroRenCardAmount",
                    label = "pg_label_available_other_cards",
                    icon = "pgViewLorroRenCardIcn",
                    errorText = "pg_label_alertConnectionErrorOtherCards",
                    errorBox = "oneNotificationViewOtherCards"
            )
        }


        /**
         * Header tags of the other-accounts section. All five parameters are required CharSequence
         * values with no defaults.
         */
        sealed class OtherAccountsSectionTags(val title: CharSequence,
                                              val balance: CharSequence,
                                              val totalAmount: CharSequence,
                                              val arrow: CharSequence,
                                              val icon: CharSequence) {
            /**
             * Arguments bind by position, so their order must follow the constructor: the second,
             * pgBasket_label_balance, lands in balance, and the last,
             * pgViewAccountsIcnOtherAccounts, lands in icon. Every parameter has the same type, so
             * reordering the constructor would rebind them without a compile error.
             */
            object OtherAccountsSectionDefaultTags : OtherAccountsSectionTags("pgBasket_title_otherAccounts",
                    "pgBasket_label_balance",
                    "pgBasketOtherAccountsLabelAmount",
                    "pgBasketOtherAccountsIcnArrowDown",
                    "pgViewAccountsIcnOtherAccounts")
        }

        /**
         * Same shape as OtherCardsStateTags, without the label field.
         */
        sealed class OtherAccountsStateTags(val logo: CharSequence,
                                            val title: CharSequence,
                                            val text: CharSequence,
                                            val amount: CharSequence,
                                            val icon: CharSequence,
                                            val errorText: CharSequence,
                                            val errorBox: CharSequence) {
            /**
             * text maps to pgViewOtherAccounts, outside the pgViewLorroRenAccount stem that title,
             * amount and icon use.
             */
            object OtherAccountsStateDefaultTags : OtherAccountsStateTags(
                    logo = "oneIcnBankGenericLogoOtherAccounts",
                    title = "pgViewLorroRenAccountTitle",
                    text = "pgViewOtherAccounts",
                    amount = "pgViewLorroRenAccountAmount",
                    icon = "pgViewLorroRenAccountIcn",
                    errorText = "pg_label_alertConnectionErrorOtherAccounts",
                    errorBox = "oneNotificationViewOtherAccounts"
            )
        }

        /**
         * Footer tags for a section. label, total, view and currency are required; icon is
         * nullable and defaults to null, so any reader of icon must handle null.
         */
        sealed class SectionActionTags(val label: CharSequence,
                                       val total: CharSequence,
                                       val view: CharSequence,
                                       val currency: CharSequence,
                                       val icon: CharSequence? = null) {
            /**
             * Footer objects follow the dorteNor<Product><Field>Footer naming, with the field
             * before the Footer suffix, unlike the Header prefix order.
             */
            object StockFooterTags : SectionActionTags(
                    label = "dorteNorStockLabelFooter",
                    total = "dorteNorStockTotalFooter",
                    view = "dorteNorStockViewFooter",
                    currency = "dorteNorStockCurrencyFooter"
            )

            /**
             * Its tags are spelled dorteNorPorfolio, unlike the dorteNorPortfolio stem of the
             * header and item tags for the same portfolio, so they must be copied as they stand.
             */
            object PortfolioNotManagedFooterTags : SectionActionTags(
                    label = "dorteNorPorfolioNotManagedLabelFooter",
                    total = "dorteNorPorfolioNotManagedTotalFooter",
                    view = "dorteNorPorfolioNotManagedViewFooter",
                    currency = "dorteNorPorfolioNotManagedCurrencyFooter"
            )

            /**
             * Same Porfolio spelling as the not-managed footer, with Managed in place of
             * NotManaged.
             */
            object PortfolioManagedFooterTags : SectionActionTags(
                    label = "dorteNorPorfolioManagedLabelFooter",
                    total = "dorteNorPorfolioManagedTotalFooter",
                    view = "dorteNorPorfolioManagedViewFooter",
                    currency = "dorteNorPorfolioManagedCurrencyFooter"
            )

            /**
             * Follows the footer pattern with the plural Pensions stem, as the pension header
             * does.
             */
            object PensionFooterTags : SectionActionTags(
                    label = "dorteNorPensionsLabelFooter",
                    total = "dorteNorPensionsTotalFooter",
                    view = "dorteNorPensionsViewFooter",
                    currency = "dorteNorPensionsCurrencyFooter"
            )

            /**
             * Carries the same four tags as LoanFooterTags. The two are distinct objects, so
             * changing one leaves the other unchanged, and an is-check against one will not match
             * the other.
             */
            object LoanSectionFooterTags : SectionActionTags(
                    label = "dorteNorLoansLabelFooter",
                    total = "dorteNorLoansTotalFooter",
                    view = "dorteNorLoansViewFooter",
                    currency = "dorteNorLoansCurrencyFooter"
            )

            /**
             * Singular InsuranceSaving stem, while InsuranceSavingTags uses the plural
             * InsuranceSavings.
             */
            object InsuranceSavingFooterTags : SectionActionTags(
                    label = "dorteNorInsuranceSavingLabelFooter",
                    total = "dorteNorInsuranceSavingTotalFooter",
                    view = "dorteNorInsuranceSavingViewFooter",
                    currency = "dorteNorInsuranceSavingCurrencyFooter"
            )

            object LoanFooterTags : SectionActionTags(
                    label = "dorteNorLoansLabelFooter",
                    total = "dorteNorLoansTotalFooter",
                    view = "dorteNorLoansViewFooter",
                    currency = "dorteNorLoansCurrencyFooter"
            )

            /**
             * label, total and currency follow the dorteNorFunds<Field>Footer pattern, but view
             * maps to dorteNorZenviVelFooter, so that tag cannot be derived from the pattern.
             */
            object FundFooterTags : SectionActionTags(
                    label = "dorteNorFundsLabelFooter",
                    total = "dorteNorFundsTotalFooter",
                    view = "dorteNorZenviVelFooter",
                    currency = "dorteNorFundsCurrencyFooter"
            )


            /**
             * Plural Deposits stem, unlike the singular Deposit of the header and item tags.
             */
            object DepositFooterTags : SectionActionTags(
                    label = "dorteNorDepositsLabelFooter",
                    total = "dorteNorDepositsTotalFooter",
                    view = "dorteNorDepositsViewFooter",
                    currency = "dorteNorDepositsCurrencyFooter"
            )

            /**
             * Singular Account stem, matching AccountHeaderTags and AccountItemTags.
             */
            object AccountFooterTags : SectionActionTags(
                    label = "dorteNorAccountLabelFooter",
                    total = "dorteNorAccountTotalFooter",
                    view = "dorteNorAccountViewFooter",
                    currency = "dorteNorAccountCurrencyFooter"
            )

            /**
             * Named arguments are given out of declaration order. This is harmless because binding
             * is by name, and this object alone sets icon. Its tags follow the pgBasket and
             * other_accounts naming, not the dorteNor footer pattern.
             */
            object OtherAccountsFooterTags : SectionActionTags(
                    label = "pgBasket_title_otherAccounts",
                    icon = "pgViewLorroRenAccountIcnFooter",
                    currency = "pgBasket_label_balance_otherAccounts",
                    total = "pgBasketLabelAmount_otherAccounts",
                    view = "other_accounts_icnArrowDown"
            )
        }

        /**
         * Item row tags shared by many products. transactionsCount and transactionsMovements are
         * nullable: the account, deposit, fund and credit account objects set them, and every
         * object from ManagedPortfolioItemTags on passes null. For example,
         * StockItemTags.transactionsCount reads as null, so callers must check it before use.
         */
        sealed class DepositSectionTags(val name: CharSequence,
                                        val subName: CharSequence,
                                        val quantity: CharSequence,
                                        val transactionsCount: CharSequence?,
                                        val transactionsMovements: CharSequence?,
                                        val view: CharSequence) {

            /**
             * Each tag is dorteNorAccountItem plus the field name, with the transaction fields in
             * the singular; for example, transactionsMovements gives
             * dorteNorAccountItemTransactionMovement.
             */
            object AccountItemTags : DepositSectionTags(
                    name = "dorteNorAccountItemName",
                    subName = "dorteNorAccountItemSubname",
                    quantity = "dorteNorAccountItemQuantity",
                    transactionsCount = "dorteNorAccountItemTransactionCount",
                    transactionsMovements = "dorteNorAccountItemTransactionMovement",
                    view = "dorteNorAccountItemView"
            )
            /**
             * Same pattern with the singular Deposit stem, transaction tags included.
             */
            object DepositItemTags : DepositSectionTags(
                    name = "dorteNorDepositItemName",
                    subName = "dorteNorDepositItemSubname",
                    quantity = "dorteNorDepositItemQuantity",
                    transactionsCount = "dorteNorDepositItemTransactionCount",
                    transactionsMovements = "dorteNorDepositItemTransactionMovement",
                    view = "dorteNorDepositItemView"
            )

            /**
             * Same pattern with the singular Fund stem, transaction tags included.
             */
            object FundItemTags : DepositSectionTags(
                    name = "dorteNorFundItemName",
                    subName = "dorteNorFundItemSubname",
                    quantity = "dorteNorFundItemQuantity",
                    transactionsCount = "dorteNorFundItemTransactionCount",
                    transactionsMovements = "dorteNorFundItemTransactionMovement",
                    view = "dorteNorFundItemView"
            )

            /**
             * Same pattern with the CreditAccount stem; it is the last object that sets the
             * transaction tags.
             */
            object CreditAccountItemTags : DepositSectionTags(
                    name = "dorteNorCreditAccountItemName",
                    subName = "dorteNorCreditAccountItemSubname",
                    quantity = "dorteNorCreditAccountItemQuantity",
                    transactionsCount = "dorteNorCreditAccountItemTransactionCount",
                    transactionsMovements = "dorteNorCreditAccountItemTransactionMovement",
                    view = "dorteNorCreditAccountItemView"
            )

            /**
             * First of the objects without transaction tags. name, subName, quantity and view
             * still follow the dorteNorPortfolioManagedItem pattern.
             */
            object ManagedPortfolioItemTags : DepositSectionTags(
                    name = "dorteNorPortfolioManagedItemName",
                    subName = "dorteNorPortfolioManagedItemSubname",
                    quantity = "dorteNorPortfolioManagedItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorPortfolioManagedItemView"
            )

            /**
             * Not-managed counterpart of the previous object, also without transaction tags.
             */
            object NotManagedPortfolioItemTags : DepositSectionTags(
                    name = "dorteNorPortfolioNotManagedItemName",
                    subName = "dorteNorPortfolioNotManagedItemSubname",
                    quantity = "dorteNorPortfolioNotManagedItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorPortfolioNotManagedItemView"
            )

            /**
             * QuavaVio stem, unlike the RallaTix stem of the header and card tags for the same
             * product.
             */
            object QuavaVioItemTags : DepositSectionTags(
                    name = "dorteNorQuavaVioItemName",
                    subName = "dorteNorQuavaVioItemSubname",
                    quantity = "dorteNorQuavaVioItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorQuavaVioItemView"
            )

            /**
             * Singular Stock stem, as in StockTags and StockFooterTags; no transaction tags.
             */
            object StockItemTags : DepositSectionTags(
                    name = "dorteNorStockItemName",
                    subName = "dorteNorStockItemSubname",
                    quantity = "dorteNorStockItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorStockItemView"
            )

            /**
             * Singular Pension stem, unlike the plural of the pension header and footer.
             */
            object PensionItemTags : DepositSectionTags(
                    name = "dorteNorPensionItemName",
                    subName = "dorteNorPensionItemSubname",
                    quantity = "dorteNorPensionItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorPensionItemView"
            )

            /**
             * Singular Loan stem, unlike the plural Loans of the loan header and footers.
             */
            object LoanItemTags : DepositSectionTags(
                    name = "dorteNorLoanItemName",
                    subName = "dorteNorLoanItemSubname",
                    quantity = "dorteNorLoanItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorLoanItemView"
            )

            /**
             * Singular InsuranceSaving stem, matching its footer but not its header.
             */
            object InsuranceSavingItemTags : DepositSectionTags(
                    name = "dorteNorInsuranceSavingItemName",
                    subName = "dorteNorInsuranceSavingItemSubname",
                    quantity = "dorteNorInsuranceSavingItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorInsuranceSavingItemView"
            )

            /**
             * InsuranceProtection stem, as in its header and card texts; no transaction tags.
             */
            object InsuranceProtectionItemTags : DepositSectionTags(
                    name = "dorteNorInsuranceProtectionItemName",
                    subName = "dorteNorInsuranceProtectionItemSubname",
                    quantity = "dorteNorInsuranceProtectionItemQuantity",
                    transactionsCount = null,
                    transactionsMovements = null,
                    view = "dorteNorInsuranceProtectionItemView"
            )
        }
    }
}
