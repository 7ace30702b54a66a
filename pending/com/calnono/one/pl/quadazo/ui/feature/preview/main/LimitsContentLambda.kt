/*
 * Draws a pull-to-refresh screen with an info alert followed by three limit sections, each listing
 * two amounts and, when available, a maximum amount. The constructor captures layout flags, theme,
 * labels and data. Calling the instance with a scroll state and outer padding draws the content.
 * invoke builds the padded Box and scrolling Column, then calls LimitSection once per limit, and
 * LimitSection calls LimitEntry once per amount row. Row labels come from the single shared
 * `limit` titles, so all three sections use the same row labels while their headings differ.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import amount.AmountModelBuilder
import amount.AmountText
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameCardAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.limits.model.IndividualLimitsModel
import app.limits.model.LabelResIds
import app.limits.model.LimitEntriesTitles
import app.limits.model.LimitItem
import app.logging4.Logger2.log
import resources.R
import theme.FlameTheme
import java.math.BigDecimal

/**
 * compact only drops the bottom padding, refreshing and pullRefreshState drive the indicator,
 * titleResId is the alert text, and onAction runs when the maximum row's info icon is tapped.
 */
@OptIn(ExperimentalMaterialApi::class)
class LimitsContentLambda(
    private val compact: Boolean,
    private val pullRefreshState: PullRefreshState,
    private val refreshing: Boolean,
    private val theme: FlameTheme,
    private val titleResId: Int,
    private val limit: LimitEntriesTitles,
    private val amountsProvider: IndividualLimitsModel,
    private val onAction: () -> Unit
) {
    /**
     * Being an operator, an instance can be called like a function with the caller's scroll state
     * and padding.
     */
    @Composable
    operator fun invoke(
        scrollState: ScrollState,
        paddingValues: PaddingValues
    ) {
        // Padding stacks outward in: the caller's padding, then 16dp on each side, then 10dp on
        // top and 10dp or 0dp at the bottom. For example, with compact true and a caller bottom of
        // 8dp, the bottom inset is 8dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .padding(
                    top = 10.dp,
                    bottom = if (compact) 0.dp else 10.dp,
                )
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // Scroll position lives in the caller's ScrollState, so this Column does not own it.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The alert model is rebuilt from titleResId on every recomposition.
                val limitsPreviewAlertModel = AlertDataBuilder()
                    .setText(StringLoader.getString(titleResId))
                    .build()

                FlameCardAlert(
                    limitsPreviewAlertModel,
                    decoration = AlertDecoration.Info
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Sections render in the fixed order first, second, third. Each pairs its own
                // heading and description strings with the matching amounts item from
                // amountsProvider.
                LimitSection(
                    LabelResIds(
                        R.string.limits_preview_first_section_title,
                        R.string.limits_preview_first_section_description
                    ),
                    amountsProvider.firstLimit
                )

                Spacer(modifier = Modifier.height(24.dp))

                LimitSection(
                    LabelResIds(
                        R.string.limits_preview_second_section_title,
                        R.string.limits_preview_second_section_description
                    ),
                    amountsProvider.secondLimit
                )

                Spacer(modifier = Modifier.height(24.dp))

                LimitSection(
                    LabelResIds(
                        R.string.limits_preview_third_section_title,
                        R.string.limits_preview_third_section_description
                    ),
                    amountsProvider.thirdLimit
                )

                // The trailing spacer keeps the last section off the bottom edge of the scroll
                // area.
                Spacer(modifier = Modifier.height(24.dp))
            }

            // This is declared after the Column, so it draws on top of the content. It is centred
            // even though the Box aligns children to the top start.
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }

    /**
     * This emits its children straight into the calling Column with no container of its own, so
     * heading, description and rows stack in that Column's order. The heading semantics let
     * accessibility services jump between sections.
     */
    @Composable
    private fun LimitSection(
        labels: LabelResIds,
        item: LimitItem
    ) {
        Text(
            text = StringLoader.getString(labels.title),
            modifier = Modifier.semantics { heading() },
            style = theme.typography.headingStyle(true)
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = StringLoader.getString(labels.description),
            style = theme.typography.bodyStyle(true)
        )

        // The first two rows never show an info icon: showInfo is false, infoRes is null and the
        // click does nothing.
        LimitEntry(limit.firstAmountTitleRes, item.firstAmount, false, null) {}

        LimitEntry(limit.secondAmountTitleRes, item.secondAmount, false, null) {}

        val maximumAmount = item.maximumAmount
        // The maximum row needs both a value on the item and a title in `limit`. If the value is
        // null, nothing is drawn. If the value is present but there is no title, the row is
        // skipped and only a log line is written.
        if (maximumAmount != null) {
            // The maximum value can only be shown when the context provides a title for it
            val maximumTitleRes = limit.maximumAmountTitleRes
            if (maximumTitleRes != null) {
                // Passing true does not guarantee an icon, because LimitEntry also requires
                // maximumAmountInfoRes to be non-null.
                LimitEntry(
                    maximumTitleRes,
                    maximumAmount,
                    true,
                    limit.maximumAmountInfoRes,
                    onAction
                )
            } else {
                log("QuadaZo", "Limit item contains maximum value for for unsupported context")
            }
        }
    }

    @Composable
    private fun LimitEntry(
        titleRes: Int,
        amount: BigDecimal,
        showInfo: Boolean,
        infoRes: Int?,
        onInfoClick: () -> Unit
    ) {
        // Merging descendants makes a screen reader announce the title and the amount as one item.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {}
        ) {
            ConstraintLayout {
                val (titleRef, infoRef) = createRefs()

                Text(
                    text = StringLoader.getString(titleRes),
                    modifier = Modifier.constrainAs(titleRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                    style = theme.typography.bodyStyle(false)
                )

                // Only the icon is clickable, not the title. Its null contentDescription leaves
                // the icon without its own spoken label.
                if (showInfo && infoRes != null) {
                    Icon(
                        painter = painterResource(infoRes),
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(infoRef) {
                                // The icon starts 4dp after the title's end and is vertically
                                // centred on the title.
                                start.linkTo(titleRef.end, margin = 4.dp)
                                centerVerticallyTo(titleRef)
                            }
                            .clickable(onClick = onInfoClick)
                    )
                }
            }

            // The amount sits under the title row and is formatted through the builder rather than
            // shown as the raw BigDecimal.
            AmountText(
                amount = AmountModelBuilder()
                    .setAmount(amount)
                    .setFormat(limitAmountFormat)
                    .build(),
                style = limitAmountStyle
            )
        }
    }
}
