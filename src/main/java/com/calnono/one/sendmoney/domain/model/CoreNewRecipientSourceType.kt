/*
 * Enumerates two new-recipient source kinds, IBAN and MobilePhone, usable wherever a
 * SendMoneyMarker is expected.
 */
package com.calnono.one.sendmoney.domain.model

import sendmoney.model.SendMoneyMarker

enum class CoreNewRecipientSourceType : SendMoneyMarker {
    IBAN, MobilePhone
}
