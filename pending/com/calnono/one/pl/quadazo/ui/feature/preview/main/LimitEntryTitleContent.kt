// The scope's helper tracking is published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme2.AppColorPalette
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.DrawableIds
import theme.FlameTheme

/**
 * Composable content for a ConstraintLayout scope that shows a title and, when enabled, a help
 * icon constrained against that title. Each call resets the scope, creates two references and
 * attaches constraints through constrainAs. The scope's helper hash is read before and after this
 * work, and a change is reported through onHelpersChanged once composition is applied.
 * contentTracker, scope and the callback are shared with the enclosing layout code.
 */
private class LimitEntryTitleContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val theme: FlameTheme,
    private val titleRes: Int,
    private val showHelpIcon: Boolean,
    private val helpIconContentDescriptionRes: Int?,
    private val onHelpIconClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Written on every composition of this content, before the scope is rebuilt.
        contentTracker.value = Unit

        // Captured before reset, because reset and the constraints added below recompute the hash
        // that the final check compares against.
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears the references from the previous composition, so the references are created anew
        // for this pass.
        scope.reset()

        // iconRef is created even when the icon is hidden, so exactly two references are requested
        // on every pass.
        val (titleRef, iconRef) = scope.createRefs()

        Text(
            text = title(titleRes = titleRes),
            modifier = with(scope) {
                Modifier
                    .constrainAs(
                        ref = titleRef,
                        constrainBlock = ConstraintMarginsApplier,
                    )
                    .semantics(mergeDescendants = false, properties = HideFromAccessibility)
            },
            color = AppColorPalette.color03,
            style = theme.getDecisionTypography().style(true),
        )

        // Without the flag only the title is laid out, and iconRef stays unused.
        if (showHelpIcon) {
            infoIcon(
                titleRef = titleRef,
                iconRef = iconRef,
                contentDescriptionRes = helpIconContentDescriptionRes,
                onClick = onHelpIconClick,
            )
        }

        // SideEffect runs the callback only after this composition is applied, so the new
        // constraints are already in place when the change is reported. An unchanged hash skips
        // the callback.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }

    /**
     * Resolves the string resource through StringLoader during composition.
     */
    @Composable
    private fun title(titleRes: Int): String = StringLoader.getString(titleRes)

    @Composable
    private fun infoIcon(
        titleRef: ConstrainedLayoutReference,
        iconRef: ConstrainedLayoutReference,
        contentDescriptionRes: Int?,
        onClick: () -> Unit,
    ) {
        // A null contentDescriptionRes leaves the icon with no content description instead of
        // resolving a resource.
        Icon(
            painter = painterResource(id = DrawableIds.ico_info),
            contentDescription = contentDescriptionRes?.let { stringResource(it) },
            modifier = Modifier
                .infoIconConstraints(titleRef = titleRef, iconRef = iconRef)
                .size(24.dp)
                .clickable(onClick = ThrottledClickHandler(450L, onClick))
                .semantics(mergeDescendants = false, properties = HelpIconSemantics),
            tint = Color.g(),
        )
    }

    /**
     * Constrains the icon through the shared scope, with titleRef passed to
     * ChainedConstraintsApplier so the icon's constraints can refer to the title.
     */
    private fun Modifier.infoIconConstraints(
        titleRef: ConstrainedLayoutReference,
        iconRef: ConstrainedLayoutReference,
    ): Modifier =
        with(scope) {
            this@infoIconConstraints.constrainAs(
                ref = iconRef,
                constrainBlock = ChainedConstraintsApplier(titleRef),
            )
        }

}
