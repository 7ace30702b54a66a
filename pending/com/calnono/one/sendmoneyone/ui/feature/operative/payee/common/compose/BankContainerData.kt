/*
 * Bundles the inputs a bank-related composable needs into one value: Android context, view-model
 * state, action model, a shared checked flag with its change callback, a link action and a focus
 * requester.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose

import app.sca.otp.FavouritePayeeInputViewActionModel
import android.content.Context
import androidx.compose.runtime.MutableState as f0_2
import androidx.compose.ui.focus.FocusRequester
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel

/**
 * isChecked is a Compose MutableState, so a write through it is seen by every holder of this
 * value. Equality compares the lambdas by reference, so two instances that differ only in a new
 * lambda are not equal.
 */
data class BankContainerData(
    val context: Context,
    val state: PayeeOneInputViewModel.State,
    val actionModel: FavouritePayeeInputViewActionModel,
    val isChecked: f0_2<Boolean>,
    val onChecked: (Boolean) -> Unit,
    val onActionLinkAction: () -> Unit,
    val focusRequester: FocusRequester,
)
