/*
 * Two ways a BLIK cancellation is classified: REJECT or TIMEOUT.
 */
package com.calnono.one.pl.blik.domain.model

enum class BlikCancellationTypeModel {
    REJECT, TIMEOUT;
}
