/*
 * Defines a closed set of text keys, each a singleton object carrying a string id and grouped by
 * sealed subclasses for fund header, button, orders and label texts. Because every level is
 * sealed, a when over TextKey or over one of its groups can be exhaustive without an else branch.
 */
package funds.labels

sealed class TextKey {
    /**
     * The empty companion gives TextKey.Companion as a receiver for extension functions.
     */
    companion object {}

    /**
     * Ids are typed as CharSequence, so callers that need a String must convert them.
     */
    sealed class FundsHeaderKey(val id: CharSequence) : TextKey() {
        object ZenviVelItem: FundsHeaderKey("zenviVelItem")
        object VelvoNiaDetailsHeader: FundsButtonKey("funds_home_details_header")
        object VelvoNiaOrdersHeader: FundsButtonKey("funds_home_orders_header")
    }

    /**
     * Each object's id is fixed at construction and shared by every use, since objects are
     * singletons.
     */
    sealed class FundsButtonKey(val id: CharSequence) : TextKey() {
        object FundsShareButton: FundsButtonKey("fundsBtnShare")
        object FundsEmptyOrdersHome : FundsButtonKey("fundsEmptyOrdersHome")
        object FundsErrorOrdersHome : FundsButtonKey("fundsErrorOrdersHome")
        object FundsOrdersTransactionsItem : FundsButtonKey("fundsOrdersTransactionsViewItem")
        object FundsShareLabel: FundsButtonKey("fundsLabelShare")
        object FundsLoadingOrdersHome : FundsButtonKey("fundsLoadingOrdersHome")
        object ZenviVelMoreOrdersHome: FundsButtonKey("zenviVelMoreOrdersHome")
    }

    /**
     * Groups the keys for orders-list states (empty, loading and loading more) plus the filters
     * text.
     */
    sealed class FundsOrdersKey(val id: CharSequence) : TextKey() {
        object FundsEmptyOrders: FundsOrdersKey("fundsEmptyOrders")
        object FundsFilters: FundsOrdersKey("fundsFilters")
        object FundsLoadingOrders: FundsOrdersKey("fundsLoadingOrders")
        object FundsLoadingMoreOrders: FundsOrdersKey("fundsLoadingMoreOrders")
    }

    /**
     * Most label keys come in pairs, a caption and its value. For example, AliasLabel uses
     * "alias_label" and AliasValue uses "alias_value". Ids mix snake_case and camelCase, so
     * lookups must use each id exactly as written.
     */
    sealed class LabelKey(val id: CharSequence) : TextKey() {
        object AliasLabel : LabelKey("alias_label")
        object AliasValue : LabelKey("alias_value")
        object AssociatedAccountLabel : LabelKey("associatedAccount_label")
        object FundsAssociatedAccountShareLink : LabelKey("funds_associatedAccount_action_link_share")
        object AssociatedAccountValue : LabelKey("associatedAccount_value")
        object DescriptionLabel : LabelKey("description_label")
        object DescriptionValue : LabelKey("description_value")
        object FundsTitleFund: LabelKey("fundsTitleFund")
        object FundsCurrentValueLabel: LabelKey("funds_label_currentValue")
        object FundCurrentValueValue: LabelKey("fundLabelCurrentValueValue")

        object FundsPriceAtLastLabel: LabelKey("funds_label_priceAtLast")
        object FundValueLabel: LabelKey("fundLabelValue")

        object FundsUnitsLabel: LabelKey("funds_label_units")
        object FundUnitsValue: LabelKey("fundLabelUnitsValue")

        object FundsDividendReinvestmentLabel: LabelKey("funds_label_dividendReinvestment")
        object FundDividendReinvestmentValue: LabelKey("fundLabelDividendReinvestmentValue")

        /**
         * Stands alone among the labels: an error-view key with no paired value.
         */
        object FundsErrorView: LabelKey("fundsErrorView")

        object FundsFeesDirectDebitLabel: LabelKey("funds_label_feesDirectDebit")
        object FundFeesDirectDebitValue: LabelKey("fundLabelFeesDirectDebitValue")

        object FundsIsaWrapLabel: LabelKey("funds_label_isaWrap")
        object FundIsaWrapValue: LabelKey("fundLabelisaWrapValue")

        object FundsDetailsViewItem : LabelKey("fundsDetailsViewItem")

        /**
         * Loading key for the label group, distinct from FundsLoadingOrders in the orders group.
         */
        object FundsLoading: LabelKey("fundsLoading")
        object FundsTitleModel: LabelKey("funds_title_modelX")
        object FundsCurrentValueCaption: LabelKey("funds_label_currentValue")
        object FundCurrentValueAmount: LabelKey("fundLabelCurrentValueAmount")
        object OwnerLabel : LabelKey("owner_label")
        object OwnerValue : LabelKey("owner_value")
        object TotalValueLabel : LabelKey("total_value_label")
        object TotalValueValue : LabelKey("total_value_value")

        /**
         * Here the caption is snake_case and the value camelCase, "funds_label_categoryUnit" and
         * "fundsLabelCategoryUnit", so the two ids differ in more than a suffix.
         */
        object FundsCategoryUnitLabel: LabelKey("funds_label_categoryUnit")
        object FundsCategoryUnitValue: LabelKey("fundsLabelCategoryUnit")
        object UnitsNumberLabel : LabelKey("units_number_label")
        object UnitsNumberValue : LabelKey("units_number_value")
        object FundsUnusedIsaAllowanceLabel: LabelKey("funds_label_unusedIsaAllowance")
        object FundsUnusedIsaAllowanceValue: LabelKey("fundsLabelUnusedIsaAllowance")
        object ValidationDateLabel : LabelKey("validationDate_label")
        object ValidationDateValue : LabelKey("validationDate_value")
        object UnitValueLabel : LabelKey("unit_value_label")
        object UnitValueValue : LabelKey("unit_value_value")
    }
}
