/*
 * Renders the "other banks" accordion and, below it, the add-bank entry. DorteNorLorroRen reads
 * loading, error, empty and add-bank availability from the state to decide whether the accordion
 * appears, then builds it through ExpandLorroRen, which stacks Header over Content. Header and
 * Content share one Decoration, whose isCollapsed flag picks the chevron icon, the header's spoken
 * description and whether the body is visible. A header tap flips that flag when the section is
 * closeable, then hands the toggle to the caller, which computes the new expansion from
 * state.isExpanded.
 */
package com.calnono.one.gp.ui.feature.classic.section

import app.bank.BankRenewalActions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import dortenor.DorteNorLorroRenState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.one.gp.ui.feature.lorroren.view.GpLorroRenAddBank
import com.calnono.one.gp.ui.feature.lorroren.view.GpLorroRenView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import icons.IconIds
import modifiers.groupSemantics
import accessibility.tag
import strings.StringIds
import theme.FlameTheme

@Composable
fun DorteNorLorroRen(
    theme: FlameTheme,
    isEnabled: Boolean,
    state: DorteNorLorroRenState,
    onLorroRenClick: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    actions: BankRenewalActions
) {
    val lorroRen = state.lorroRenState
    val loading = lorroRen.isLoading
    val error = lorroRen.hasError
    val empty = lorroRen.isEmpty
    val addBankAvailability = lorroRen.addBankState.isAvailable

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: not loading, error true, not empty, add-bank available gives true, so the
        // accordion is dropped and only the spacer and add-bank entry remain. Any other
        // combination, such as loading true, keeps it visible.
        val shouldHideSection = !loading && error && !empty && addBankAvailability
        if (!shouldHideSection) {
            // While loading, isCloseable is false, so the header shows no chevron and skips its
            // local toggle, but onExpandedChange is still called on tap.
            ExpandLorroRen(
                theme = theme,
                accessibility = Accessibility(
                    chevronFoldedContentDescription = stringResource(StringIds.gp_other_banks_collapsed_description),
                    chevronUnfoldedContentDescription = stringResource(StringIds.gp_other_banks_expanded_description)
                ),
                content = DorteNorSectionItem(
                    label = StringLoader.getString(StringIds.gp_other_banks_title),
                    customContent = {
                        GpLorroRenView(
                            isEnabled = isEnabled,
                            state = state.lorroRenState,
                            actions = actions,
                            goToLorroRen = onLorroRenClick
                        )
                    }
                ),
                decoration = Decoration(isCollapsed = !state.isExpanded),
                interaction = Interaction(
                    onClick = { onExpandedChange(!state.isExpanded) },
                    isCloseable = !loading
                ),
                tag = "pg_accordion_other_banks"
            )
        }

        // Outside the if, so this spacing stays even when the accordion is hidden.
        Spacer(Modifier.size(theme.spacing.space40))

        GpLorroRenAddBank(state.lorroRenState.addBankState, actions)
    }
}

@Composable
private fun ExpandLorroRen(
    theme: FlameTheme,
    accessibility: Accessibility,
    content: DorteNorSectionItem,
    decoration: Decoration,
    interaction: Interaction,
    tag: String = ""
) {
    // The caller's tag marks the whole accordion; Header derives its label and icon tags by
    // appending suffixes to it.
    Column(
        modifier = Modifier.tag(tag)
    ) {
        Header(
            theme = theme,
            content = content,
            decoration = decoration,
            interaction = interaction,
            tag = tag,
            accessibility = accessibility
        )
        Content(
            accessibility = accessibility,
            content = content,
            decoration = decoration
        )
    }
}

@Composable
private fun Content(
    accessibility: Accessibility,
    content: DorteNorSectionItem,
    decoration: Decoration
) {
    // Remembered so the same requester stays attached to the body across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Built once with no remember keys: entering takes 300 ms, expanding downward from the top
    // while fading in; exiting takes 200 ms, shrinking toward the top while fading out.
    val transitionEnter = remember {
        expandVertically(
            animationSpec = tween(durationMillis = 300),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(durationMillis = 300)
        )
    }
    val transitionExit = remember {
        shrinkVertically(
            animationSpec = tween(durationMillis = 200),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(durationMillis = 200)
        )
    }

    // Driven only by decoration.isCollapsed; the body leaves composition after the exit animation
    // finishes.
    AnimatedVisibility(
        visible = !decoration.isCollapsed,
        enter = transitionEnter,
        exit = transitionExit
    ) {
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusable()
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                    contentDescription = accessibility.contentContentDescription ?: ""
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null customContent leaves an empty, still focusable column.
            content.customContent?.invoke()
        }
    }
}

@Composable
private fun Header(
    theme: FlameTheme,
    content: DorteNorSectionItem,
    decoration: Decoration,
    interaction: Interaction,
    tag: String,
    accessibility: Accessibility
) {
    // A custom label description wins; otherwise the visible label text is spoken.
    val labelDescription = accessibility.customLabelContentDescription ?: content.label
    // The state wording follows the flag: collapsed reads the folded description, expanded the
    // unfolded one, and a null string becomes empty.
    val chevronDescription = if (decoration.isCollapsed) {
        accessibility.chevronFoldedContentDescription ?: ""
    } else {
        accessibility.chevronUnfoldedContentDescription ?: ""
    }

    // Paired with indication = null below, so a tap draws no ripple.
    val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }

    Row(
        modifier = Modifier
            .padding(horizontal = theme.spacing.space40)
            .padding(top = theme.spacing.space40, bottom = theme.spacing.headerBottom)
            .focusable()
            .semantics {
                role = Role.Button
                // One description joins label and chevron state, for example the section title
                // followed by the collapsed wording.
                contentDescription = AccessibilityUtils.joinSentences(
                    labelDescription,
                    chevronDescription
                )
            }
            .semantics {
                heading()
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    if (interaction.isCloseable) {
                        // The flag flips before the callback runs, so the local chevron and body
                        // change first; when not closeable, only the callback runs.
                        decoration.isCollapsed = !decoration.isCollapsed
                    }
                    interaction.onClick?.invoke()
                }
            ),
        verticalAlignment = if (AccessibilityUtils.useTopAlignment()) Alignment.Top else Alignment.CenterVertically
    ) {
        // Weight 0.9 gives the label most of the row and leaves the rest for the chevron.
        Row(
            modifier = Modifier
                .weight(0.9f)
                .groupSemantics(),
            verticalAlignment = Alignment.Top
        ) {
            FlowRow {
                Text(
                    text = content.label,
                    modifier = Modifier
                        .padding(end = theme.spacing.labelEnd)
                        .tag(tag + "label"),
                    style = theme.typography.titleStyle(true)
                )
            }
        }
        if (interaction.isCloseable) {
            // The icon has no description because the row's semantics already speak its state; its
            // tag encodes that state, for example "pg_accordion_other_banksicon_left_collapsed".
            Icon(
                painter = painterResource(
                    if (decoration.isCollapsed) IconIds.chevron_collapsed else IconIds.chevron_expanded
                ),
                contentDescription = null,
                modifier = Modifier.tag(
                    tag + "icon_left" + (if (decoration.isCollapsed) "_collapsed" else "_expanded")
                )
            )
        }
    }
}
