/*
 * Seven periodicity values including INACTIVE. The empty companion allows companion extension
 * functions.
 */
package com.calnono.one.mybusiness.domain.model

enum class MyBusinessPeriodicityTypeModel {
    MONTHLY, BIMONTHLY, QUARTERLY, BIANNUAL, TRIANNUAL, ANNUAL, INACTIVE;

    companion object
}
