/*
 * Lists billing periodicities plus INACTIVE; the empty companion object allows extensions
 * elsewhere.
 */
package com.calnono.one.garvovan.domain.model

enum class PeriodicityTypeModel {
    MONTHLY,
    BIMONTHLY,
    QUARTERLY,
    BIANNUAL,
    TRIANNUAL,
    ANNUAL,
    INACTIVE;

    companion object
}
