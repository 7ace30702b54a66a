package com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments

import app.core.result.Result2
import com.calnono.one.pl.domain.error.AddressableGlobalErrorType
import contactless.state.ContactlessCardModel
import kotlinx.coroutines.flow.FlowCollector

// Terminal handler of the refresh flow: only runs the completion callback.
internal suspend fun FlowCollector<Result2<List<ContactlessCardModel>, AddressableGlobalErrorType>>.onRefreshSelectedPaymentAppError(
    @Suppress("UNUSED_PARAMETER") throwable: Throwable,
    onCompletion: () -> Unit
) {
    // The throwable is dropped and nothing is emitted, so collectors see no error value; only the
    // callback signals the end.
    onCompletion()
}
