/*
 * Shows a transfer's detail items in a scrolling column, followed by a button that expands or
 * collapses the list and a horizontal shortcut group. SendMoneyTransferDetailView owns the scroll
 * and hands its ScrollState to TransferDetailList. TransferDetailList keeps the open or closed
 * state as a saveable int and decides per index which items and dividers to draw.
 * TransferDetailCustomIconActionButton only reports the toggled state through its callback. An
 * effect keyed on that state scrolls the column and, for accessibility users, moves focus to the
 * newly revealed item.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.transaction.compose

import app.common.view.isSwitchAccessEnabled
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import colorpalette.AppColors
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.FlameButtonColors
import com.calnono.flame.components.view.button.FlameButtonSize
import com.calnono.flame.components.view.button.IconActionButton
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.isTalkBackOverridden
import composeutils.withTestTag
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder
import shortcutgroup.ShortcutItem
import textstyle.AppTextStyles
import transfer.detail.AccountDetailItem
import melmeren.detail.item.AmountDetailItem
import transfer.detail.DetailToggleState
import transfer.detail.InfoDetailItem
import transfer.detail.TransferDetailItem
import com.calnono.one.sendmoneyone.ui.tag.ItemDetail

/**
 * Transfer composable detail view
 * @param accountItemList The transactions item list
 * @param groupItemList ShortcutGroup item list
 */
@Composable
fun SendMoneyTransferDetailView(
    accountItemList: List<TransferDetailItem>,
    groupItemList: List<ShortcutItem>
) {
    // The scroll state is created here because this Column owns verticalScroll, and it is passed
    // down so the list's effect can scroll the whole page, not just the list.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .background(color = FlameConfigState.getConfig().backgrounds().primary())
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        TransferDetailList(
            list = accountItemList,
            scrollState = scrollState,
            groupItemList = groupItemList
        )
    }
}

/**
 * Stateless toggle control whose click hands the opposite of type to onIconClicked, so the state
 * only changes if the caller stores the value.
 */
@Composable
fun TransferDetailCustomIconActionButton(
    type: DetailToggleState,
    onIconClicked: (DetailToggleState) -> Unit
) {
    val labelText: String = StringLoader.getString(type.labelResource).text
    val statusText: String = StringLoader.getString(type.detailStatus).text
    // Label and status joined by one space, for example "More Open", so a screen reader hears the
    // current state along with the label.
    val actionDoneTxt = "$labelText $statusText"

    ConstraintLayout {
        val (content, divider) = createRefs()

        // The top is tied to the bottom of content and then offset upward by the compact button
        // size, so the line crosses at the button's height rather than sitting under the whole
        // block.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    start.linkTo(parent.start); end.linkTo(parent.end); top.linkTo(content.bottom)
                }
                .offset(y = (FlameButtonSize.Compact.size * -1).dp),
            color = FlameConfigState.getConfig().list().divider()
        )

        Column(
            modifier = Modifier
                .withTestTag(ItemDetail.TRANSFER_DETAILS_MORE_ROOT.tag)
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                }
                .constrainAs(content) {
                    start.linkTo(parent.start); end.linkTo(parent.end)
                    top.linkTo(parent.top); bottom.linkTo(parent.bottom)
                },
        ) {
            Text(
                text = labelText,
                modifier = Modifier
                    .padding(FlameConfigState.getConfig().paddings().medium())
                    .align(Alignment.CenterHorizontally)
                    .semantics { contentDescription = actionDoneTxt },
                style = AppTextStyles.body(true).copy(color = AppColors.primary())
            )
            IconActionButton(
                colors = FlameButtonColors.Custom(
                    AppColors.primary(),
                    AppColors.surface(),
                    AppColors.primary(),
                    AppColors.surface(),
                    Color.Transparent
                ),
                size = FlameButtonSize.Compact,
                icon = FlameImage.Resource(type.buttonResource),
                onClick = { onIconClicked.invoke(DetailToggleState.toggle(type)) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                padding = FlameConfigState.getConfig().paddings().huge(),
                tag = ItemDetail.TRANSFER_DETAILS_MORE_BUTTON.tag
            )
        }

    }
}

/**
 * Draws the items, the toggle and the shortcuts, and hides every item after index 3 while closed.
 */
@Composable
fun TransferDetailList(
    list: List<TransferDetailItem>,
    scrollState: ScrollState,
    groupItemList: List<ShortcutItem>
) {
    // Only the int stateValue is stored, so the open or closed choice survives configuration
    // changes and saved-state restoration; the enum is rebuilt from it on every recomposition.
    var statusType by rememberSaveable {
        mutableIntStateOf(DetailToggleState.DetailClose.stateValue)
    }
    val type: DetailToggleState = DetailToggleState.fromStateValue(statusType)
    val focusManager: FocusManager = LocalFocusManager.current
    val openFocusRequester: FocusRequester = remember { FocusRequester() }
    val accessibilityManager: AccessibilityManager? =
        ContextCompat.getSystemService(LocalContext.current, AccessibilityManager::class.java)
    // True when touch exploration is on and not overridden, otherwise it falls back to the switch
    // access check; the effect below reads it to decide whether to move focus.
    val isAccessibilityEnabled: Boolean =
        if (accessibilityManager != null && accessibilityManager.isEnabled &&
            accessibilityManager.isTouchExplorationEnabled && !isTalkBackOverridden()
        ) {
            true
        } else {
            isSwitchAccessEnabled(LocalContext.current)
        }

    Column {
        list.mapIndexed { index: Int, item: TransferDetailItem ->
            // While the detail is closed only the first four items are shown
            val lastDividerIndex = if (type == DetailToggleState.DetailClose) 3 else list.lastIndex
            // With six items and the list closed, dividers follow indices 0, 1 and 2, index 3 gets
            // none, and 4 and 5 are hidden. When open, dividers follow indices 0 through 4 and not
            // index 5.
            val showDivider = index != lastDividerIndex
            val shouldHideDataItem = type == DetailToggleState.DetailClose && index > 3

            when (item) {
                is AmountDetailItem -> {
                    TransferDetailAmountItemView(item, shouldHideDataItem)
                }

                is AccountDetailItem -> {
                    TransferDetailAccountItemView(item, shouldHideDataItem)
                }

                is InfoDetailItem -> {
                    // The first item revealed by opening the detail takes the focus
                    val requestFocus = !shouldHideDataItem && index - 3 == 1
                    // The flag is true only at index 4, and only while the list is open, because a
                    // closed list hides index 4; every info item gets the same shared requester.
                    TransferDetailInfoItemView(item, shouldHideDataItem, openFocusRequester, requestFocus)
                }

                else -> {}
            }

            // Items of any other type draw nothing in the when above but can still get a divider
            // under the same index rule.
            if (showDivider && !shouldHideDataItem) {
                Divider(
                    modifier = Modifier.padding(horizontal = FlameConfigState.getConfig().paddings().large()),
                    color = FlameConfigState.getConfig().list().divider()
                )
            }
        }

        // Card action
        TransferDetailCustomIconActionButton(
            type = type,
            onIconClicked = {
                statusType = it.stateValue
            }
        )
        // The group is rebuilt from groupItemList on every recomposition and always sits below the
        // toggle, so opening the list pushes it down.
        FlameShortcutsRoundedGroup(
            modifier = Modifier.padding(
                bottom = FlameConfigState.getConfig().paddings().extraLarge()
            ),
            group = GroupBuilder().apply {
                setItems(groupItemList)
            }.build(),
            decoration = DecorationBuilder().apply {
                setType(FlameShortcutsRoundedGroupType.HORIZONTAL)
            }.build(),
            accessibility = AccessibilityBuilder().apply {
                setImportantForAccessibility(true)
                setFontScaling(true)
            }.build(),
            tag = ItemDetail.TRANSFER_DETAILS_SHORTCUT_SET.tag
        )
    }

    // The key is statusType, so the effect runs once on first composition and again on each
    // toggle, cancelling a run that is still pending.
    LaunchedEffect(key1 = statusType) {
        val isDetailExpanded = statusType == DetailToggleState.DetailOpen.stateValue
        if (
            isAccessibilityEnabled &&
            isDetailExpanded
        ) {
            // The 500 ms wait gives the revealed items time to be composed before focus moves.
            // Clearing focus with force first drops the focus still held by the toggle.
            delay(500)
            focusManager.clearFocus(true)
            openFocusRequester.requestFocus()
        }
        // The scroll is a child of the effect's scope, so a new toggle cancels it. Int.MAX_VALUE
        // is clamped to the largest scroll offset, bringing the bottom into view when open, while
        // closing returns to the top; in the accessibility case it starts only after the focus
        // step.
        launch {
            scrollState.animateScrollTo(
                Int.MAX_VALUE.takeIf { statusType == DetailToggleState.DetailOpen.stateValue } ?: 0
            )
        }
    }
}
