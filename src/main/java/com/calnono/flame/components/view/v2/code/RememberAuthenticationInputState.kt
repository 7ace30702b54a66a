package com.calnono.flame.components.view.v2.code

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * The state of an authentication input, made again whenever the caller passes new [data] or
 * [decoration] (each typed character comes back as a new inputValue). The focus requesters and
 * focus flags live as long as the code length, so focus stays on its position across those
 * changes; the code starts shown or masked as the decoration says, and a toggle lasts until the
 * decoration changes that.
 */
@Composable
fun rememberAuthenticationInputState(
    data: FlameAuthenticationInputData,
    decoration: FlameAuthenticationInputDecoration,
): AuthenticationInputState {
    val focusRequesters = remember(data.codeLength) { List(data.codeLength) { FocusRequester() } }
    val focusedList = remember(data.codeLength) { mutableStateListOf(*Array(data.codeLength) { false }) }
    val showCode = remember(decoration.isCodeHidden) { mutableStateOf(!decoration.isCodeHidden) }
    return remember(data, decoration, focusRequesters, focusedList, showCode) {
        AuthenticationInputState(data, decoration, focusRequesters, showCode, focusedList)
    }
}
