/*
 * Turns a transaction category type into its display data: a title resource, an icon resource and
 * a tag suffix. All of the mapping lives in a default method on the interface, so the
 * implementation class adds no code and is bound into AppScope for injection. Any type without its
 * own branch falls through to the "others" entry.
 */
package app.accounttransaction.items

import app.account.model.CategoryModelType
import com.calnono.one.accounts.domain.model.transaction.CommonAccountTransactionCategoryModelType
import com.squareup.anvil.annotations.ContributesBinding
import app.resources11.DrawableIds
import javax.inject.Inject
import injection.config.AppScope
import app.resources5.ResourceIds2

/**
 * The body lives in the interface, so any implementer inherits the same mapping unless it
 * overrides it.
 */
interface AccountTransactionCategoryMapper {
    /**
     * Branches compare the argument by equality against the
     * CommonAccountTransactionCategoryModelType constants; the else branch is needed because
     * CategoryModelType can hold values that none of these constants match.
     */
    fun getCategoryItem(type: CategoryModelType): AccountTransactionCategoryItem = when (type) {
        // Each branch builds a new item holding title string, icon drawable and tag, in that
        // order.
        CommonAccountTransactionCategoryModelType.PAYROLL -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_payroll,
            DrawableIds.ic_category_news,
            "_payroll"
        )
        CommonAccountTransactionCategoryModelType.HELPS -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_helps,
            DrawableIds.ic_category_flag,
            "_helps"
        )
        CommonAccountTransactionCategoryModelType.HOME -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_home,
            DrawableIds.ic_category_home,
            "_home"
        )
        CommonAccountTransactionCategoryModelType.TRANSPORT -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_transport,
            DrawableIds.ic_category_train,
            "_transport"
        )
        // The tag is singular "_purchase_and_food", while the constant name is plural.
        CommonAccountTransactionCategoryModelType.PURCHASES_AND_FOOD -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_purchase_and_food,
            DrawableIds.ic_category_cup,
            "_purchase_and_food"
        )
        CommonAccountTransactionCategoryModelType.LEISURE -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_leisure,
            DrawableIds.ic_category_suitcase,
            "_leisure"
        )
        CommonAccountTransactionCategoryModelType.BANKS_AND_INSURANCES -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_banks_and_insurances,
            DrawableIds.ic_category_bank,
            "_banks_and_insurances"
        )
        // The tag does not follow the constant name: WELLNESS yields the wellness title, the cross
        // icon and the tag "_health".
        CommonAccountTransactionCategoryModelType.WELLNESS -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_wellness,
            DrawableIds.ic_category_cross,
            "_health"
        )
        CommonAccountTransactionCategoryModelType.TAXES -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_taxes,
            DrawableIds.ic_category_sign,
            "_taxes"
        )
        // The tag here is "_atm_and_transfers", singular, unlike the constant name.
        CommonAccountTransactionCategoryModelType.ATMS_AND_TRANSFERS -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_atms_and_transfers,
            DrawableIds.ic_category_arrow,
            "_atm_and_transfers"
        )
        CommonAccountTransactionCategoryModelType.MANAGEMENTS -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_managements,
            DrawableIds.ic_category_pen,
            "_managements"
        )
        CommonAccountTransactionCategoryModelType.EDUCATION -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_education,
            DrawableIds.ic_category_glasses,
            "_education"
        )
        // The last named case; any other value, for example a type missing from this list, gets
        // the "others" title, the doughnut icon and the tag "_others".
        CommonAccountTransactionCategoryModelType.SAVING -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_saving,
            DrawableIds.ic_category_step,
            "_saving"
        )
        else -> AccountTransactionCategoryItem(
            ResourceIds2.accounts_transaction_filters_category_others,
            DrawableIds.ic_category_doughnut,
            "_others"
        )
    }

    /**
     * An empty implementation that relies on the default mapping. It is contributed as the
     * AccountTransactionCategoryMapper binding in AppScope and is annotated as scoped there.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class AccountTransactionCategoryMapperImpl @Inject constructor() : AccountTransactionCategoryMapper
}
