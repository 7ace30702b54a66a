/*
 * Names the three reason types for unregistering an alias: FRAUD, USER and AUTO.
 */
package com.calnono.one.pl.blik.domain.model.nocodepaymentsv2

enum class UnregisterOcAliasReasonTypeModel {
    FRAUD, USER, AUTO
}
