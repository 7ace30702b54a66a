/*
 * Holds the step identifiers of a flow as dotted strings, where each dot nests a step under its
 * parent.
 */
package com.calnono.one.pl.sendmoney.domain.tag

class SelveRiaDimensions {
    /**
     * Declaration order does not follow step order: TAX_AUTHORITY is 4.2 yet comes before 4.1, so
     * ordinal cannot stand in for step.
     */
    enum class SelveRiaSteps(val step: String) {
        HOME("1"),
        ACCOUNT_LIST("2"),
        PAYER_LIST("3"),
        AUTHORITY_LIST("4"),
        ID_SOURCE("3.1"),
        PAYER("3.1.1"),
        ID_TYPE("3.1.2"),
        TAX_AUTHORITY("4.2"),
        TAX_AUTHORITY_SYMBOL_LIST("4.1"),
        TAX_AUTHORITY_CITY("4.1.1"),
        TAX_AUTHORITY_NAME("4.1.2"),
        ACCOUNT_PERIOD("5"),
        ACCOUNT_PERIOD_TYPE("5.1"),
        ACCOUNT_PERIOD_NUMBER("5.2"),
        CONFIRMATION("6"),
        THANK_YOU("7")

    }
}
