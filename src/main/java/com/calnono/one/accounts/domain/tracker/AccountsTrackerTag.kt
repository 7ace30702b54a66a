/*
 * Holds fixed string constants for the account screens: screen paths, event names, operation type
 * names, key/value parameter pairs and help bubble ids. The constants are grouped as enums nested
 * under one enum per screen, inside an outer class that is otherwise empty. No code here sends or
 * builds anything, so callers read the string properties off the constants. Because each screen
 * has its own nested types, an event of one screen cannot be passed where another screen's event
 * type is expected, even when the two strings match.
 */
package com.calnono.one.accounts.domain.tracker

/**
 * The class has no members of its own. It only scopes the nested enums, so code names them as
 * AccountsTrackerTag.Account.Event and so on without creating an instance.
 */
class AccountsTrackerTag {

    /**
     * Only a screen path is declared for this screen, with no events or parameters beside it.
     */
    enum class AccountAllShortcut(val screenName: String) {
        ALL_SHORTCUT("/all_shortcut")
    }

    /**
     * screenName is a var on a singleton enum constant, so an assignment anywhere changes the
     * value that every later reader sees for the rest of the process.
     */
    enum class AccountCancel(var screenName: String) {
        ACCOUNT_CANCEL("/account/cancel_account");

        /**
         * CLICK_ELEMENT has the same string as the CLICK_ELEMENT entries of other screens, but
         * each belongs to a distinct type.
         */
        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element"),
        }

        enum class OperativeType(var type: String) {
            PRIMARY_ACTION("primary_action"),
            SECONDARY_ACTION("secondary_action");

            /**
             * ShortCut is nested inside OperativeType, not directly in AccountCancel. Its
             * SCREEN_TITLE value is a literal copy of ACCOUNT_CANCEL's path, so a change to one
             * must be repeated in the other.
             */
            enum class ShortCut(val key: String, val value: String) {
                PAGE_CATEGORY("page_category", "servicing"),
                PAGE_TYPE("page_type", "detail"),
                SCREEN_TITLE("screen_title", "/account/cancel_account"),
                PRODUCT_CATEGORY("product_category", "account"),
            }
        }
    }

    enum class AccountTransactionDetail(val screenName: String) {
        TRANSACTION_DETAIL("/account/transaction_detail");

        enum class BaseParams(val key: String, val value: String) {
            PAGE_TYPE("page_type", "product_carrousel"),
            PAGE_CATEGORY("page_category", "consultative"),
            /**
             * SCREEN_TITLE reads TRANSACTION_DETAIL.screenName when BaseParams is first
             * initialized, so its value is "/account/transaction_detail" and follows any edit to
             * that path in the source.
             */
            SCREEN_TITLE("screen_title", TRANSACTION_DETAIL.screenName),
            PRODUCT_NAME("product_name", ""),
            PRODUCT_CATEGORY("product_category", "account"),
            GP_TYPE("gp_type", ""),
            APP_INTERFACE("app_interface", "")
        }

        /**
         * Some names use underscores and others use spaces, such as "click_element" next to "click
         * help". Each string is kept exactly as written, so anything matching against these values
         * must use the same form.
         */
        enum class Event(var eventName: String) {
            SEND_MONEY("send_money"),
            CLICK_SHARE("click_share"),
            OPEN_PDF("open_pdf"),
            CLICK_EASY_PAY("click_easy_pay"),
            CLICK_BILL("click_bill"),
            RETURN_BILL("return_bill"),
            CLICK_ELEMENT("click_element"),
            CLICK_HELP("click help"),
            CLICK_FLOATING_HELP("click floating help"),
            CLICK_RELATED("click related"),
            BUBBLE("bubble")
        }

        enum class OperativeType(var type: String) {
            CONTEXTUAL_HELP("help")
        }

        /**
         * These are ids for the three help bubble entries on the transaction detail screen. The
         * copy under Account holds the same strings as a separate type.
         */
        enum class LordaTixOperationId(val id: String) {
            HELP_BUBBLE_SEARCH("helpbubble_search"),
            HELP_BUBBLE_HELP("helpbubble_help"),
            HELP_BUBBLE_EMERGENCY("helpbubble_emergency")
        }
    }

    /**
     * The path is the transaction detail path with "/related" appended, but it is written out in
     * full rather than built from TRANSACTION_DETAIL.screenName.
     */
    enum class AccountRelatedTransactionDetail(val screenName: String) {
        RELATED_TRANSACTION_DETAIL("/account/transaction_detail/related")
    }

    enum class AccountDetail(val screenName: String) {
        ACCOUNT_DETAIL("/account/detail");

        enum class Event(val eventName: String) {
            COPY_ACCOUNT_PRODUCT_NUMBER("copy_account_product_number"),
            TAP_INFO_TOOLTIP("tap_tooltip_balance"),
            TAP_TOOLTIP_EARNINGS_TOTAL("tap_tooltip_earningsTotal"),
            TAP_TOOLTIP_EARNINGS_MONTH("tap_tooltip_earningsThisMonth"),
            SHARE_ACCOUNT_NUMBER("share_account_number"),
            CHANGE_ALIAS("change_alias"),
            CLICK_ELEMENT("click_element"),
            COPY_IBAN("copy IBAN"),
            EDIT("edit"),
            SHARE_IBAN("share IBAN"),
            SHARE_BIC_NUMBER("share BIC")
        }

        /**
         * Unlike the ShortCut enums of the cancel and main account screens, this one has no
         * SCREEN_TITLE pair. It also nests directly under AccountDetail rather than under an
         * OperativeType enum.
         */
        enum class ShortCut(val key: String, val value: String) {
            PAGE_TYPE("page_type", "product_carrousel"),
            PAGE_CATEGORY("page_category", "servicing"),
            PRODUCT_NAME("product_name", ""),
            PRODUCT_CATEGORY("product_category", "account"),
            GP_TYPE("gp_type", ""),
            APP_INTERFACE("app_interface", "")
        }
    }

    enum class AccountFilter(val screenName: String) {
        FILTER("/account/filter");

        /**
         * The two event names differ only by the "apply " prefix, so they cannot be told apart by
         * a contains check on "filter".
         */
        enum class Event(var eventName: String) {
            APPLY_FILTER("apply filter"),
            FILTER("filter")
        }
    }

    enum class Account(val screenName: String) {
        ACCOUNTS("/account");

        enum class Event(var eventName: String) {
            BUBBLE("bubble"),
            SELECT_OPERATIVE("select_operative"),
            SHARE_IBAN("share IBAN"),
            SWIPE_ACCOUNT_CAROUSEL("swipe_account_carousel"),
            CLICK_FILTER("click filter"),
            CLICK_SEARCH("click_search"),
            VIEW_WITHHOLDING("view withholding"),
            VIEW_MORE_TRANSACTION("view_more_transaction"),
            OPEN_PDF("open_pdf"),
            DOWNLOAD_EXCEL("download_excel"),
            CLICK_CROSS_SELLING("click cross selling"),
            SEARCH("search"),
            PROMO_VIEW("view_promotion"),
            PROMO_CLICK("select_promotion"),
            PROMO_DISMISS("promo_dismiss"),
            CLICK_FREQUENTLY_SHORTCUT("click_frequently_shortcut"),
            CLICK_ELEMENT("click_element"),
            CLICK_DETAIL("click_detail"),
            CLICK_ACCOUNT_TRANSACTION("click account transaction"),
            CLICK_PENDING_MOVEMENTS_INFO("click pending movements"),
            CLICK_EXPORT_FILE("click export file"),
            FILE_DOWNLOAD("file_download"),
            CLICK_FLOATING_HELP("click floating help"),
            CLICK_GO_TO("go to "),
            CLICK_MORE_OPTION("more_option")
        }

        /**
         * Declaration order fixes ordinal() and the order returned by values(), so inserting an
         * entry in the middle shifts the ordinals of every later entry.
         */
        enum class OperativeType(var type: String) {
            SEND_MONEY("enviar_dinero"),
            BILLS("recibos"),
            BIZUM("bizum"),
            PAY_BILL("pagar_recibo"),
            SEND_FAVOURITE("enviar_favorito"),
            SEND_MONEY_ONE_PAY_FX("envio_one_pay_fx"),
            PAY_TAX("pagar_impuesto"),
            RECEIPT_RETURN("devolver_recibo"),
            RECEIPT_CHANGE_DIRECT_DEBIT("cambiar_domiciliacion"),
            RECEIPT_CANCEL_DIRECT_DEBIT("anular_recibo"),
            ACCOUNT_DETAIL("detalle_cuenta"),
            BIZUM_RECEIVE_MONEY("pedir_dinero"),
            DONATE("hacer_una_donacion"),
            TRANSFER_HISTORIC("historico_envios"),
            SANTANDER_ONE("santander_one"),
            ACCOUNT_NEW("una_cuenta"),
            GET_CERTIFICATES("account_certificate"),
            TESTAMENTARY("certificado_posiciones"),
            FOREIGN_EXCHANGE("moneda_extranjera"),
            CANCEL_ACCOUNT("cancel_account"),
            CONTEXTUAL_HELP("help"),
            CONTEXTUAL_FLOATING_BUTTON_HELP("floating_button_help")
            ;

            /**
             * SCREEN_TITLE repeats ACCOUNTS' path "/account" as a literal. Because screenName is a
             * var, an assignment to ACCOUNTS.screenName would not be seen by this pair.
             */
            enum class ShortCut(val key: String, val value: String) {
                PAGE_TYPE("page_type", "distributor"),
                PAGE_CATEGORY("page_category", "servicing"),
                SCREEN_TITLE("screen_title", "/account"),
                PRODUCT_CATEGORY("product_category", "account"),
                GP_TYPE("gp_type", ""),
                APP_INTERFACE("app_interface", ""),
                FILE_EXTENSION("file_extension", ""),
                FILE_NAME("file_name", "")
            }

        }

        /**
         * This has the same values as AccountTransactionDetail.LordaTixOperationId, but it
         * is a separate type, so the two cannot be used in place of each other.
         */
        enum class LordaTixOperationId(val id: String) {
            HELP_BUBBLE_SEARCH("helpbubble_search"),
            HELP_BUBBLE_HELP("helpbubble_help"),
            HELP_BUBBLE_EMERGENCY("helpbubble_emergency")
        }

        /**
         * EventName is separate from Event and exposes its string as type rather than eventName.
         * Every value is "shortcut_" followed by a target, so SHORTCUT_VIEWCARD gives
         * "shortcut_viewCard" and SHORTCUT_ACCOUNT_ONEPAYFX gives "shortcut_account_OnePayFX".
         */
        enum class EventName(val type: String) {
            SHORTCUT_ACCOUNTDETAIL("shortcut_accountDetail"),
            SHORTCUT_MYSPACE("shortcut_mySpace"),
            SHORTCUT_ONEACCOUNT("shortcut_oneAccount"),
            SHORTCUT_ACCOUNTS_INTERNALTRANSFERS("shortcut_accounts_internalTransfers"),
            SHORTCUT_ACCOUNTS_FAVORITETRANSFER("shortcut_accounts_favoriteTransfer"),
            SHORTCUT_ACCOUNTS_PAYTAX("shortcut_accounts_payTax"),
            SHORTCUT_ACCOUNTS_PAYBILL("shortcut_accounts_payBill"),
            SHORTCUT_RETURNBILL("shortcut_returnBill"),
            SHORTCUT_CANCELBILL("shortcut_cancelBill"),
            SHORTCUT_DONATE("shortcut_donate"),
            SHORTCUT_ACCOUNTS_CORREOSCASH("shortcut_accounts_correosCash"),
            SHORTCUT_SENDMONEY("shortcut_sendMoney"),
            SHORTCUT_BILLS("shortcut_bills"),
            SHORTCUT_FINANCEPAYMENTS("shortcut_financePayments"),
            SHORTCUT_CLOSEACCOUNT("shortcut_closeAccount"),
            SHORTCUT_AUTOMATICOPERATIONS("shortcut_automaticOperations"),
            SHORTCUT_ACCOUNT_ONEPAYFX("shortcut_account_OnePayFX"),
            SHORTCUT_VIEWCARD("shortcut_viewCard")
        }
    }
}
