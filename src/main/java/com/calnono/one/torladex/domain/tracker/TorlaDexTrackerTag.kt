/*
 * Supplies the analytics vocabulary for the financial health section: screen paths, the event
 * names valid on each screen, and builders for the parameter maps sent with them. Each screen is
 * an enum whose entries carry a screenName path. All but the two comparison screens nest an Event
 * enum of eventName strings. A caller pairs a screen path or event name with the map from
 * pageParams or eventParams. Nothing here holds state, so calls need no particular order.
 */
package com.calnono.one.torladex.domain.tracker

/**
 * The class has no instance members; its companion functions and nested enums are reached through
 * the class name.
 */
class TorlaDexTrackerTag {

    /**
     * The companion is named, so callers may write either TorlaDexTrackerTag.pageParams or
     * TorlaDexTrackerTag.TrackingParams.pageParams.
     */
    companion object TrackingParams {

        // Parameters shared by every screen and event of the financial health section
        private fun commonParams(pageType: String, pgType: String?) = listOf(
            "page_type" to pageType,
            "page_category" to "servicing",
            "product_category" to "financial health",
            "gp_type" to (pgType ?: ""),
            "app_interface" to "personal"
        )

        /**
         * Turns the five shared pairs into a map; the keys are distinct, so associate drops
         * nothing. For example, pageParams("summary", null) gives page_type=summary,
         * page_category=servicing, product_category=financial health, gp_type="" and
         * app_interface=personal.
         */
        fun pageParams(pageType: String, pgType: String?): Map<String, String> =
            commonParams(pageType, pgType).associate { it.first to it.second }

        /**
         * Builds a six-entry map with event_label plus the five shared pairs. With Map plus, a
         * right-hand key would replace a left-hand one, but commonParams never yields event_label,
         * so the label always survives. A null pgType still becomes an empty gp_type, as in
         * pageParams.
         */
        fun eventParams(
            eventLabel: String,
            pageType: String,
            pgType: String?
        ): Map<String, String> =
            mapOf("event_label" to eventLabel) +
                    commonParams(pageType, pgType).associate { it.first to it.second }
    }

    /**
     * The section's main screen; its single path, /financial_health, is the root that every other
     * screen path here extends.
     */
    enum class TorlaDex(val screenName: String) {

        FINANCIAL_HEALTH("/financial_health");

        /**
         * A single entry carrying the operative type string "help" for contextual help.
         */
        enum class OperativeType(var type: String) {
            CONTEXTUAL_HELP("help")
        }
        /**
         * Only eventName is sent, and it need not follow the constant name:
         * CLICK_UNACCOUNTED_TRANSACTIONS sends "click_unaccounted". Renaming a constant leaves the
         * tracked data unchanged, but editing a string changes what analytics receives.
         */
        enum class Event(val eventName: String){
            CLICK_SAVING("click_saving"),
            CLICK_EXPENSE_ANALYSIS("click_expense_analysis"),
            CLICK_CHANGE_VIEW("click_change_view"),
            CLICK_EXPENSE_VIEW("click_expense_view"),
            CLICK_INCOME_VIEW("click_income_view"),
            CLICK_PRIVATE_MENU("click_private_menu"),
            CLICK_SEARCH("click_search"),
            CLICK_BACK("click_back"),
            CLICK_CONFIGURATION("click_configuration"),
            CLICK_ADD_BANK("click_add_bank"),
            CLICK_UNACCOUNTED_TRANSACTIONS("click_unaccounted"),
            VIEW_MERCHANT("view_merchant"),
            CLICK_ELEMENT("click_element"),
            CLICK_ITEM_DETAIL("click_item_detail"),
            START_SETUP("start_setup"),
            EDIT("edit"),
            CLICK_CATEGORY_DETAIL("click_category_detail"),
            CLICK_CATEGORY_CHART("click_category_chart")
        }
        /**
         * Identifiers for the three help bubble options, each string prefixed with helpbubble_.
         */
        enum class LordaTixOperationId(val id: String) {
            HELP_BUBBLE_SEARCH("helpbubble_search"),
            HELP_BUBBLE_HELP("helpbubble_help"),
            HELP_BUBBLE_EMERGENCY("helpbubble_emergency")
        }
    }

    /**
     * The unaccounted transaction detail and edit screens below extend this path one and two
     * levels further.
     */
    enum class UnaccountedTransactions(val screenName: String){
        UNACCOUNTED(screenName = "/financial_health/unaccounted");

        enum class Event(val eventName: String){
            /**
             * Sends only "click_transaction". The unaccounted context comes from the screen this
             * event is paired with, not from the name.
             */
            CLICK_UNACCOUNTED_TRANSACTION("click_transaction"),
            CLOSE_UNACCOUNTED_SUCCESS("click_close"),
            CLICK_PRIVATE_MENU("click_private_menu"),
            /**
             * The same event strings, such as click_search and click_back, recur across many
             * screens, so the name alone does not say which screen fired it.
             */
            CLICK_SEARCH("click_search"),
            CLICK_BACK("click_back")
        }
    }

    enum class IncomesExpensesDetail(val screenName: String){
        INCOMES_EXPENSES("/financial_health/income_expense");

        enum class Event(val eventName: String){
            EDIT("edit"),
            CLICK_ITEM_DETAIL("click_item_detail"),
            CLICK_DETAIL("click_detail"),
            CLICK_ELEMENT("click_element"),
            CLICK_CLOSE("click_close"),
            START_SETUP("start_setup"),
            CLICK_BACK("click_back"),
            CLICK_SEARCH("click_search"),
            CLICK_PRIVATE_MENU("click_private_menu"),
            DELETE_FILTER("delete_filter")
        }
    }

    enum class TimeView(val screenName: String){
        TIME_VIEW("/financial_health/time_view");

        enum class Event(val eventName: String){
            /**
             * The string sent is "click_mensual_view", not one derived from the constant name.
             */
            CLICK_MONTHLY_VIEW("click_mensual_view"),
            CLICK_QUARTERLY_VIEW("click_quarterly_view"),
            CLICK_ANNUAL_VIEW("click_annual_view"),
            CLICK_PERSONALIZED_VIEW("click_personalized_view"),
            CLICK_CONFIRM("click_confirm"),
            CLICK_BACK("click_back")
        }
    }

    enum class UnaccountedTransactionDetail(val screenName: String){
        UNACCOUNTED_DETAIL("/financial_health/unaccounted/transaction_detail");

        enum class Event(val eventName: String){
            CLICK_UNACCOUNTED_EDIT("click_edit"),
            CLICK_UNACCOUNTED_SHORTCUT("click_shortcut"),
            CLICK_BACK("click_back"),
            CLICK_PRIVATE_MENU("click_private_menu"),
            CLICK_SEARCH("click_search")
        }
    }

    /**
     * Carries the same five event strings as CategoryTransactionDetailEditCategory; the two differ
     * only in screen path, unaccounted branch versus category branch.
     */
    enum class UnaccountedTransactionDetailEditCategory(val screenName: String){
        UNACCOUNTED_EDIT_CATEGORY("/financial_health/unaccounted/transaction_detail/edit_category");

        enum class Event(val eventName: String){
            CHECK_SIMILAR_TRANSACTION("check_similar_transaction"),
            SELECT_CONTENT("select_content"),
            CLICK_BACK("click_back"),
            CLICK_CONTINUE("click_continue"),
            CLICK_PRIVATE_MENU("click_private_menu")
        }
    }

    /**
     * Mirrors CategoryTransactionDetailEditSubcategory event for event; only the path differs.
     */
    enum class UnaccountedTransactionDetailEditSubcategory(val screenName: String){
        UNACCOUNTED_EDIT_SUBCATEGORY("/financial_health/unaccounted/transaction_detail/edit_subcategory");

        enum class Event(val eventName: String){
            SELECT_CONTENT("select_content"),
            CLICK_BACK("click_back"),
            CLICK_CONFIRM("click_confirm"),
            CLICK_ACCEPT("click_accept"),
            CLICK_CLOSE("click_close"),
            CLICK_PRIVATE_MENU("click_private_menu")
        }
    }

    /**
     * Three entries share one Event set, so the entry chosen for the screen level is all that
     * separates, say, an edit on the category level from one on the subcategory level.
     */
    enum class DivideExpenses(val screenName: String){
        DIVIDE(screenName = "/financial_health/divide"),
        DIVIDE_CATEGORY(screenName = "/financial_health/divide/category"),
        DIVIDE_SUBCATEGORY(screenName = "/financial_health/divide/subcategory");

        enum class Event(val eventName: String){
            EDIT("edit"),
            CLICK_ELEMENT("click_element"),
            SAVE_CHANGES("save_changes"),
            CLICK_BACK("click_back"),
            CLICK_SEARCH("click_search"),
            CLICK_PRIVATE_MENU("click_private_menu")
        }
    }

    /**
     * The transaction detail reached from a category, parallel to UnaccountedTransactionDetail but
     * adding click_close.
     */
    enum class CategoryTransactionDetail(val screenName: String){
        CATEGORY_TRANSACTION_DETAIL(screenName = "/financial_health/category/transaction_detail");

        enum class Event(val eventName: String){
            CLICK_EDIT("click_edit"),
            CLICK_SHORTCUT("click_shortcut"),
            CLICK_PRIVATE_MENU("click_private_menu"),
            CLICK_SEARCH("click_search"),
            CLICK_BACK("click_back"),
            CLICK_CLOSE("click_close")
        }
    }

    enum class CategoryTransactionDetailEditCategory(val screenName: String){
        CATEGORY_TRANSACTION_DETAIL_EDIT_CATEGORY(screenName = "/financial_health/category/transaction_detail/edit_category");

        enum class Event(val eventName: String){
            CHECK_SIMILAR_TRANSACTION("check_similar_transaction"),
            SELECT_CONTENT("select_content"),
            CLICK_BACK("click_back"),
            CLICK_CONTINUE("click_continue"),
            CLICK_PRIVATE_MENU("click_private_menu")
        }
    }

    enum class CategoryTransactionDetailEditSubcategory(val screenName: String){
        CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY(screenName = "/financial_health/category/transaction_detail/edit_subcategory");

        enum class Event(val eventName: String){
            SELECT_CONTENT("select_content"),
            CLICK_BACK("click_back"),
            CLICK_CONFIRM("click_confirm"),
            CLICK_ACCEPT("click_accept"),
            CLICK_CLOSE("click_close"),
            CLICK_PRIVATE_MENU("click_private_menu")
        }
    }

    /**
     * Holds the largest per-screen event set in the file, covering subcategory folding and
     * selection, filters, PDF export and setup.
     */
    enum class CategoryDetail(val screenName: String){
        CATEGORY_DETAIL(screenName = "/financial_health/category");

        enum class Event(val eventName: String){
            FOLD_SUBCATEGORIES("fold_subcategories"),
            UNFOLD_SUBCATEGORIES("unfold_subcategories"),
            UNSELECT_SUBCATEGORY("unselect_subcategory"),
            SELECT_SUBCATEGORY("select_subcategory"),
            CLICK_EXPORT_PDF("click_export_pdf"),
            CLICK_FILTER("click_filter"),
            CLICK_TRANSACTIONS("click_transactions"),
            DELETE_ALL_FILTER("delete_all_filter"),
            DELETE_FILTER("delete_filter"),
            CLICK_CLOSE("click_close"),
            CLICK_PRIVATE_MENU("click_private_menu"),
            CLICK_SEARCH("click_search"),
            CLICK_BACK("click_back"),
            START_SETUP("start_setup"),
            EDIT("edit")
        }
    }

    /**
     * Only two events are defined here: leaving with back or applying the filter.
     */
    enum class CategoryFilter(val screenName: String){
        CATEGORY_FILTER(screenName = "/financial_health/category/filter");

        enum class Event(val eventName: String){
            CLICK_BACK("click_back"),
            CLICK_APPLY("click_apply")
        }
    }

    /**
     * Has no Event enum. It pairs the single generic event click_element with a separate label
     * enum, so the label string carries the specific action.
     */
    enum class TorlaDexComparisonDateHome(val screenName: String){
        COMPARISON_DATE_HOME(screenName = "/financial_health/comparison");

        enum class TorlaDexComparisonDateHomeTrackEvent(val eventName: String){
            CLICK_ELEMENT("click_element")
        }

        enum class TorlaDexComparisonDateHomeEventLabel(val eventLabelName: String){
            /**
             * Label strings use spaces, "click try again", unlike underscore event names such as
             * click_try_again in ProductConfigurationDeleteBankError.
             */
            CLICK_TRY_AGAIN("click try again")
        }
    }

    /**
     * This path, /financial_health/comparison_filter, is a sibling of the comparison home path,
     * not a child of it.
     */
    enum class TorlaDexComparisonDateFilter(val screenName: String){
        COMPARISON_DATE_FILTER(screenName = "/financial_health/comparison_filter");

        enum class TorlaDexComparisonDateFilterTrackEvent(val eventName: String){
            CLICK_ELEMENT("click_element")
        }

        /**
         * Holds three labels, all sent under the same click_element event name.
         */
        enum class TorlaDexComparisonDateFilterEventLabel(val eventLabelName: String){
            CLICK_SHOW_COMPARISON("click show comparison"),
            CLICK_COMPARISON("click comparison"),
            CLICK_TRY_AGAIN("click try again")
        }
    }

    /**
     * The savings zone screen, whose events include opening the sidebar menu and viewing the info
     * layer.
     */
    enum class SavingsZone(val screenName: String){
        SAVINGS_ZONE(screenName = "/financial_health/savings_zone");

        enum class Event(val eventName: String){
            CLICK_ELEMENT("click_element"),
            CLICK_SIDEBAR_MENU("click_sidebar_menu"),
            START_SETUP("start_setup"),
            VIEW_INFO_LAYER("view_info_layer")
        }
    }

    /**
     * The configuration screen reached from the main screen's click_configuration event.
     */
    enum class ProductConfiguration(val screenName: String){
        PRODUCT_CONFIGURATION(screenName = "/financial_health/product_configuration");

        enum class Event(val eventName: String){
            CLICK_RENEW("click_renew"),
            CLICK_CONFIRM("click_confirm"),
            CLICK_CLOSE("click_close"),
            CLICK_BACK("click_back")
        }
    }

    /**
     * This path sits under the configuration path; its two events lead to renewing a permission or
     * deleting a bank.
     */
    enum class ProductConfigurationBankAction(val screenName: String){
        PRODUCT_CONFIGURATION_BANK_ACTION(screenName = "/financial_health/product_configuration/bank_action");

        enum class Event(val eventName: String){
            CLICK_RENEW_PERMISSION("click_renew_permission"),
            CLICK_DELETE_BANK("click_delete_bank")
        }
    }

    /**
     * A confirmation step under bank action, with cancel or confirm-delete events.
     */
    enum class ProductConfigurationDeleteBank(val screenName: String){
        PRODUCT_CONFIGURATION_DELETE_BANK(screenName = "/financial_health/product_configuration/delete_bank");

        enum class Event(val eventName: String){
            CLICK_CANCEL("click_cancel"),
            CLICK_DELETE_BANK("click_delete_bank")
        }
    }

    /**
     * The entry is PRODUCT_CONFIGURATION_BANK_ERROR, but its path nests under delete_bank and ends
     * in delete_bank_err.
     */
    enum class ProductConfigurationDeleteBankError(val screenName: String){
        PRODUCT_CONFIGURATION_BANK_ERROR(screenName = "/financial_health/product_configuration/delete_bank/delete_bank_err");

        enum class Event(val eventName: String){
            CLICK_TRY_AGAIN("click_try_again"),
            CLICK_GO_BACK_TO_CONFIGURATION("click_go_back_to_configuration")
        }
    }

    /**
     * The success screen after deletion; its only event returns to configuration.
     */
    enum class ProductConfigurationDeleteBankThankYou(val screenName: String){
        PRODUCT_CONFIGURATION_DELETE_BANK_THANK_YOU(screenName = "/financial_health/product_configuration/delete_bank/thankyou");

        enum class Event(val eventName: String){
            CLICK_GO_BACK_TO_CONFIGURATION("click_go_back_to_configuration")
        }
    }

    /**
     * The single entry is named BUDGET, unlike the enum SpendingBudget; callers must use BUDGET.
     */
    enum class SpendingBudget(val screenName: String){
        BUDGET(screenName = "/financial_health/spending_budget");

        enum class Event(val eventName: String){
            SAVE_OPTIONS("save_options"),
            DELETE("delete"),
            EXCEPTION("exception"),
            EDIT("edit")
        }
    }
}
