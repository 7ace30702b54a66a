/*
 * Three transfer scopes, SEPA international, national and non-SEPA international, usable as
 * TransferTypeMarker.
 */
package com.calnono.one.sendmoney.domain.model.operative.transfer

import markers.TransferTypeMarker

enum class TransferSepaTypeModel : TransferTypeMarker {
    INTERNATIONAL_SEPA_TRANSFER, NATIONAL_TRANSFER,
    INTERNATIONAL_NO_SEPA_TRANSFER;
}
