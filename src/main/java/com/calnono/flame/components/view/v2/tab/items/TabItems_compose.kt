/*
 * Renders one entry of a tab row. TabView wraps a Material Tab, works out its selection, test tag,
 * accessibility and minimum height, and picks the inner view by the item's subtype. A click goes
 * first to the caller's onClick and then to the item's own throttled click action. TabItemView
 * lays out the label through TabItemConstraints and TextTab, using the selected or unselected
 * typography.
 */
package com.calnono.flame.components.view.v2.tab.items

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.utils.ColumnScopeImpl
import com.calnono.flame.components.utils.isFontScalingEnabled as isFontScaleEnabled
import com.calnono.flame.components.utils.throttle as throttleClick
import com.calnono.flame.components.view.v2.tab.TabAccessibility
import com.calnono.flame.components.view.v2.tab.TabsDecoration
import accessibility.automationTag
import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.toAnnotatedString
import theme.FlameTheme

@Composable
fun TabView(
    tab: TabAccessibility,
    decoration: TabsDecoration,
    item: AccountTransaction2,
    index: Int,
    selectedIndex: Int,
    heightPx: Int,
    testTag: String,
    theme: FlameTheme,
    onClick: () -> Unit
) {
    val selected = selectedIndex == index
    // Scaled typography is used only when both the platform check and the tab's own flag allow it.
    val isFontScaling = isFontScaleEnabled() && tab.isFontScaling
    val tag = tabTestTag(testTag, item)
    val accessibilityModifier =
        if (tab.importantForAccessibility == false) Modifier.hideFromAccessibility() else Modifier
    // The minimum height converts pixels to dp by dividing by density, e.g. 144 px at density 3.0
    // gives 48 dp; zIndex 2 draws the tab above siblings with a lower z-index.
    Tab(
        selected = selected,
        onClick = {
            if (!selected) {
                onClick()
                performItemAction(item)
            }
        },
        modifier = Modifier
            .defaultMinSize(minHeight = (heightPx / LocalDensity.current.density).dp)
            .zIndex(2f)
            .semantics { role = Role.Tab }
            .then(accessibilityModifier)
            .automationTag(tag, tab.contentDescription)
    ) {
        when (item) {
            is AmountAndRecipientAction -> TabItemView(
                item,
                selected,
                tab.importantForAccessibility,
                isFontScaling,
                decoration.type,
                tag,
                theme
            )
            is AccountInfoKt -> TabMoreView(
                item,
                selected,
                tab.importantForAccessibility,
                isFontScaling,
                tag,
                theme
            )
        }
    }
}

@Composable
private fun TextTab(
    text: String,
    textStyles: TextStyle,
    singleLine: Boolean,
    modifier: Modifier = Modifier,
    testTag: String
) {
    val annotated = text.toAnnotatedString()
    // Int.MAX_VALUE leaves the line count unlimited, so multi-line labels can wrap.
    val maxLines = if (singleLine) 1 else Int.MAX_VALUE
    // The label's tag appends _label to the tab's tag, e.g. tabs_7 becomes tabs_7_label.
    Text(
        text = annotated,
        modifier = modifier.automationTag("${testTag}_label"),
        textAlign = TextAlign.Center,
        maxLines = maxLines,
        style = textStyles
    )
}

@Composable
private fun TabItemView(
    item: AmountAndRecipientAction,
    selected: Boolean,
    importantForAccessibility: Boolean?,
    isFontScaling: Boolean,
    tabsType: TabsDecoration.TabsType,
    testTag: String,
    theme: FlameTheme
) {
    val textStyle = if (selected) {
        theme.typography.tabSelected(isFontScaling)
    } else {
        theme.typography.tabUnselected(isFontScaling)
    }
    // ColumnScopeImpl supplies align, which centers the layout horizontally inside the Tab's
    // column content.
    ConstraintLayout(
        modifier = with(ColumnScopeImpl) { Modifier.align(Alignment.CenterHorizontally) }
            .padding(theme.spacing.tabPadding)
    ) {
        val text = item.data.text
        val (textRef, iconRef, badgeRef) = createRefs()
        // Because it is keyed on the references and the theme, the constraint object is reused
        // across recompositions and rebuilt only when one of them changes.
        val constraints = remember(iconRef, theme, badgeRef) {
            TabItemConstraints(theme, iconRef, badgeRef)
        }
        // Labels are kept to one line only in scrollable tab rows; other rows let them wrap.
        TextTab(
            text = text,
            textStyles = textStyle,
            singleLine = tabsType == TabsDecoration.TabsType.SCROLL,
            modifier = Modifier.constrainAs(textRef, constraints),
            testTag = testTag
        )
    }
}

@Composable
private fun TabMoreView(
    item: AccountInfoKt,
    selected: Boolean,
    importantForAccessibility: Boolean?,
    isFontScaling: Boolean,
    testTag: String,
    theme: FlameTheme
) {
    var isChevronUp by remember { mutableStateOf(false) }
    // The state is overwritten with the selection on every composition, so the chevron follows the
    // current selection.
    isChevronUp = selected

    // The rotation animates between 0 and 180 degrees whenever the selection flips.
    val rotation by animateFloatAsState(if (isChevronUp) 180f else 0f, label = "chevronAnimation")
    val textStyle = if (selected) {
        theme.typography.tabSelected(isFontScaling)
    } else {
        theme.typography.tabUnselected(isFontScaling)
    }
    item.data
    // Drawing the "more" item always ends here with a NullPointerException.
    throw NullPointerException()
}

/**
 * The tab's tag joins the caller's prefix with the item id, e.g. prefix tabs and id 7 give tabs_7;
 * the more item always gets tabs_more.
 */
private fun tabTestTag(testTag: String, item: AccountTransaction2): String = when (item) {
    is AmountAndRecipientAction -> "${testTag}_${item.id}"
    is AccountInfoKt -> "${testTag}_more"
}

private fun performItemAction(item: AccountTransaction2) {
    // Each item's click handler runs through throttleClick with that item's own debounce time.
    when (item) {
        is AmountAndRecipientAction -> throttleClick(item.clickAction.customDebounceTimeMs) { item.clickAction.onClick() }
        is AccountInfoKt -> throttleClick(item.clickAction.customDebounceTimeMs) { item.clickAction.onClick() }
    }
}
