/*
 * Defines the account screen locations as two GartaZaLocation enums, ACCOUNTS and TRANSACTION.
 * Each constant carries its string value and a banner flag, and ACCOUNTS constants also carry a
 * tutorial flag. Each enum reports one fixed metric tag for all of its constants.
 */
package com.calnono.one.accounts.domain.location

import com.calnono.one.domain.common.gartaza.GartaZaLocation

object AccountLocation {

    /**
     * Both flags default to false, so only constants that pass them, by name or by position,
     * switch them on.
     */
    enum class ACCOUNTS(override val value: String, private val banner: Boolean = false,
                        private val tutorial: Boolean = false
    ): GartaZaLocation {
        /**
         * The string passed here is what the constant exposes as value, and it can differ from the
         * constant name, as with FOREIGN_CURRENCY.
         */
        CASH_EMAILS_ACCOUNTS("CORREOS_CASH_CUENTAS"),
        FOREIGN_CURRENCY("SOLICITUD_MONEDA_EXTRANJERA"),
        ONE_ACCOUNT_BUTTON("ONE_ACCOUNT_BUTTON"),
        NEW_ACCOUNT_ACCOUNT_BUTTON("NEW_ACCOUNT_ACCOUNT_BUTTON"),
        CERTIFICATE_ACCOUNT_BUTTON("CERTIFICATE_ACCOUNT_BUTTON"),
        TESTAMENTARY("TESTAMENTARY"),
        ACCOUNTS_HOME_DONATIONS("ACCOUNTS_HOME_DONATIONS"),
        FX_PAY("FXPAY_ACCOUNTS_HOME"),
        ACCOUNTS_HOME_BRIDANIX("ACCOUNTS_HOME_BRIDANIX", banner = true),
        ACCOUNTS_HOME_HUCHA("ACCOUNTS_HOME_HUCHA_NPS", banner = true),
        DIRECT_ACCESS_ACCOUNT_RECEIPT_FINANCING("DIRECT_ACCESS_ACCOUNT_RECEIPT_FINANCING"),
        ACCOUNT_MOREOPTIONS_AUTOMATIC_OPERATIONS("ACCOUNT_MOREOPTIONS_AUTOMATIC_OPERATIONS"),
        ACCOUNTS_HOME_TUTORIAL("ACCOUNTS_HOME_TUTORIAL", tutorial = true),
        CLOSE_ACCOUNT("CLOSE_ACCOUNT", banner = true),
        PRIMARY_CTA_CANCEL_ACC_LOCATION("PRIMARY_CTA_CANCEL_ACC"),
        SECONDARY_CTA_CANCEL_ACC_LOCATION("SECONDARY_CTA_CANCEL_ACC"),
        /**
         * The positional true binds to banner, the second parameter, not to tutorial.
         */
        FLOATING_BANNER_ACCOUNTS_HOME("ACCOUNTS_HOME_FLOATING_BANNER", true);

        /**
         * Four constants answer true here: ACCOUNTS_HOME_BRIDANIX, ACCOUNTS_HOME_HUCHA,
         * CLOSE_ACCOUNT and FLOATING_BANNER_ACCOUNTS_HOME.
         */
        override fun hasBanner(): Boolean = banner

        /**
         * Only ACCOUNTS_HOME_TUTORIAL reports true.
         */
        override val isTutorial: Boolean
            get() = tutorial

        override val metricTag: String
            get() = "cuentas"
    }

    enum class TRANSACTION(
        override val value: String,
        private val banner: Boolean = false
    ) : GartaZaLocation {
        TRANSACTION_DETAIL("MOV_CTA_DETAIL", true),
        HIGH_AMOUNT_ACCOUNT_TRANSACTION_DETAIL("EASY_PAY_HIGH_AMOUNT"),
        ACCOUNT_TRANSACTIONS_DUPLICATED("ACCOUNT_TRANSACTIONS_DUPLICATED"),
        LOW_AMOUNT_ACCOUNT_TRANSACTION_DETAIL("EASY_PAY_LOW_AMOUNT"),
        FLOATING_BANNER_ACCOUNTS_TRANSACTION_DETAIL("ACCOUNTS_TRANSACTION_DETAIL_FLOATING_BANNER", true);

        override fun hasBanner(): Boolean = banner

        /**
         * The two constants that pass true, TRANSACTION_DETAIL and the floating banner, report
         * hasBanner as true, and all of them share this tag.
         */
        override val metricTag: String
            get() = "cuentas_detalle_movimiento"
    }
}
