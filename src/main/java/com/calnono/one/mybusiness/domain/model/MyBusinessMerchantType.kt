/*
 * Three merchant kinds. The empty companion object lets extension functions attach to the type.
 */
package com.calnono.one.mybusiness.domain.model

enum class MyBusinessMerchantType {
    BILLS, SUBSCRIPTION, REGULAR_RETAILER;

    companion object
}
