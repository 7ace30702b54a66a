/*
 * Shows a read-only preview of spending limits inside a pull-to-refresh container. Content stacks
 * an info alert, a fixed title and description, and limit entries in a vertically scrolling
 * column. The current and secondary entries always appear, while the maximum entry appears only
 * when both its amount and its title exist. The Box carries the pullRefresh gesture, and its
 * indicator is drawn over the column.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.limits.model.LabelResIds
import app.limits.model.LimitEntriesTitles
import app.limits.model.SingleBoundLimit
import app.logging4.Logger2 as Logger
import app.resources5.ResourceIds2
import theme.FlameTheme

/**
 * All inputs are read-only constructor properties that Content reads on every composition.
 */
@OptIn(ExperimentalMaterialApi::class)
class LimitsContent (
    val reserveBottomSpace: Boolean,
    val pullRefreshState: PullRefreshState,
    val refreshing: Boolean,
    val theme: FlameTheme,
    val titleResId: Int,
    val limit: LimitEntriesTitles,
    val amountProvider: SingleBoundLimit,
    val onAction: () -> Unit
) {

	@Composable
	fun Content(state: ScrollState, paddingValues: PaddingValues) {
		// Padding applies in order: the incoming insets, then 16dp on each side, then 10dp on top,
		// and 10dp on the bottom unless reserveBottomSpace makes it 0dp.
		Box(
			modifier = Modifier
				.fillMaxSize()
				.padding(paddingValues)
				.padding(horizontal = 16.dp)
				.padding(top = 10.dp, bottom = if (reserveBottomSpace) 0.dp else 10.dp)
				.pullRefresh(pullRefreshState),
			contentAlignment = Alignment.TopStart
		) {
			Column(
				modifier = Modifier.verticalScroll(state),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// The alert is rebuilt on each recomposition from the titleResId text.
				var builder = AlertDataBuilder()
				builder.setText(StringLoader.getString(titleResId));

				var alert_template = builder.build()
				FlameAlert(alert_template, decoration = AlertDecoration.Info)
				Spacer(modifier = Modifier.height(24.dp))

				// The title and description use fixed resource ids, so they are the same for every
				// limit.
				val labelsContainer = LabelResIds(ResourceIds2.limitsPreviewDescription, ResourceIds2.limitsPreviewTitle)
				val amounts = amountProvider.amounts
				var descriptionRes = labelsContainer.descriptionRes
				// The title is hidden from accessibility services; the description below stays
				// readable.
				Text(
					text = StringLoader.getString(labelsContainer.titleRes),
					modifier = Modifier.semantics { hideFromAccessibility() },
					style = theme.typography.titleStyle(true)
				)
				Spacer(modifier = Modifier.height(4.dp))
				Text(
					text = StringLoader.getString(descriptionRes),
					style = theme.typography.bodyStyle(true)
				)

				// The current and secondary entries have no info button, so their click handlers
				// do nothing.
				LimitEntry(
					theme = theme,
					titleRes = limit.currentLimitTitleRes,
					amount = amounts.current,
					showInfo = false,
					infoRes = null,
					onInfoClick = {}
				)

				LimitEntry(
					theme = theme,
					titleRes = limit.secondaryLimitTitleRes,
					amount = amounts.secondary,
					showInfo = false,
					infoRes = null,
					onInfoClick = {}
				)

				val maximumTitleRes = limit.maximumLimitTitleRes;
				// The maximum entry is shown only when a title exists for it
				if (amounts.maximum != null) {

					// With an amount but no title, nothing is drawn and only a log line is
					// written; a null amount skips both.
					if (maximumTitleRes != null) {
						// Only this entry has an info action, and it calls onAction.
						LimitEntry(
							theme = theme,
							titleRes = maximumTitleRes,
							amount = amounts.maximum,
							showInfo = true,
							infoRes = limit.maximumLimitInfoRes,
							onInfoClick = onAction
						)
					} else {
						Logger.log(
							"QuadaZo",
							"Limit item contains maximum value for for unsupported context"
						)
					}
				}
				Spacer(modifier = Modifier.height(24.dp))
			}

			// Placed after the Column so it draws on top, centred at the top of the padded Box.
			PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
		}
	}

}
