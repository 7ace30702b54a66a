/*
 * Holds the screen paths, event names and labels, and parameter-map builders used to tag
 * send-money screens and user actions for tracking. Each nested enum covers one flow: transfer,
 * favourites, payee create, edit and delete, standing orders, switches and transfer info. Its
 * constants carry a screen path and sometimes a page type, and its nested Event enum pairs an
 * event name with a label. The companion builders return new String-to-String maps. Several start
 * from the outer companion's getPageTags and then add an optional event_label and keys for their
 * flow, while the SEPA and send-date texts come from TransferTrackingLabels.
 */
package com.calnono.one.sendmoney.domain.tracker

import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel

/**
 * Has no fields or instances of its own; it only groups the nested enums and the shared
 * getPageTags helper.
 */
class SendMoneyTrackerTag {

    /**
     * Screen paths for the transfer flow. The national, SEPA-international and non-SEPA variants
     * of a step differ by an /int/sepa or /int/nosepa segment, and the companion getters choose
     * among them from a TransferSepaTypeModel.
     */
    enum class TransferOneOperative(
        val screenName: String
    ) {
        HOME("/send_money/transfer"),
        ORIGIN("/send_money/transfer/origin_account"),
        DESTINATION("/send_money/transfer/recipient"),
        AMOUNT("/send_money/transfer/amount_date"),
        INTL_SEPA_AMOUNT("/send_money/transfer/int/sepa/amount_date"),
        NO_SEPA_AMOUNT("/send_money/transfer/int/nosepa/amount_date"),
        SEND_TYPE("/send_money/transfer/send_type"),
        CONFIRM("/send_money/transfer/confirm"),
        INTL_SEPA_CONFIRM("/send_money/transfer/int/sepa/confirm"),
        NO_SEPA_CONFIRM("/send_money/transfer/int/nosepa/confirm"),
        SIGNATURE("/send_money/transfer/signature"),
        NO_SEPA_SIGNATURE("/send_money/transfer/int/nosepa/signature"),
        INTL_SEPA_SIGNATURE("/send_money/transfer/int/sepa/signature"),
        OTP("/send_money/transfer/otp_signature"),
        NO_SEPA_OTP("/send_money/transfer/int/nosepa/otp_signature"),
        INTL_SEPA_OTP("/send_money/transfer/int/sepa/otp_signature"),
        THANK_YOU("/send_money/transfer/thank_you"),
        INTL_SEPA_TRANSFER_THANK_YOU("/send_money/transfer/int/sepa/thank_you"),
        ADITIONAL_INFO("/send_money/transfer/additional_info"),
        ADDITIONAL_INFORMATION("/send_money/transfer/recipient_address"),
        NO_SEPA_THANK_YOU("/send_money/transfer/int/nosepa/thank_you");

        /**
         * Entries given only an event name take the default label. Several entries share an event
         * name: click_element for CLICK_ELEMENT, CLICK_CHANGE_LIMIT and CLICK_CLOSE, and
         * save_changes for SAVE_CHANGES and CLICK_SAVE. In the sent data only eventLabel tells
         * these apart.
         */
        enum class Event(val eventName: String, val eventLabel: String = "") {
            SELECT_FAVOURITE("select_favourite"),
            ALL_FAVOURITES("view_all_favourites"),
            ADD_NEW_CONTACT("add_new_contact"),
            SELECT_RECENT_TRANSFER("select_recent_transfer"),
            RECIPIENTS("select_new_recipient"),
            CHANGE_COUNTRY("change_country"),
            CLICK_TOOLTIP("click_tooltip"),
            NOTIFY_BY_EMAIL("notify_by_email"),
            VIEW_HIDDEN_ACCOUNTS("view_hidden_accounts"),
            CHANGE_CURRENCY("change_currency"),
            BIC_SWIFT("bic_swift"),
            BANK_NAME("bank_name"),
            BANK_ADDRESS("bank_address"),
            PAYMENT_COST("payment_cost"),
            FILE_DOWNLOAD("file_download"),
            SHARE("share"),
            SEE_SUMMARY("see_summary"),
            SEE_FINANCING_OPTIONS("see_financing_options"),
            SAVE_CHANGES("save_changes","click continue to additional info"),
            CLICK_ELEMENT("click_element", "click branch appointment"),
            CLICK_CHANGE_LIMIT("click_element", "click change transfer limit"),
            CLICK_SAVE("save_changes","change recipient address"),
            CLICK_CLOSE("click_element", "click close");
        }

        companion object {
            /**
             * Only NATIONAL_TRANSFER maps to the national amount path. Every other value, null
             * included, falls to the else branch and gets the SEPA-international path.
             */
            fun getAmountScreenName(type: TransferSepaTypeModel?): String =
                when (type) {
                    TransferSepaTypeModel.NATIONAL_TRANSFER -> AMOUNT.screenName
                    else -> INTL_SEPA_AMOUNT.screenName
                }

            /**
             * Three-way split: national, non-SEPA, and an else branch that returns the
             * SEPA-international OTP path for SEPA, null and any other type. Example: null returns
             * /send_money/transfer/int/sepa/otp_signature.
             */
            fun getOtpScreenName(type: TransferSepaTypeModel?): String =
                when (type) {
                    TransferSepaTypeModel.NATIONAL_TRANSFER -> OTP.screenName
                    TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> NO_SEPA_OTP.screenName
                    else -> INTL_SEPA_OTP.screenName
                }

            /**
             * Follows the same three-way split as getOtpScreenName, so a null type yields the
             * SEPA-international confirm path.
             */
            fun getConfirmScreenName(type: TransferSepaTypeModel?): String =
                when (type) {
                    TransferSepaTypeModel.NATIONAL_TRANSFER -> CONFIRM.screenName
                    TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> NO_SEPA_CONFIRM.screenName
                    else -> INTL_SEPA_CONFIRM.screenName
                }

            /**
             * Follows the same three-way split, and the else branch maps to
             * INTL_SEPA_TRANSFER_THANK_YOU.
             */
            fun getThankYouScreenName(type: TransferSepaTypeModel?): String =
                when (type) {
                    TransferSepaTypeModel.NATIONAL_TRANSFER -> THANK_YOU.screenName
                    TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> NO_SEPA_THANK_YOU.screenName
                    else -> INTL_SEPA_TRANSFER_THANK_YOU.screenName
                }

            /**
             * Copies the detail map from buildDetailParams into a mutable map and adds three
             * transfer keys. transfer_type and transfer_date are always int_nosepa and now, so
             * only the country varies with input. Example: ("g1", "DE") yields the six page keys
             * plus transfer_target_country=DE, transfer_type=int_nosepa and transfer_date=now,
             * with no event_label.
             */
            fun buildTransferParams(gpType: String, countryCode: String, eventLabel: String? = null): Map<String, String> =
                buildDetailParams(gpType, eventLabel).toMutableMap().apply {
                    put("transfer_target_country", countryCode)
                    put("transfer_type", "int_nosepa")
                    put("transfer_date", "now")
                }

            /**
             * Same shape as buildDetailParams but with page_type ticket. The label is put in after
             * the common tags, and getPageTags sets no event_label, so nothing overwrites it.
             */
            fun buildTicketParams(gpType: String, eventLabel: String?): Map<String, String> {
                val params = getPageTags(
                    pageType = "ticket",
                    gpType = gpType,
                    categoryName = "transactional"
                ).toMutableMap()

                if (eventLabel != null) {
                    params["event_label"] = eventLabel
                }

                return params
            }

            /**
             * Does not use the page tags, and the result always has exactly three keys. With a
             * null amount, the value and the currency become the text "null" through Kotlin's
             * nullable toString, so the keys are still present. A null send-date type is labelled
             * as NOW.
             */
            fun buildAmountParams(amount: AmountModel?, transferSendDateType: TransferSendDateType?): Map<String, String> = mapOf(
                    "transaction_amount" to amount?.value
                        .toString(),
                    "transaction_currency" to amount?.currency
                        .toString(),
                    "scheduled_transfer_type" to TransferTrackingLabels.sendDateLabel(
                        transferSendDateType ?: TransferSendDateType.NOW
                    )
                )

            /**
             * Shared base for the transfer screens. It uses the detail page type and passes the
             * transactional category in place of the servicing default of getPageTags. event_label
             * is added only for a non-null label. buildTransferParams copies this map before
             * adding to it.
             */
            fun buildDetailParams(gpType: String, eventLabel: String?): Map<String, String> {
                val params = getPageTags(
                    pageType = "detail",
                    gpType = gpType,
                    categoryName = "transactional"
                ).toMutableMap()

                if (eventLabel != null) {
                    params["event_label"] = eventLabel
                }

                return params
            }

            /**
             * Returns a single-key map. The text sent for null, true or false is whatever
             * TransferTrackingLabels.sepaLabel returns.
             */
            fun buildCountryParams(isSepa: Boolean?): Map<String, String> = mapOf(
                    "transfer_country" to TransferTrackingLabels.sepaLabel(isSepa)
                )
        }
    }

    enum class SendMoneyFavouriteList(
        val screenName: String,
        val pageType: String
    ) {

        FAVOURITE_LIST("/send_money/favourite/list", "detail");

        companion object {
            /**
             * event_label goes in first and the common tags second. getPageTags never sets
             * event_label, so putAll leaves the label in place. The category stays at the
             * servicing default. Example: ("g1", null) returns only the six common keys with
             * page_type=detail.
             */
            fun buildParams(gpType: String, eventLabel: String? = null): Map<String, String> {
                val params = mutableMapOf<String, String>()
                if (eventLabel != null) {
                    params += "event_label" to eventLabel
                }

                val common = getPageTags(FAVOURITE_LIST.pageType, gpType)
                params.putAll(common)

                return params
            }
        }

        enum class Event(val eventName: String, val eventLabel: String) {
            ADD_RECIPIENT("add_recipient", "click add contact"),
            SEARCH("search", "search"),
            SAVE_CHANGES("save_changes", "save changes")
        }
    }

    enum class SendMoneyFavouriteDetail(
        val screenName: String,
        val pageType: String
    ) {
        FAVOURITE_DETAIL("/send_money/favourite/detail", "detail");

        enum class Event(val eventName: String, val eventLabel: String) {
            SEND_MONEY("access_online_process", "click send money"),
            DELETE("delete", "delete favourite confirm"),
            EDIT("edit", "edit favourite")
        }

        companion object {
            /**
             * Same logic as SendMoneyFavouriteList.buildParams but reads FAVOURITE_DETAIL's page
             * type. The two are kept alike only by hand.
             */
            fun buildParams(gpType: String, eventLabel: String? = null): Map<String, String> {
                val params = mutableMapOf<String, String>()
                if (eventLabel != null) {
                    params += "event_label" to eventLabel
                }

                val common = getPageTags(FAVOURITE_DETAIL.pageType, gpType)
                params.putAll(common)

                return params
            }
        }
    }

    enum class SendMoney(val screenName: String) {

        HOME("/send_money");

        enum class Event(
            val eventName: String,
            val eventLabel: String
        ) {
            CREATE_NEW("click_element", "create new"),
            BUBBLE("click_element", "bubble"),
            SEE_FAVOURITE("click_element", "click see favourites"),
            NEW_CONTACT("click_element", "click add new contact"),
            SEE_HISTORY("view_historical_data", "click see history"),
            FAVOURITE_DETAIL("click_detail", "view favourite detail"),
            SWIPE_RECENT_SCHEDULE("click_detail", "view recent scheduled"),
            CLICK_TRANSFER("access_online_process", "click transfer"),
            CLICK_SWITCH("access_online_process", "click switch"),
            DROPDOWN_FAQ("dropdown_faq", "dropdown faq"),
            CLICK_SCHEDULED("access_online_process", "click scheduled transfer"),
            CLICK_AML_DOCUMENT("click_element", "update AML doc"),
            CLICK_AML_DOCUMENT_BLOCKED("access_online_process", "update document");

            companion object {
                /**
                 * Builds its map without getPageTags. It sets page_type to distributor and the
                 * category to transactional, and it leaves gp_type out entirely when gpType is
                 * null. Example: (null, "bubble") gives event_label plus five fixed keys, with no
                 * gp_type and no FAQ keys.
                 */
                fun buildParams(
                    gpType: String?,
                    eventLabel: String? = null,
                    contentTopic: String? = null,
                    faqName: String? = null
                ): Map<String, String> {
                    val params = mutableMapOf<String, String>()

                    if (eventLabel != null) {
                        params += "event_label" to eventLabel
                    }
                    params["page_type"] = "distributor"
                    params["page_category"] = "transactional"
                    gpType?.let { params["gp_type"] = it }
                    params["app_interface"] = "personal"
                    params["product_category"] = "payments"
                    params["product_subcategory"] = "payments"

                    // FAQ fields are only sent when both topic and name are known
                    if (contentTopic != null && faqName != null) {
                        // content_category is set only inside this branch, so a map without both
                        // FAQ values has no content_category key.
                        params["content_category"] = "faq"
                        params["content_topic"] = contentTopic
                        params["faq_name"] = faqName
                    }

                    return params
                }
            }
        }
    }

    /**
     * Each step carries its own page type. Callers hand it to buildParams as the pageType
     * argument, because the builder does not read the constants itself.
     */
    enum class CreatePayeeOperative(
        val screenName: String,
        val pageType: String
    ) {

        INPUT("/send_money/favourite/new/new", "detail"),

        SIGNATURE("/send_money/favourite/new/signature", "signature"),

        OTP("/send_money/favourite/new/otp", "otp"),

        THANK_YOU("/send_money/favourite/new/thank_you", "thank you");

        enum class Event(val eventName: String, val eventLabel: String) {
            SAVE("save_changes", "save changes"),
            FINISH("finish_process", "exit without changes")
        }

        companion object {
            /**
             * Takes a whole Event but reads only its eventLabel; eventName is never put in the
             * map. Example: ("g1", INPUT.pageType, SAVE) yields event_label=save changes plus the
             * six common tags with page_type=detail and page_category=servicing.
             */
            fun buildParams(gpType: String, pageType: String, event: Event? = null): Map<String, String> {
                val params = mutableMapOf<String, String>()

                event?.let { params["event_label"] = it.eventLabel }

                val common = getPageTags(pageType, gpType)
                params.putAll(common)

                return params
            }
        }
    }

    /**
     * Same steps and the same builder logic as CreatePayeeOperative, with favourite/edit paths in
     * place of favourite/new.
     */
    enum class EditPayeeOperative(
        val screenName: String,
        val pageType: String
    ) {

        INPUT("/send_money/favourite/edit/new", "detail"),

        SIGNATURE("/send_money/favourite/edit/signature", "signature"),

        OTP("/send_money/favourite/edit/otp", "otp"),

        THANK_YOU("/send_money/favourite/edit/thank_you", "thank you");

        enum class Event(val eventName: String, val eventLabel: String) {
            SAVE("save_changes", "save changes"),
            FINISH("finish_process", "exit without changes")
        }

        companion object {
            fun buildParams(gpType: String, pageType: String, event: Event? = null): Map<String, String> {
                val params = mutableMapOf<String, String>()

                event?.let { params["event_label"] = it.eventLabel }

                val common = getPageTags(pageType, gpType)
                params.putAll(common)

                return params
            }
        }
    }

    enum class RemovePayeeOperative(
        val screenName: String,
        val pageType: String
    ) {

        SIGNATURE("/send_money/favourite/delete/signature", "signature"),

        THANK_YOU("/send_money/favourite/delete/thank_you", "thank you");

        companion object {
            fun buildParams(pgType: String, pageType: String): Map<String, String> =
                getPageTags(SIGNATURE.pageType, pgType)
        }
    }

    /**
     * HOME and DETAIL both use the detail page type; the builder below writes that value itself
     * and does not read it from the constants.
     */
    enum class StandingOrder(
        val screenName: String,
        val pageType: String
    ) {
        HOME("/send_money/standing_order", "detail"),

        DETAIL("/send_money/standing_order/detail", "detail");

        /**
         * eventLabel is nullable here, and CLICK_SHORTCUT has none. When that null label is passed
         * to buildParams, event_label is left out of the map.
         */
        enum class Event(val eventName: String, val eventLabel: String?) {
            DETAILS("click_detail", "view transfer detail"),
            EXIT_WITHOUT_CHANGES(
                "access_online_process",
                "exit without changes"
            ),
            NEW_TRANSFER(
                "access_online_process",
                "new transfer"
            ),
            NEW_EXTERNAL_TRANSFER(
                "access_online_process",
                "new external transfer"
            ),
            NEW_INTERNAL_TRANSFER(
                "access_online_process",
                "new internal transfer"
            ),
            CLICK_SHORTCUT("click_frequently_shortcut", null),
            SAVE_CHANGES(
                "save_changes",
                "delete scheduled transfer"
            )
        }

        companion object {
            /**
             * Writes its own fixed keys instead of calling getPageTags, with the servicing
             * category and product_subcategory transfer in place of payments. gp_type and
             * transfer_date are each added only when non-null. Example: ("g1") yields the five
             * fixed keys plus gp_type=g1.
             */
            fun buildParams(
                gpType: String?,
                eventLabel: String? = null,
                transferDate: String? = null
            ): Map<String, String> {
                val params = mutableMapOf<String, String>()
                if (eventLabel != null) {
                    params += "event_label" to eventLabel
                }
                params["page_type"] = "detail"
                params["page_category"] =
                    "servicing"
                gpType?.let { params["gp_type"] = it }
                params["app_interface"] =
                    "personal"

                params["product_category"] =
                    "payments"

                params["product_subcategory"] =
                    "transfer"

                transferDate?.let {
                    params["transfer_date"] = it
                }
                return params
            }
        }
    }

    /**
     * These constants hold screen paths only, with no page type, so callers supply the page type
     * to buildParams.
     */
    enum class StandingOrderEditOperative(
        val screenName: String
    ) {
        STANDING_ORDER_EDIT_INPUT("/send_money/standing_order/edit"),

        STANDING_ORDER_EDIT_CONFIRM("/send_money/standing_order/confirm"),

        STANDING_ORDER_EDIT_SUMMARY("/send_money/standing_order/thank_you");

        enum class Event(val eventName: String, val eventLabel: String) {
            INPUT_SAVE("save_changes", "save changes"),
            CLICK_CONFIRM("save_changes", "click confirm")
        }

        companion object {
            /**
             * Like StandingOrder.buildParams, except that page type and product subcategory are
             * required arguments. Three optional keys, transfer_target_country, transfer_date and
             * currency, are each included only when non-null. The currency goes under the key
             * currency, not transaction_currency as in the amount builders.
             */
            fun buildParams(
                gpType: String?,
                eventLabel: String? = null,
                transferDate: String? = null,
                pageType : String,
                productSubcategory: String,
                transferTargetCountry: String? = null,
                currency: String? = null,
            ): Map<String, String> {
                val params = mutableMapOf<String, String>()
                if (eventLabel != null) {
                    params += "event_label" to eventLabel
                }
                params["page_type"] = pageType
                params["page_category"] =
                    "servicing"
                gpType?.let { params["gp_type"] = it }
                params["app_interface"] =
                    "personal"

                params["product_category"] =
                    "payments"

                params["product_subcategory"] =
                    productSubcategory

                transferTargetCountry?.let { params["transfer_target_country"] = it }
                transferDate?.let { params["transfer_date"] = it }
                currency?.let { params["currency"] = it }
                return params
            }
        }
    }

    enum class SwitchesOperative(
        val screenName: String
    ) {
        HOME("/send_money/switch"),
        SEND_MONEY_SWITCH_ORIGIN_ACCOUNT("/send_money/switch/origin_account"),
        SEND_MONEY_SWITCH_RECIPIENT_ACCOUNT("/send_money/switch/recipient"),
        SEND_MONEY_SWITCH_INPUT_ACCOUNT("/send_money/switch/amount_date"),
        SEND_MONEY_SWITCH_CONFIRM("/send_money/switch/confirm"),
        SEND_MONEY_SWITCH_SUMMARY("/send_money/switch/thank_you");


        /**
         * Event names only; unlike the other Event enums there is no label field.
         */
        enum class Event(val eventName: String) {
            VIEW_HIDDEN_ACCOUNTS("view_hidden_accounts"),
            CHANGE_ACCOUNT("change_account"),
            FILE_DOWNLOAD("file_download"),
            SHARE("share"),
            SEE_SUMMARY("see_summary"),
            FINISH("finish_process")
        }
        companion object {

            /**
             * Takes the amount as text and copies it unchanged into transaction_amount. Together
             * with transfer_country, the result has the same four keys that buildAmountParams and
             * buildCountryParams give when combined, with no page tags. A null send-date type
             * counts as NOW.
             */
            fun buildParams(currencyCode: String,
                            paymentAmountValue: String,
                            isSepa: Boolean?,
                            transferSendDateType: TransferSendDateType?): Map<String, String> {

                return mapOf(
                    "transaction_currency" to currencyCode,
                    "transaction_amount" to paymentAmountValue,
                    "transfer_country" to TransferTrackingLabels.sepaLabel(isSepa),
                    "scheduled_transfer_type" to TransferTrackingLabels.sendDateLabel(
                        transferSendDateType ?: TransferSendDateType.NOW
                    )
                )
            }
        }
    }

    /**
     * Has no builder of its own; callers pair these events with params built elsewhere.
     */
    enum class TransferInformation(
        val screenName: String
    ) {

        INFO("/send_money/transfer/info");

        enum class Event(val eventName: String, val eventLabel: String) {
            CHANGE_ACCOUNT("click_element", "change account"),
            CLICK_CONTACT_LIST("click_element", "click contact list"),
            CHANGE_RECIPIENT("click_element", "change recipient"),
            SELECT_RECENT_TRANSFER("click_element", "select recent transfer"),
            CLICK_CONTINUE("save_changes", "click continue"),
            MODIFY_TRANSFER_LIMIT("access_online_process", "modify transfer limit"),
            CALL_TRANSFER_LIMIT("click_direct_call", "call transfer limit")
        }
    }

    companion object {
        /**
         * Common base for several builders: six keys, with app_interface fixed to personal and the
         * product category and subcategory fixed to payments. It is private to the outer
         * companion, so the nested enums' companions can reach it but code outside
         * SendMoneyTrackerTag cannot. categoryName defaults to servicing, and only
         * buildTicketParams and buildDetailParams pass transactional.
         */
        private fun getPageTags(
            pageType: String,
            gpType: String,
            categoryName: String = "servicing",
        ): Map<String, String> = mapOf(
                "page_type" to pageType,
                "page_category" to categoryName,
                "gp_type" to gpType,
                "app_interface" to "personal",
                "product_subcategory" to "payments",
                "product_category" to "payments"
            )
    }

    /**
     * Holds only id strings; nothing in this class reads them.
     */
    enum class LordaTixOperationId(val id: String) {
        HELP_BUBBLE_SEARCH("helpbubble_search"),
        HELP_BUBBLE_HELP("helpbubble_help"),
        HELP_BUBBLE_EMERGENCY("helpbubble_emergency")
    }
}
