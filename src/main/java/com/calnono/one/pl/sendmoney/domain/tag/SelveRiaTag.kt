/*
 * Holds analytics naming constants for the tax transfer screens. The interface serves only as a
 * namespace and nests one enum per screen. Each screen enum has exactly one constant, whose
 * screenName is a slash-separated path beginning with /tax_transfer. Each screen enum also nests
 * its own Event enum, whose eventName values are snake_case strings. Because every Event enum is a
 * distinct type, the same string, such as click_back, appears in many of them, so a caller chooses
 * a screen enum and its Event together.
 */
package com.calnono.one.pl.sendmoney.domain.tag

// Analytics screen names and event names for the tax transfer flow.
interface SelveRiaTag {

    /**
     * Like every screen enum here, it has a single constant, so its entries yield exactly one
     * screen path.
     */
    enum class AccountList(val screenName: String) {
        ACCOUNT_LIST("/tax_transfer/account_list");

        /**
         * Event names carry no screen prefix, so click_back here and in Home is the same string,
         * and only the enclosing type tells them apart.
         */
        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit")
        }
    }

    /**
     * CLICK_PERIOD_TYPE and CLICK_PERIOD_NUMBER match by name the PeriodType and PeriodNumber
     * screens, whose paths sit under /tax_transfer/account_period.
     */
    enum class AccountPeriod(val screenName: String) {
        ACCOUNT_PERIOD("/tax_transfer/account_period");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            FILL_YEAR("fill_year"),
            CLICK_PERIOD_TYPE("click_period_type"),
            CLICK_PERIOD_NUMBER("click_period_number"),
            CLICK_READY("click_ready")
        }
    }

    enum class Confirmation(val screenName: String) {
        CONFIRMATION("/tax_transfer/confirmation");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_CONFIRM("click_confirm")
        }
    }

    /**
     * Error and Information each offer only CLICK_OK, with no back or exit event.
     */
    enum class Error(val screenName: String) {
        ERROR("/tax_transfer/error");

        enum class Event(val eventName: String) {
            CLICK_OK("click_ok")
        }
    }

    /**
     * Home has the widest event set, with CLICK_ names for taps and FILL_ names for entered values
     * such as amount, liability identification and date.
     */
    enum class Home(val screenName: String) {
        HOME("/tax_transfer/home");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_CHANGE("click_change"),
            CLICK_PAYER("click_payer"),
            CLICK_TAX_AUTHORITY("click_tax_authority"),
            FILL_AMOUNT("fill_amount"),
            FILL_LIABILITY_IDENTIFICATION("fill_liability_identification"),
            CLICK_ACCOUTING_PERIOD("click_accouting_period"),
            CLICK_TODAY("click_today"),
            CLICK_OTHER_DAY("click_other_day"),
            FILL_DATE("fill_date"),
            CLICK_READY("click_ready")
        }
    }

    enum class IdSource(val screenName: String) {
        ID_SOURCE("/tax_transfer/id_source");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_SOURCE("click_source")
        }
    }

    /**
     * There is one CLICK_ event per identifier choice plus CLICK_OTHER, so adding a new identifier
     * kind means adding a constant here.
     */
    enum class IdType(val screenName: String) {
        ID_TYPE("/tax_transfer/id_type");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_NIP("click_nip"),
            CLICK_PESEL("click_pesel"),
            CLICK_PASSPORT("click_passport"),
            CLICK_ID_CARD("click_id_card"),
            CLICK_REGON("click_regon"),
            CLICK_OTHER("click_other")
        }
    }

    enum class Information(val screenName: String) {
        INFORMATION("/tax_transfer/information");

        enum class Event(val eventName: String) {
            CLICK_OK("click_ok")
        }
    }

    enum class Payer(val screenName: String) {
        PAYER("/tax_transfer/payer");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_ID_TYPE("click_id_type"),
            FILL_ID_NUMBER("fill_id_number"),
            FILL_PAYER_NAME("fill_payer_name"),
            CLICK_READY("click_ready")
        }
    }

    enum class PayerList(val screenName: String) {
        PAYER_LIST("/tax_transfer/payer_list");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_PAYER("click_payer"),
            CLICK_OTHER_PAYER("click_other_payer")
        }
    }

    /**
     * screenName already holds the full path, including the account_period segment, so the stored
     * value is complete as it stands.
     */
    enum class PeriodNumber(val screenName: String) {
        PERIOD_NUMBER("/tax_transfer/account_period/period_number");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit")
        }
    }

    enum class PeriodType(val screenName: String) {
        PERIOD_TYPE("/tax_transfer/account_period/period_type");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_YEAR("click_year"),
            CLICK_HALFYEAR("click_halfyear"),
            CLICK_QUARTER("click_quarter"),
            CLICK_MONTH("click_month"),
            CLICK_DECADE("click_decade"),
            CLICK_DAY("click_day")
        }
    }

    /**
     * The constant name TAX_AUTHORITY differs from the enum name CylaRel, so callers write
     * CylaRel.TAX_AUTHORITY. Its path is the parent of the city, name and symbol sub-screen paths.
     */
    enum class CylaRel(val screenName: String) {
        TAX_AUTHORITY("/tax_transfer/tax_authority");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_FORM_SYMBOL("click_form_symbol"),
            CLICK_CITY("click_city"),
            CLICK_TAX_AUTHORITY_NAME("click_tax_authority_name"),
            FILL_TAX_AUTHORITY_NAME("fill_tax_authority_name"),
            FILL_ACCOUNT_NUMBER("fill_account_number"),
            CLICK_READY("click_ready")
        }
    }

    enum class CylaRelCityList(val screenName: String) {
        /**
         * The path ends in /city without a list segment, although the class name says CityList.
         * CylaRelNameList follows the same pattern.
         */
        TAX_AUTHORITY_CITY("/tax_transfer/tax_authority/city");

        /**
         * CLICK_LATEST_SELECTION and CLICK_SELECTION are two distinct event strings, and
         * CylaRelNameList uses the same pair.
         */
        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_LATEST_SELECTION("click_latest_selection"),
            CLICK_SELECTION("click_selection"),
            FILL_SEARCH_CITY("fill_search_city")
        }
    }

    /**
     * Unlike the other tax authority screens, this path sits directly under /tax_transfer as
     * authority_list, not under /tax_transfer/tax_authority.
     */
    enum class CylaRelList(val screenName: String) {
        TAX_AUTHORITY_LIST("/tax_transfer/authority_list");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_AUTHORITY("click_authority"),
            CLICK_OTHER_AUTHORITY("click_other_authority")
        }
    }

    enum class CylaRelNameList(val screenName: String) {
        TAX_AUTHORITY_NAME("/tax_transfer/tax_authority/name");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_LATEST_SELECTION("click_latest_selection"),
            CLICK_SELECTION("click_selection"),
            FILL_SEARCH_NAME("fill_search_name")
        }
    }

    /**
     * This is the only path that ends in a /list segment, placed under
     * /tax_transfer/tax_authority/symbol.
     */
    enum class CylaRelSymbolList(val screenName: String) {
        TAX_AUTHORITY_SYMBOL_LIST("/tax_transfer/tax_authority/symbol/list");

        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_EXIT("click_exit"),
            CLICK_SELECTION("click_selection"),
            FILL_SEARCH("fill_search")
        }
    }

    /**
     * ThankYou offers CLICK_EXIT but no CLICK_BACK, and its path segment is thankyou with no
     * separator between the words.
     */
    enum class ThankYou(val screenName: String) {
        THANK_YOU("/tax_transfer/thankyou");

        enum class Event(val eventName: String) {
            CLICK_EXIT("click_exit"),
            CLICK_UNFOLD("click_unfold"),
            CLICK_OTHER_TRANSFER("click_other_transfer"),
            CLICK_DASHBOARD("click_dashboard"),
            CLICK_OPINION("click_opinion")
        }
    }
}
