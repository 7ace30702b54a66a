/*
 * Alias states and the integer codes sent in alias requests.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.model

enum class AliasStatusModel(val code: Int) {
    ACTIVE(1),
    SUSPENDED(2)
}
