/*
 * Shows a bottom-sheet list of exchange rate tables taken from the activity-scoped view model's
 * state, with the current choice marked by colours, border width and a radio button. Tapping a row
 * logs an analytics message, asks the view model to load that table and closes the sheet. All four
 * lateinit fields are filled by injection in onAttach, and the view model's factory is read only
 * when the view model is first accessed, so onAttach must run before UI or any click handler.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import app.exchangerate.di.ExchangeRateTableInjector
import app.logging3.DynatraceLogger
import exchange.rates.ExTableModel
import resources.StringIds
import app.resources5.LocalizedStrings as StringLoader
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import app.util.android.TimestampHolder
import app.viewmodel2.ViewModelFactory

class SelectExchangeRateTableFragment : ComposeFragment() {

    /**
     * Scoped to the activity rather than this fragment, so the state that getTableData changes
     * outlives the dismissed sheet; the factory is read only on this property's first access.
     */
    private val viewModel: ExchangeRateTableViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Each of these throws UninitializedPropertyAccessException if read before onAttach has
     * injected it.
     */
    lateinit var analyticsTracker: DynatraceLogger
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var resourceManager: StringLoader
    lateinit var timeManager: TimeManager

    /**
     * Logs first, then requests the chosen table's data, and only then dismisses the sheet that
     * hosts this fragment.
     */
    private fun onRateSelected(item: ExTableModel) {
        analyticsTracker.sendMessage("[TABLE_OF_CRRENCY_EXCHANGE] Wybranie tabeli /Rate table selected")
        viewModel.getTableData(item)
        dismissParentBottomSheet()
    }

    @Composable
    private fun PriceTableItem(item: ExTableModel) {
        Row(
            modifier = Modifier
                .clickable {
                    // Shared click timestamp ignores repeated taps within 450 ms
                    val now = SystemClock.elapsedRealtime()

                    // Example: a tap at 1000 ms followed by one at 1400 ms gives 400, which is not
                    // above 450, so the second tap is dropped; a tap at 1451 ms gives 451 and is
                    // accepted.
                    if (now - TimestampHolder.timestamp > 450L) {
                        TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                        onRateSelected(item)
                    }
                }
                .fillMaxWidth()
                .background(item.isSelected.backgroundColor())
                .border(
                    BorderStroke(item.isSelected.borderWidth(), item.isSelected.borderColor()),
                    RoundedCornerShape(8.dp)
                )
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only shows the selection state; the row's clickable modifier above handles choosing
            // a table.
            RadioButton(
                selected = item.isSelected,
                onClick = {  }
            )

            Text(
                text = item.displayText(),
                modifier = Modifier.semantics {
                    // Screen readers hear the table number passed through formatDate, while
                    // sighted users see the raw value from displayText.
                    contentDescription = item.accessibilityDescription()
                },
                fontSize = 16.sp,
                style = OneTextStyle.bodyStyle(false)
            )
        }

        Spacer(
            modifier = Modifier.height(10.dp)
        )
    }

    private fun ExTableModel.accessibilityDescription(): String {
        // Same fields as displayText, but on one line and with tableNo run through formatDate.
        return "$startDate ${formatDate(tableNo, timeManager, resourceManager)} $startTime"
    }

    private fun Boolean.borderColor(): Color {
        return if (this) selectedBorderColor else AppColorPalette.color37
    }

    // 2dp wide border when selected
    private fun Boolean.borderWidth(): Dp {
        // Single-pixel-scale border otherwise, so selected and unselected rows differ in both
        // colour and weight.
        return (if (this) 2 else 1).dp
    }

    private fun Boolean.backgroundColor(): Color {
        return if (this) selectedBackgroundColor else AppColorPalette.color06
    }

    private fun ExTableModel.displayText(): String {
        return "$startDate\n$tableNo $startTime"
    }

    @Composable
    override fun UI() {
        // Recomposes on every state emission, but only while the lifecycle is at least STARTED.
        val uIState by viewModel.state.collectAsStateWithLifecycle()

        LazyColumn(
            modifier = Modifier
                .background(Color.White)
                .padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
                Text(
                    text = resourceManager.getString(StringIds.selectTableTitle).toString(),
                    fontSize = 20.sp,
                    style = OneTextStyle.titleStyle(false)
                )
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
            }

            // A null table list yields zero rows, leaving only the title header; getOrNull skips
            // any index that is no longer in the list when the row is composed.
            items(uIState.tables?.size ?: 0) { index ->
                val item = uIState.tables?.getOrNull(index)
                if (item != null) {
                    PriceTableItem(item)
                }
            }
        }
    }

    /**
     * Needs the application context to implement ComponentProvider and its component to be an
     * ExchangeRateTableInjector; if either cast fails, attaching throws IllegalStateException
     * instead of leaving the fields unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as? ComponentProvider)?.provideComponent()
            ?.let { it as? ExchangeRateTableInjector }
            ?.apply {
                inject(this@SelectExchangeRateTableFragment)
            } ?: throw IllegalStateException("Unable to find bindings for " +
                "${ExchangeRateTableInjector::class.java.simpleName} in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need " +
                "`scopedBindings<${ExchangeRateTableInjector::class.java.simpleName}>()`.")
    }

    companion object {
        /**
         * ARGB values; the background colour's alpha byte is low, so selected rows get a
         * translucent tint over the white list.
         */
        private val selectedBorderColor = Color(0xFF127277)
        private val selectedBackgroundColor = Color(0x14137E84)
    }

}
