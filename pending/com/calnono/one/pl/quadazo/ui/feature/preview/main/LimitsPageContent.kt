/*
 * Renders a pull-to-refresh, scrollable page of spending limits: an info alert, then four groups
 * (proxy, mobile app, trusted recipients, online banking). Each group shows current and available
 * amounts, plus a maximum amount when there is one. The class is itself a composable function of
 * the host's scroll state and padding, so the host calls it like a content lambda. invoke lays out
 * the page and hands each group to limitGroup. Row labels come from LimitEntriesTitles, group
 * texts from ResourceIds and amounts from ProxyLimitsModel.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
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
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import figures.FiguresDataBuilder
import figures.FlameFigures
import app.limits.model.LabelResIds
import app.limits.model.LimitEntriesTitles
import app.limits.model.LimitItem
import app.limits.model.ProxyLimitsModel
import app.logging4.Logger2 as Logger
import resources.ResourceIds
import theme.FlameTheme

/**
 * All inputs are vals fixed at construction, so a change in refreshing, the theme or the limit
 * data needs a new instance. The pull state and refreshing flag come from outside; this class only
 * reads them.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class LimitsPageContent(
    private val isBottomPaddingDisabled: Boolean,
    private val pullRefreshState: PullRefreshState,
    private val refreshing: Boolean,
    private val theme: FlameTheme,
    @StringRes private val titleResId: Int,
    private val limit: LimitEntriesTitles,
    private val limitEntries: ProxyLimitsModel,
    private val onMaxValueClick: () -> Unit
) : @Composable (ScrollState, PaddingValues) -> Unit {
    @Composable
    @Suppress("LongMethod")
    override fun invoke(scrollState: ScrollState, paddingValues: PaddingValues) {
        // Padding is applied in order: the host's padding, then 16dp on each side, then 10dp on
        // top and 10dp at the bottom (0dp when isBottomPaddingDisabled). pullRefresh sits on the
        // Box so it receives the nested-scroll drags of the inner scrolling Column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .padding(
                    top = 10.dp,
                    bottom = if (isBottomPaddingDisabled) 0.dp else 10.dp
                )
                .pullRefresh(pullRefreshState)

        ) {
            // Scrolls with the host's scrollState, so the host can read or restore the position. A
            // pull only triggers refresh once this scroll is at its top.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                // The info alert's text is the string for titleResId, resolved at composition
                // time.
                FlameAlert(
                    data = AlertDataBuilder()
                        .setText(StringLoader.getString(resId = titleResId))
                        .build(),
                    decoration = AlertDecoration.Info
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Each group gets its own title and value resource pair and one slice of
                // limitEntries. The 24dp spacers separate the groups and also leave a gap after
                // the last one.
                limitGroup(
                    LabelResIds(
                        ResourceIds.proxyLimitsTitle,
                        ResourceIds.proxyLimitsValue
                    ),
                    limitEntries.proxy
                )
                Spacer(modifier = Modifier.height(24.dp))
                limitGroup(
                    LabelResIds(
                        ResourceIds.mobileAppLimitsTitle,
                        ResourceIds.mobileAppLimitsValue
                    ),
                    limitEntries.mobileApp
                )

                Spacer(modifier = Modifier.height(24.dp))
                limitGroup(
                    LabelResIds(
                        ResourceIds.trustedRecipientsLimitsTitle,
                        ResourceIds.trustedRecipientsLimitsValue
                    ),
                    limitEntries.trustedRecipients
                )

                Spacer(modifier = Modifier.height(24.dp))
                limitGroup(
                    LabelResIds(
                        ResourceIds.onlineBankingLimitsTitle,
                        ResourceIds.onlineBankingLimitsValue
                    ),
                    limitEntries.onlineBanking
                )

                Spacer(modifier = Modifier.height(24.dp))
            }

            // The indicator is drawn after the Column inside the same Box, so it overlaps the
            // content at top centre. It shows while refreshing is true or a pull is in progress.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    /**
     * limitGroup has no container of its own. Its texts and Columns go straight into the caller's
     * Column, so they stack vertically in the order written here.
     */
    @Composable
    @Suppress("LongMethod")
    private fun limitGroup(
        labels: LabelResIds,
        item: LimitItem,
    ) {
        // Heading semantics let screen-reader users jump from one limit group to the next.
        Text(
            modifier = Modifier.semantics { heading() },
            text = StringLoader.getString(resId = labels.titleResId),
            style = theme.decisionTypography.titleStyle(true)
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = StringLoader.getString(resId = labels.valueResId),
            style = theme.decisionTypography.valueStyle(true)
        )

        // Merging descendants makes the row label and its amount read as one accessibility item.
        // The available and maximum rows use the same pattern.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {}
        ) {
            // The current row shows no info icon, and its click handler does nothing.
            ConstraintLayout {
                LimitEntryConstraints(
                    theme = theme,
                    labelResId = limit.currentLimitTitleRes,
                    showInfoIcon = false,
                    infoResId = null,
                    onInfoClick = {}
                )
            }
            FlameFigures(
                content = FiguresDataBuilder().apply {
                    setAmount(item.current)
                    setCurrency(zlotyFormatter)
                }.build(),
                decoration = figuresDecoration
            )
        }

        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {}
        ) {
            ConstraintLayout {
                LimitEntryConstraints(
                    theme = theme,
                    labelResId = limit.availableLimitTitleRes,
                    showInfoIcon = false,
                    infoResId = null,
                    onInfoClick = {}
                )
            }
            FlameFigures(
                content = FiguresDataBuilder().apply {
                    setAmount(item.available)
                    setCurrency(zlotyFormatter)
                }.build(),
                decoration = figuresDecoration
            )
        }

        // If maximum is set but the titles have no maximum label, the row is skipped and only a
        // log entry with the call stack is written. The user then sees no maximum at all. Only
        // this row gets an info icon, and tapping it calls onMaxValueClick.
        if (item.maximum != null) {
            // use case: the limit has current and maximum values, but its maximum label resource is missing
            when (val maximumLimitTitleRes = limit.maximumLimitTitleRes) {
                null -> Logger.logWithCallStack(
                    "QuadaZo",
                    "Limit item contains maximum value for for unsupported context"
                )

                else -> Column(
                    modifier = Modifier.semantics(mergeDescendants = true) {}
                ) {
                    ConstraintLayout {
                        LimitEntryConstraints(
                            theme = theme,
                            labelResId = maximumLimitTitleRes,
                            showInfoIcon = true,
                            infoResId = limit.maximumLimitInfoRes,
                            onInfoClick = onMaxValueClick
                        )
                    }
                    FlameFigures(
                        content = FiguresDataBuilder().apply {
                            setAmount(item.maximum)
                            setCurrency(zlotyFormatter)
                        }.build(),
                        decoration = figuresDecoration
                    )
                }
            }
        }
    }
}
