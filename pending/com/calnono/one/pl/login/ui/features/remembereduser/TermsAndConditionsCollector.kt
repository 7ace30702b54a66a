/*
 * Decides after login whether the user must see new terms and conditions by comparing the version
 * given at construction with the fetched one, then sends the matching action.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import app.core.result.Result2
import app.login.model.TermsAndConditionsModel
import kotlinx.coroutines.flow.FlowCollector

internal class TermsAndConditionsCollector(
    private val version: Int,
    private val viewModel: BaseRememberedUserViewModel,
) : FlowCollector<Result2<TermsAndConditionsModel, Unit>> {

    override suspend fun emit(value: Result2<TermsAndConditionsModel, Unit>) {
        handleTermsResult(value)
    }

    private suspend fun handleTermsResult(result: Result2<TermsAndConditionsModel, Unit>) {
        result.onSuccess {
            // A missing fetched version counts as 0, so local 3 against null gives 3 < 0, false,
            // and success, while local 3 against 4 navigates to the terms.
            if (version < (it.version ?: 0)) {
                viewModel.actionChannel.send(BaseRememberedUserViewModel.Action.NavigateToTermsAndConditions)
            } else {
                viewModel.actionChannel.send(BaseRememberedUserViewModel.Action.AuthenticationSuccess)
            }
        }.onFailure {
            viewModel.actionChannel.send(BaseRememberedUserViewModel.Action.Error())
        }
    }
}
