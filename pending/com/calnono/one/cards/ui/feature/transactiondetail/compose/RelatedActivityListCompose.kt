/*
 * Renders the related-activity section of a transaction detail screen in Compose.
 * RelatedActivityList switches on the state: Empty draws nothing, while Data hands off to a
 * private composable. That composable lays out a title row with an info icon above a lazy list of
 * cards. Each card's text is built from a CardTransactionModel, and taps go back out through the
 * two callbacks. Info-icon taps are throttled through the timestamp kept in TimestampHolder.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import amount.toFiguresData
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.cards.ui.feature.transactiondetail.NewTelbeRexViewModel.RelatedTransactionsState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.card.RelatedTransactionCard
import com.calnono.one.ui.compose.card.RelatedTransactionItemData
import app.common.view.formatDate
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import card.model2.CardTransactionModel
import stringloader.StringIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import textformat.formatText
import app.util.android.TimestampHolder

@Composable
fun RelatedActivityList(state: RelatedTransactionsState, stringLoader: StringLoader, timeManager: TimeManager, onInfoClick: () -> Unit, onItemClicked: (CardTransactionModel) -> Unit) {
    when(state) {
        // The Empty branch emits no UI, so the section takes no space at all, not even its top
        // padding.
        RelatedTransactionsState.Empty -> Unit
        is RelatedTransactionsState.Data -> RelatedTransactionsStateData(stringLoader, onInfoClick, state, timeManager, onItemClicked)
    }
}

@Composable
private fun RelatedTransactionsStateData(stringLoader: StringLoader, onInfoClick: () -> Unit, state: RelatedTransactionsState.Data, timeManager: TimeManager, onItemClicked: (CardTransactionModel) -> Unit) {
    Column(modifier = Modifier.padding(top = FlameConfigState.theme.spacing.large)) {
        // IntrinsicSize.Min makes the row as tall as its tallest child, so the icon's
        // fillMaxHeight matches the title's height instead of filling whatever height is
        // available.
        Row(
            modifier = Modifier.padding(bottom = FlameConfigState.theme.spacing.medium).height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f, fill = false) lets a long title shrink and wrap to leave room for the
            // icon. A short title keeps its own width, so the icon stays right beside the text.
            Text(
                modifier = Modifier.padding(start = FlameConfigState.theme.spacing.large, end = FlameConfigState.theme.spacing.medium)
                    .wrapContentHeight()
                    .weight(1f, fill = false),
                text = formatText(stringLoader.getString(StringIds.relatedActivityTitle)),
                style = FlameConfigState.theme.typography.sectionTitle(true)
            )
            Image(
                modifier = Modifier.fillMaxHeight()
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically)
                    .clickable(role = Role.Button) {
                        // Ignores taps that arrive within 450 ms of the last accepted one
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The comparison is strict. If the last accepted tap was at 1000 ms, a tap
                        // at 1450 ms gives exactly 450 and is ignored, while a tap at 1451 ms
                        // passes.
                        if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                            // The clock is read again here rather than reusing elapsedRealtime.
                            // The stamp is stored before onInfoClick runs, so the window starts
                            // even if the callback throws.
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            onInfoClick()
                        }
                    },
                painter = FlameImage.Factory.painter(FlameImage.Factory.fromIcon(IconKeys.INFO)),
                contentDescription = null
            )
        }
        // contentPadding and each card's horizontal padding add together, giving two medium
        // spacings on the left and right.
        LazyColumn(
            modifier = Modifier.padding(top = FlameConfigState.theme.spacing.medium),
            contentPadding = PaddingValues(FlameConfigState.theme.spacing.medium)
        ) {
            // One card is drawn per transaction, in list order, with no key, so items are tracked
            // by position. The account reads as the alias, then "*" and the pan's last four
            // characters, or the whole pan if it is shorter. The date is formatted as DD7MM7YYYY
            // and inserted into the DATE placeholder of relatedActivityDate.
            items(state.transactions) { item ->
                RelatedTransactionCard(
                    modifier = Modifier.padding(horizontal = FlameConfigState.theme.spacing.medium),
                    item = RelatedTransactionItemData(
                        title = item.description,
                        account = "${item.card.alias} *${item.card.pan.takeLast(4)}",
                        price = item.amount.toFiguresData(),
                        dateAndTime = stringLoader.getString(
                            StringIds.relatedActivityDate,
                            arrayOf(StringReplacement.of(StringReplacement.Placeholder.DATE).withText(
                                formatDate(timeManager, item.date, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
                            ))
                        ).toString()
                    ),
                    onClick = { onItemClicked(item) }
                )
            }
        }
    }
}
