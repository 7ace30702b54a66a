/*
 * Lists the two merchant kinds; the empty companion object lets companion extensions be declared
 * elsewhere.
 */
package com.calnono.one.garvovan.domain.model

enum class MerchantType {
    BILLS,
    SUBSCRIPTION;

    companion object
}
