/*
 * Maps a global history category to its drawable id. Rejected entries always get the placeholder,
 * whatever their category. The inner `when` has no else branch and is used as a value, so it must
 * cover every category, and adding one means adding a branch here. Some categories share icons.
 */
package globalhistory

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryCategory
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryDrawableIds

class CategoryIconMapper {

    fun getCategoryIcon(category: GlobalHistoryCategory, showAsRejected: Boolean) =
        when {
            // showAsRejected is checked first, so it takes priority over every category.
            showAsRejected -> GlobalHistoryDrawableIds.placeholderImage
            else -> when (category) {
                GlobalHistoryCategory.HOME_AND_EXPENSES -> GlobalHistoryDrawableIds.globalHistoryHome
                GlobalHistoryCategory.CAR_AND_TRANSPORTATION -> GlobalHistoryDrawableIds.globalHistoryCar
                GlobalHistoryCategory.DAILY_EXPENSES -> GlobalHistoryDrawableIds.globalHistoryBag
                GlobalHistoryCategory.EDUCATION -> GlobalHistoryDrawableIds.globalHistoryEdu
                GlobalHistoryCategory.FINANCES -> GlobalHistoryDrawableIds.globalHistoryFinances
                GlobalHistoryCategory.CHILDREN -> GlobalHistoryDrawableIds.globalHistoryChildren
                GlobalHistoryCategory.BUSINESS -> GlobalHistoryDrawableIds.globalHistoryBusiness
                GlobalHistoryCategory.INVESTMENTS -> GlobalHistoryDrawableIds.globalHistoryInvestments
                GlobalHistoryCategory.OCCASIONAL_EXPENSES -> GlobalHistoryDrawableIds.globalHistoryGift
                GlobalHistoryCategory.HOLIDAY_AND_TRAVEL -> GlobalHistoryDrawableIds.globalHistoryAirplane

                GlobalHistoryCategory.CASH_WITHDRAWAL -> GlobalHistoryDrawableIds.globalHistoryCash
                GlobalHistoryCategory.HEALTH -> GlobalHistoryDrawableIds.globalHistoryHealth
                GlobalHistoryCategory.OTHER_EXPENSES -> GlobalHistoryDrawableIds.globalHistoryOtherExpenses
                // OMITTED_TRANSACTIONS, OMITTED_INCOMES and UNKNOWN all map to the same unknown
                // icon.
                GlobalHistoryCategory.OMITTED_TRANSACTIONS -> GlobalHistoryDrawableIds.globalHistoryUnknown

                // INCOMES, SELF_DEPOSIT and OTHER_INCOMES share the income icon.
                GlobalHistoryCategory.INCOMES, GlobalHistoryCategory.SELF_DEPOSIT,
                GlobalHistoryCategory.OTHER_INCOMES -> GlobalHistoryDrawableIds.globalHistoryIncome
                GlobalHistoryCategory.SALARY -> GlobalHistoryDrawableIds.globalHistorySalary
                GlobalHistoryCategory.INVESTMENTS_AND_RENTAL -> GlobalHistoryDrawableIds.globalHistoryRental
                GlobalHistoryCategory.LOANS -> GlobalHistoryDrawableIds.globalHistoryLoans
                GlobalHistoryCategory.OMITTED_INCOMES -> GlobalHistoryDrawableIds.globalHistoryUnknown

                GlobalHistoryCategory.UNKNOWN -> GlobalHistoryDrawableIds.globalHistoryUnknown
            }
        }
}
