/*
 * Renders a bottom sheet for choosing an origin account. It shows a centred title, a lazy list of
 * the visible accounts, an optional action link that toggles the hidden accounts, and the hidden
 * accounts themselves when the state marks them as shown. Selection and header clicks are passed
 * up through the callbacks, and the state is only read here, so toggling depends on the caller
 * recomposing with a new state. After a header click, the list scrolls using a remembered list
 * state unless switch access is active.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import accessibility.isAccessibilityAvailable
import accessibility.isSwitchAccessActive
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import kotlinx.coroutines.launch
import com.dorrebex.android.toolkit.view.withTag
import resources.R
import app.summary.model.SendMoneySelectionAccountState
import app.sendmoney.tracking.TransferInformationOriginTags
import theme.FlameTheme

@Composable
fun SendMoneySelectOriginBottomSheetView(
    state: SendMoneySelectionAccountState,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    onSelected: (index: Int, isSelected: Boolean) -> Unit,
    onHeaderClick: () -> Unit,
    tags: TransferInformationOriginTags = TransferInformationOriginTags()
) {
    // Remembered so the same requester survives recompositions; it is handed to the action link
    // item.
    val requester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The scroll code assumes the visible accounts fill list indices 0 to size-1, which places the
    // action link at this index; with 3 visible accounts it is 3.
    val actionLinkIndex = state.visibleAccounts.size
    // Switch access is only queried when accessibility is available; otherwise it counts as off,
    // so automatic scrolling stays enabled.
    val isSwitchAccessEnabled = if (isAccessibilityAvailable()) {
        isSwitchAccessActive(LocalContext.current)
    } else {
        false
    }
    val countingMessage = StringLoader.getString(R.string.send_money_selection_origin_countingMessage).toString()
    val textStyle = theme.decisionTypography.title(true)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = countingMessage,
            modifier = Modifier.fillMaxWidth().withTag(tags.titleTag),
            textAlign = TextAlign.Center,
            style = textStyle
        )
        Spacer(
            modifier = Modifier.height(theme.spacing.regular)
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = scrollState,
            contentPadding = PaddingValues(
                bottom = theme.spacing.large
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = theme.spacing.regular
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Visible accounts report a selection with true as the second argument, while the
            // hidden accounts below use false, so the caller can tell the two lists apart.
            accountsListView(
                accounts = state.visibleAccounts,
                { onSelected(it, true) },
                theme = theme
            )
            // The action link only appears when there are hidden accounts to toggle.
            if (state.hiddenAccounts.isNotEmpty()) {
                actionLinkItem(
                    sendMoneySelectionAccountState = state,
                    focusRequester = requester,
                    focusManager = focusManager,
                    isHiddenAccountsShown = state.isHiddenAccountsAreShown,
                    onClick = {
                        onHeaderClick()
                        if (!isSwitchAccessEnabled) {
                            // Scrolling is skipped under switch access. The flag read here comes
                            // from the state this composition received, so it is the value from
                            // before onHeaderClick takes effect. With 3 visible accounts, the list
                            // scrolls to item 4 if the hidden accounts were shown and to item 3
                            // otherwise.
                            scope.launch {
                                val scrollPosition = if (state.isHiddenAccountsAreShown) {
                                    actionLinkIndex + 1
                                } else {
                                    actionLinkIndex
                                }
                                scrollState.scrollToItem(scrollPosition, 0)
                            }
                        }
                    }
                )
            }
            if (state.isHiddenAccountsAreShown) {
                accountsListView(
                    accounts = state.hiddenAccounts,
                    { onSelected(it, false) },
                    theme = theme
                )
            }
        }
    }
}
