/*
 * Renders a success summary for an account change: a rocket Lottie animation beside a headline and
 * two amount labels, the detail rows from ValviTixSummaryListView beneath them, and one rounded
 * shortcut button at the bottom. The ValviTixSummaryState is passed straight to the list view, and
 * none of its fields are read here. The button's only action is the caller's onFinish callback.
 * Font scale checks choose the button and group orientation and the group's start inset, and they
 * run again on every recomposition.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.views

import accessibility.tag
import accessibility.toAccessibilityText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import animations.R as AnimationR
import colors.ColorSource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutAccessibilityBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutDataBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutInteractionBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutLabelBuilder
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.ValviTixSummaryState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flameresources.R as FlameR
import app.common.view.isFontScalingEnabled
import fontscale.isLargeFontScale
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder
import shortcuts.GroupOptionsBuilder
import shortcuts.ShortcutBuilder
import strings.R as StringR
import theme.FlameTheme

/**
 * theme defaults to the global FlameConfigState config, but only the repaid label's colour and the
 * list view read it. Spacing and typography always come from FlameConfigState.config directly, so
 * passing a custom theme does not change them.
 */
@Composable
fun ValviTixSummaryView(
    summaryDetailsListData: ValviTixSummaryState,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config
) {
    val context = LocalContext.current
    // The composition loads asynchronously from a raw resource, and the delegated value stays null
    // until loading finishes, so nothing is drawn for the animation until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(AnimationR.raw.summary_rocket))

    // SpaceBetween has a single child here, so the inner column sits at the top and any spare
    // height stays empty below it.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {

            ConstraintLayout(modifier = modifier.fillMaxWidth()) {

                // There are three references: the animation on the left, the headline and amounts
                // on the right, and the detail list spanning the full width under both.
                val (contentAnimation, contentAmount, contentDetail) = createRefs()

                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .constrainAs(contentAnimation) {
                            start.linkTo(parent.start)
                            end.linkTo(contentAmount.start)
                            // With height fillToConstraints, the animation stretches from the top
                            // of the text column down to the top of the detail list, so its height
                            // follows the text block rather than the artwork.
                            top.linkTo(contentAmount.top)
                            bottom.linkTo(contentDetail.top)
                            // wrapContent lets the width modifier below fix the animation at
                            // extraLarge spacing. Because padding comes first in the chain, the
                            // medium end padding sits outside that width and leaves a gap before
                            // the text column.
                            width = Dimension.wrapContent
                            height = Dimension.fillToConstraints
                        }
                        .padding(
                            end = FlameConfigState.config.spacing.medium,
                            bottom = FlameConfigState.config.spacing.large
                        )
                        .width(FlameConfigState.config.spacing.extraLarge)
                        .tag("loansEarlyRedemptionSummary_rocketSf05"),
                    restartOnPlay = true,
                    contentScale = ContentScale.FillWidth
                )

                Column(
                    modifier = Modifier.constrainAs(contentAmount) {
                        // The text column starts where the animation ends and fills the remaining
                        // width to the parent end, so long strings wrap instead of running under
                        // the animation.
                        start.linkTo(contentAnimation.end)
                        end.linkTo(parent.end)
                        // Only this column is tied to the parent top, and the animation's top is
                        // bound to it, so this column sets the vertical anchor for the row.
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    Text(
                        text = StringLoader.getString(StringR.string.summary_success),
                        modifier = Modifier.tag("summary_label_success"),
                        style = FlameConfigState.config.typography.headline(true)
                    )
                    Column {
                        Column {
                            Text(
                                text = StringLoader.getString(StringR.string.summary_amount_transferred),
                                modifier = Modifier
                                    .padding(top = FlameConfigState.config.spacing.medium)
                                    .tag("summary_label_amountTransfered"),
                                style = FlameConfigState.config.typography.body(true)
                            )
                            Text(
                                text = StringLoader.getString(StringR.string.summary_amount_repaid),
                                modifier = Modifier
                                    .padding(top = FlameConfigState.config.spacing.small)
                                    .tag("summary_label_amountRepaid"),
                                style = FlameConfigState.config.typography.body(true)
                                    .copy(color = theme.colors.secondaryText)
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .constrainAs(contentDetail) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The detail list hangs below the text column, not below the
                            // animation. The animation's bottom is bound to this column's top, so
                            // moving it also changes the animation's height.
                            top.linkTo(contentAmount.bottom)
                        }
                        .fillMaxWidth()
                        .padding(top = FlameConfigState.config.spacing.large)
                ) {

                    // The whole state object goes to the list view, which renders the detail rows.
                    ValviTixSummaryListView(
                        summaryDetailsListData,
                        theme = theme
                    )

                }

            }

            val shortcut = with(ShortcutBuilder()) {
                setInteraction(with(ShortcutInteractionBuilder()) {
                    // Tapping the shortcut invokes onFinish. The share strings set below only
                    // provide its visible title, label and description.
                    setOnClick { onFinish() }
                    build()
                })
                setAccessibility(ShortcutAccessibilityBuilder().apply { setEnabled(true) }.build())
                setData(with(ShortcutDataBuilder()) {
                    setTitle(StringLoader.getString(StringR.string.summary_share).toString())
                    setIcon("oneIcnShare")
                    setLabel(with(ShortcutLabelBuilder()) {
                        // The label passes the share string through toAccessibilityText, while the
                        // title and description use its plain toString form.
                        setText(toAccessibilityText(StringLoader.getString(StringR.string.summary_share)))
                        build()
                    })
                    // The icon tint is a fixed colour resource, independent of the theme
                    // parameter.
                    setIconTint(ColorSource.Resource(FlameR.color.share_icon))
                    setDescription(StringLoader.getString(StringR.string.summary_share).toString())
                    build()
                })
                setDecoration(with(RoundedButtonDecorationBuilder()) {
                    // Button orientation depends on context.isFontScalingEnabled: HORIZONTAL when
                    // scaling is enabled, VERTICAL otherwise. The group orientation and start
                    // inset use the separate isLargeFontScale check instead.
                    setType(
                        if (context.isFontScalingEnabled) FlameShortcutButtonType.HORIZONTAL
                        else FlameShortcutButtonType.VERTICAL
                    )
                    setIconColor(null)
                    build()
                })
                build()
            }

            // Start inset only applies while the large font scale is active
            val startPadding = if (isLargeFontScale()) FlameConfigState.config.spacing.large else 0.dp
            val shortcutsModifier = Modifier.padding(
                start = startPadding,
                top = FlameConfigState.config.spacing.small,
                bottom = FlameConfigState.config.spacing.small
            )

            // The group holds exactly this one shortcut, and the full-width and equal-width
            // options let it span the available row.
            val shortcutGroup = with(GroupBuilder()) {
                setItems(listOf(shortcut))
                build()
            }

            val groupOptions = with(GroupOptionsBuilder()) {
                setFullWidth(true)
                setEqualWidth(true)
                build()
            }

            val groupDecoration = with(DecorationBuilder()) {

                // Group orientation runs opposite to the button's choice: VERTICAL under a large
                // font scale, HORIZONTAL otherwise.
                setType(
                    if (isLargeFontScale())
                        FlameShortcutsRoundedGroupType.VERTICAL
                    else
                        FlameShortcutsRoundedGroupType.HORIZONTAL
                )

                build()
            }

            // This is drawn last inside the inner column, directly below the constraint layout,
            // with small top and bottom padding.
            FlameShortcutsRoundedGroup(
                model = shortcutGroup,
                modifier = shortcutsModifier,
                decoration = groupDecoration,
                options = groupOptions
            )
        }
    }

}
