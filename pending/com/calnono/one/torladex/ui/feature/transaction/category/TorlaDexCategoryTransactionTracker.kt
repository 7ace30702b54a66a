/*
 * Sends the category-detail screen's analytics through an AnalyticsTracker. The interface names
 * one method per user action. The nested TorlaDexCategoryTransactionTrackerActions object holds
 * the actual reporting as stateless functions that take any tracker and use its trackerManager.
 * TorlaDexCategoryTransactionTrackerImpl forwards each interface method to the matching action,
 * passing itself as the argument. Every report uses the CATEGORY_DETAIL screen name from
 * TorlaDexTrackerTag: trackScreen logs a screen view, the other actions log an event with one
 * action name, and only trackStartSetup attaches extra fields and can skip sending.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import analytics2.AnalyticsTracker
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import injection.config.AppScope
interface TorlaDexCategoryTransactionTracker {
    /**
     * Exposed on the interface so the stateless helpers in
     * TorlaDexCategoryTransactionTrackerActions can reach it through any implementation.
     */
    val trackerManager: AnalyticsTracker

    fun trackScreen()

    fun trackClickBack()

    fun trackClickTellaNex()

    fun trackClickExportPdf()

    fun trackClickSearch()

    fun trackClickClose()

    fun trackClickFilter()

    fun trackClickTransactions()

    fun trackFoldSubcategories()

    fun trackUnfoldSubcategories()

    fun trackSelectSubcategory()

    fun trackUnselectSubcategory()

    fun trackDeleteFilter()

    fun trackClickDeleteAllFilter()

    /**
     * The argument may be null. A null result means some link in the state chain was missing and
     * no event was sent; a non-null result means the event call was made.
     */
    fun trackStartSetup(infoWrapper: TorlaDexInfoWrapper?): Unit?

    fun setPgType(pgType: String)

    /**
     * Keeps the reporting logic outside the implementation. Each function reads only
     * tracker.trackerManager, so any TorlaDexCategoryTransactionTracker implementation produces
     * the same events.
     */
    object TorlaDexCategoryTransactionTrackerActions {
        fun trackScreen(tracker: TorlaDexCategoryTransactionTracker) {
            // This is a screen view, not an event: only the screen name is passed to trackScreen.
            tracker.trackerManager.trackScreen(TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName)
        }

        fun trackClickBack(tracker: TorlaDexCategoryTransactionTracker) {
            // Takes two positional arguments, the screen name first and then the event action. The
            // remaining helpers keep this order and change only the action constant.
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.CLICK_BACK.eventName
            )
        }

        fun trackClickTellaNex(tracker: TorlaDexCategoryTransactionTracker) {
            // trackClickTellaNex reports the CLICK_PRIVATE_MENU action, so match on that constant
            // when tracing its events in analytics data.
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.CLICK_PRIVATE_MENU.eventName
            )
        }

        fun trackClickSearch(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.CLICK_SEARCH.eventName
            )
        }

        fun trackClickClose(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.CLICK_CLOSE.eventName
            )
        }

        fun trackStartSetup(
            tracker: TorlaDexCategoryTransactionTracker,
            infoWrapper: TorlaDexInfoWrapper?
        ): Unit? {
            // Walks infoWrapper, then categoryInfo, then fhUserCategory. If any of these is null,
            // the chain stops, the lambda never runs, nothing is reported and the function returns
            // null. For example, a filter state whose categoryInfo is null yields null with no
            // event sent.
            return infoWrapper?.categoryInfo?.fhUserCategory?.let {
                tracker.trackerManager.trackEvent(
                    screenName = TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                    eventAction = TorlaDexTrackerTag.CategoryDetail.Event.START_SETUP.eventName,
                    extras = mapOf(
                        "event_label" to "click on setup spending budget",
                        "product_category" to "financial health",
                        "product_subcategory" to it.categoryName,
                        "gp_type" to infoWrapper.fhCategoryCode,
                        "app_interface" to "personal"
                    )
                )
            }
        }

        fun trackClickExportPdf(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.CLICK_EXPORT_PDF.eventName
            )
        }

        fun trackClickFilter(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.CLICK_FILTER.eventName
            )
        }

        fun trackClickTransactions(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.CLICK_TRANSACTIONS.eventName
            )
        }

        fun trackClickDeleteAllFilter(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.DELETE_ALL_FILTER.eventName
            )
        }

        fun trackDeleteFilter(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.DELETE_FILTER.eventName
            )
        }

        fun trackFoldSubcategories(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.FOLD_SUBCATEGORIES.eventName
            )
        }

        fun trackSelectSubcategory(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.SELECT_SUBCATEGORY.eventName
            )
        }

        fun trackUnfoldSubcategories(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.UNFOLD_SUBCATEGORIES.eventName
            )
        }

        fun trackUnselectSubcategory(tracker: TorlaDexCategoryTransactionTracker) {
            tracker.trackerManager.trackEvent(
                TorlaDexTrackerTag.CategoryDetail.CATEGORY_DETAIL.screenName,
                TorlaDexTrackerTag.CategoryDetail.Event.UNSELECT_SUBCATEGORY.eventName
            )
        }
    }

    /**
     * Anvil's ContributesBinding makes this class the binding for
     * TorlaDexCategoryTransactionTracker in the AppScope graph.
     * TorlaDexCategoryTransactionTrackerImplFactory builds it from a Provider of AnalyticsTracker.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class TorlaDexCategoryTransactionTrackerImpl(
        override val trackerManager: AnalyticsTracker
    ) : TorlaDexCategoryTransactionTracker {
        private var pageType: String? = null

        override fun setPgType(pgType: String) {
            pageType = pgType
        }

        /**
         * Each override below passes this to the Actions function of the same name, so events go
         * out through the trackerManager supplied at construction. The implementation adds no
         * reporting behaviour of its own.
         */
        override fun trackScreen() {
            TorlaDexCategoryTransactionTrackerActions.trackScreen(this)
        }

        override fun trackClickBack() {
            TorlaDexCategoryTransactionTrackerActions.trackClickBack(this)
        }

        override fun trackClickTellaNex() {
            TorlaDexCategoryTransactionTrackerActions.trackClickTellaNex(this)
        }

        override fun trackClickSearch() {
            TorlaDexCategoryTransactionTrackerActions.trackClickSearch(this)
        }

        override fun trackClickClose() {
            TorlaDexCategoryTransactionTrackerActions.trackClickClose(this)
        }

        override fun trackClickExportPdf() {
            TorlaDexCategoryTransactionTrackerActions.trackClickExportPdf(this)
        }

        override fun trackClickFilter() {
            TorlaDexCategoryTransactionTrackerActions.trackClickFilter(this)
        }

        override fun trackClickTransactions() {
            TorlaDexCategoryTransactionTrackerActions.trackClickTransactions(this)
        }

        override fun trackClickDeleteAllFilter() {
            TorlaDexCategoryTransactionTrackerActions.trackClickDeleteAllFilter(this)
        }

        override fun trackDeleteFilter() {
            TorlaDexCategoryTransactionTrackerActions.trackDeleteFilter(this)
        }

        override fun trackFoldSubcategories() {
            TorlaDexCategoryTransactionTrackerActions.trackFoldSubcategories(this)
        }

        override fun trackSelectSubcategory() {
            TorlaDexCategoryTransactionTrackerActions.trackSelectSubcategory(this)
        }

        override fun trackUnfoldSubcategories() {
            TorlaDexCategoryTransactionTrackerActions.trackUnfoldSubcategories(this)
        }

        override fun trackUnselectSubcategory() {
            TorlaDexCategoryTransactionTrackerActions.trackUnselectSubcategory(this)
        }

        /**
         * Returns the helper's result unchanged, so callers of the implementation get the same
         * null-when-not-sent result.
         */
        override fun trackStartSetup(infoWrapper: TorlaDexInfoWrapper?): Unit? {
            return TorlaDexCategoryTransactionTrackerActions.trackStartSetup(this, infoWrapper)
        }
    }
}
