/*
 * Renders a scrollable screen for choosing the account to send money from. The list holds, in
 * order, an optional caller-supplied item, a header with an icon and a title, the visible
 * accounts, an expand/collapse link, and the hidden accounts. SendMoneySelectionAccountView builds
 * that list, using headerItem for the header and accountsListView for each group of accounts. Each
 * selection callback passes on the Int from accountsListView, with true for the visible group and
 * false for the hidden group. Pressing the link reports the current expanded flag to the caller
 * and then scrolls the list, unless switch access is on.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.view.isAccessibilityEnabledComposable
import app.common.view.isSwitchAccessEnabled
import accessibility.tag
import app.summary.model.SendMoneySelectionAccountState
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import kotlinx.coroutines.launch

@Composable
fun SendMoneySelectionAccountView(
    state: SendMoneySelectionAccountState,
    iconRes: Int,
    textRes: Int,
    onAccountSelected: (Int, Boolean) -> Unit,
    onHiddenAccountsToggled: (Boolean) -> Unit,
    topContent: (@Composable () -> Unit)? = null,
    theme: FlameTheme = FlameConfigState.config
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Read once per composition and captured by the link's scroll lambda, so the scroll target
    // uses the visible count as it stood then.
    val visibleListSize = state.visibleAccounts.size

    // Switch access is only checked when accessibility is enabled. Otherwise it counts as off, so
    // automatic scrolling stays active.
    val isSwitchAccessEnabled = if (isAccessibilityEnabledComposable()) {
        isSwitchAccessEnabled(LocalContext.current)
    } else {
        false
    }

    // The nested-scroll interop connection lets this Compose list share scrolling with a hosting
    // View parent that supports nested scrolling.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.decisionColors.background())
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // The two-argument padding is (horizontal, vertical), so the Scaffold's top inset is
        // applied to both the top and the bottom.
        LazyColumn(
            modifier = Modifier.padding(theme.spacing.medium, it.calculateTopPadding()),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caller's content becomes the first item only when it is non-null; otherwise the
            // header comes first.
            topContent?.let { content ->
                item {
                    content.invoke()
                }
            }
            headerItem(
                iconRes = iconRes,
                textRes = textRes,
                iconTag = state.chevronIconTag,
                labelTag = state.labelTitleTag,
                isVisible = state.isInfoWithoutAccountsVisible
            )
            accountsListView(
                accounts = state.visibleAccounts,
                onAccountSelected = { onAccountSelected.invoke(it, true) },
                theme = theme
            )
            // The link appears only when both groups have accounts. If nothing is visible, the
            // hidden group is listed directly below.
            if (state.hiddenAccounts.isNotEmpty() && state.visibleAccounts.isNotEmpty()) {
                actionLinkItem(
                    state = state,
                    focusRequester = focusRequester,
                    focusManager = focusManager,
                    isExpand = state.isHiddenAccountsAreShown,
                    onExpand = {
                        onHiddenAccountsToggled.invoke(state.isHiddenAccountsAreShown)
                        // Automatic scrolling is skipped while switch access is active
                        if (!isSwitchAccessEnabled) {
                            // The isHiddenAccountsAreShown value read here is the one captured at
                            // composition. With 3 visible accounts, the target is index 3 when
                            // collapsed and 4 when expanded.
                            coroutineScope.launch {
                                listState.scrollToItem(
                                    index = if (state.isHiddenAccountsAreShown.not()) {
                                        visibleListSize
                                    } else {
                                        visibleListSize + 1
                                    }
                                )
                            }
                        }
                    }
                )
            }
            // Hidden accounts are listed when the caller reports them shown, or when there are no
            // visible accounts at all. In both cases, selections report false.
            if (state.isHiddenAccountsAreShown || state.visibleAccounts.isEmpty()) {
                accountsListView(
                    accounts = state.hiddenAccounts,
                    onAccountSelected = { onAccountSelected.invoke(it, false) },
                    theme = theme
                )
            }
            // Adds large spacing after the last account so it does not end flush with the list's
            // bottom edge.
            item {
                Spacer(modifier = Modifier.height(theme.spacing.large))
            }
        }
    }
}

/**
 * Adds one list item stacking the icon, the title and an animated block whose visibility comes
 * from the caller's isVisible flag.
 */
private fun LazyListScope.headerItem(
    iconRes: Int,
    textRes: Int,
    iconTag: String,
    labelTag: String,
    isVisible: Boolean,
    theme: FlameTheme = FlameConfigState.config
) {
    item {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A null contentDescription leaves the icon unannounced by screen readers, so the
            // title text carries the meaning.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally)
                    .tag(iconTag)
            )
            // The title style is taken from FlameConfigState.config directly, not from the theme
            // parameter used for the padding.
            Text(
                text = StringLoader.getString(textRes).toString(),
                modifier = Modifier.padding(top = theme.spacing.medium).tag(labelTag),
                style = FlameConfigState.config.typography.titleStyle(true)
            )
            AnimatedVisibility(
                visible = isVisible,
                modifier = Modifier.padding(top = theme.spacing.large)
            ) {
                // The animated content is an empty Spacer with no size of its own, so isVisible
                // affects only the animated space.
                Spacer(modifier = Modifier)
            }
        }
    }
}
