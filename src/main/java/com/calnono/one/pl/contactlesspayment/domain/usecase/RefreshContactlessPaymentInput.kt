/*
 * Bundles a ContactlessCardModel list and a refreshBlik flag into one input compared by value.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import contactless.state.ContactlessCardModel

data class RefreshContactlessPaymentInput(
    val contactlessCardModels: List<ContactlessCardModel>,
    val refreshBlik: Boolean,
)
