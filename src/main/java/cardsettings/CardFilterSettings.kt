/*
 * Describes how a filtered card list is configured: which filters are on, paging and retry values,
 * visibility and layout flags, and a per-card visibility check. Defaults holds fallback values an
 * implementer can return from its own members. Each of those functions ignores its settings
 * argument and returns a constant. Some members have no fallback there, such as the search and
 * sort flags, dateRange and itemsPerRow, so each implementer must supply them.
 */
package cardsettings

import app.cards.model.CardModel
import com.calnono.one.domain.feature.filter.DateFilter

interface CardFilterSettings {
    val isAmountFilterEnabled: Boolean

    val isConceptFilterEnabled: Boolean

    val isDateFilterEnabled: Boolean

    val isOperationFilterEnabled: Boolean

    val limit: Int

    val isExpenseIncomeEnabled: Boolean

    val isTransactionFilterEnabled: Boolean

    val isSearchVisible: Boolean

    val isSortVisible: Boolean

    val defaultPageSize: Int

    val dateRange: DateFilter.Range

    val pageCount: Int

    val isSelectionEnabled: Boolean

    val isMultiSelect: Boolean

    val isExportEnabled: Boolean

    val isShareEnabled: Boolean

    val isRefreshEnabled: Boolean

    fun isCardVisible(cardModel: CardModel): Boolean

    val retryCount: Int

    val isCompact: Boolean

    val isEmptyStateVisible: Boolean

    val viewLimit: ViewLimit

    val itemsPerRow: Int

    val isHeaderVisible: Boolean

    val isFooterVisible: Boolean

    val isSwipeEnabled: Boolean

    val isAutoRefresh: Boolean

    val isOfflineAllowed: Boolean

    val isSortedAscending: Boolean

    val isDebugMode: Boolean

    val isCacheEnabled: Boolean

    /**
     * Either no cap, or a cap held in maxViews. Because it is sealed, a when over it covers both
     * cases without an else branch.
     */
    sealed interface ViewLimit {
        object Unlimited : ViewLimit

        data class ShowSpecificTimes(
            val maxViews: Int
        ) : ViewLimit
    }

    /**
     * Amount, concept, date, refresh and swipe default to on. Operation, expense or income,
     * selection, compact, empty state, header, footer, auto refresh and offline default to off.
     */
    object Defaults {
        @JvmStatic
        fun isAmountFilterEnabled(settings: CardFilterSettings): Boolean {
            return true
        }

        @JvmStatic
        fun isConceptFilterEnabled(settings: CardFilterSettings): Boolean {
            return true
        }

        @JvmStatic
        fun isDateFilterEnabled(settings: CardFilterSettings): Boolean {
            return true
        }

        @JvmStatic
        fun isOperationFilterEnabled(settings: CardFilterSettings): Boolean {
            return false
        }

        @JvmStatic
        fun getLimit(settings: CardFilterSettings): Int {
            // Falls back to -1. The viewLimit member has its own separate fallback of Unlimited.
            return -1
        }

        @JvmStatic
        fun getViewLimit(settings: CardFilterSettings): ViewLimit {
            return ViewLimit.Unlimited
        }

        @JvmStatic
        fun isExpenseIncomeEnabled(settings: CardFilterSettings): Boolean {
            return false
        }

        @JvmStatic
        fun getPageCount(settings: CardFilterSettings): Int {
            return 0
        }

        @JvmStatic
        fun isSelectionEnabled(settings: CardFilterSettings): Boolean {
            return false
        }

        /**
         * Page size falls back to 4, page count to 0 and retry count to 20.
         */
        @JvmStatic
        fun getDefaultPageSize(settings: CardFilterSettings): Int {
            return 4
        }

        @JvmStatic
        fun getRetryCount(settings: CardFilterSettings): Int {
            return 20
        }

        @JvmStatic
        fun isRefreshEnabled(settings: CardFilterSettings): Boolean {
            return true
        }

        @JvmStatic
        fun isCompact(settings: CardFilterSettings): Boolean {
            return false
        }

        @JvmStatic
        fun isEmptyStateVisible(settings: CardFilterSettings): Boolean {
            return false
        }

        @JvmStatic
        fun isHeaderVisible(settings: CardFilterSettings): Boolean {
            return false
        }

        @JvmStatic
        fun isFooterVisible(settings: CardFilterSettings): Boolean {
            return false
        }

        @JvmStatic
        fun isSwipeEnabled(settings: CardFilterSettings): Boolean {
            return true
        }

        /**
         * Shows every card by default; an override can hide cards based on the CardModel.
         */
        @JvmStatic
        fun isCardVisible(
            settings: CardFilterSettings,
            cardModel: CardModel
        ): Boolean {
            return true
        }

        @JvmStatic
        fun isAutoRefresh(settings: CardFilterSettings): Boolean {
            return false
        }

        @JvmStatic
        fun isOfflineAllowed(settings: CardFilterSettings): Boolean {
            return false
        }
    }
}
