/*
 * Shows a screen with a table of exchange rates, built in Compose inside a fragment. onAttach
 * injects the dependencies, and onViewCreated logs the screen and asks the view model to load
 * rates. UI then collects the view model's state on each change and uses it to show or hide the
 * loading overlay and to choose between the error view and the table. The table has a selector for
 * the active rate table (a throttled tap opens the selection screen), a header row and striped
 * data rows. Each row and the header give screen readers one combined description, and the single
 * cells are hidden from them.
 */
package com.calnono.one.pl.exchangeratetable.ui.feature.main

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import colors.AppColors
import com.calnono.one.components.extension.navigateTo
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.button.OneFloatingButton
import com.calnono.one.components.view.button.OneFloatingButtonType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import injection.config.ExchangeRateTableComponent
import drawables.IconRes
import extensions.navigateBack
import extensions.toFormattedAmount
import java.math.BigDecimal
import javax.inject.Inject
import model.ExchangeRateRow
import model.ExchangeRateTableOption
import resources.ResourceProvider
import resources.Strings
import app.util.android.TimestampHolder
import typography.AppTypography
import app.viewmodel2.ViewModelFactory

/**
 * Every injected field is lateinit and is set only in onAttach, so no member that uses them can
 * run before the fragment is attached.
 */
class ExchangeRateTableFragment : ComposeFragment() {

    /**
     * Read lazily by the activityViewModels delegate, so the view model can only be created after
     * injection has set this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for this type
     * gets the same instance and the same state.
     */
    private val viewModel: ExchangeRateTableViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is looked up on the application context and must provide the bindings of this screen.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.provideComponent() as? ExchangeRateTableComponent
            }
        // Fails fast with an explanatory error instead of leaving the lateinit fields unset, which
        // would throw later on first access.
        if (component == null) {
            val simpleName = ExchangeRateTableComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before onViewCreated, because that method uses analytics and viewModel, and
        // both depend on injected fields.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen("[TABLE_OF_CRRENCY_EXCHANGE] Otwarcie  Ekranu Tabela Kursowa/Loaded  Screen Rate Table")
        // Runs each time the view is recreated, so returning to this fragment from the back stack
        // triggers a fresh load.
        viewModel.loadExchangeRates()
    }

    /**
     * Shown both when loading fails and when the list of tables is empty, so it offers a retry as
     * well as a way out.
     */
    @Composable
    fun ErrorView() {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(Modifier.height(32.dp))

            Image(
                modifier = Modifier.padding(top = 4.dp),
                painter = painterResource(IconRes.errorIllustration),
                contentDescription = null
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = resourceProvider.getString(Strings.exchangeRateErrorTitle).toString(),
                style = AppTypography.headingStyle(false),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = resourceProvider.getString(Strings.exchangeRateErrorDescription).toString(),
                style = AppTypography.bodyStyle(false),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(24.dp))

            // Retry only asks the view model to load again; the resulting state change recomposes
            // UI, which then replaces this view with the table once a load succeeds.
            OneFloatingButton(
                OneFloatingButtonType.Primary,
                resourceProvider.getString(Strings.exchangeRateErrorButton).toString(),
                { viewModel.loadExchangeRates() }
            )

            Spacer(Modifier.height(24.dp))

            OneFloatingButton(
                OneFloatingButtonType.Secondary,
                resourceProvider.getString(Strings.backButton),
                { navigateBack() }
            )
        }
    }

    @Composable
    override fun UI() {

        // The state is collected only while the lifecycle is at least started, and any new value
        // recomposes this function.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Called from composition, so the overlay follows the isLoading flag of whatever state is
        // being drawn, and every recomposition repeats the show or hide call.
        updateLoading(state.isLoading)

        // An error flag takes precedence, so the table is never drawn while isError is true,
        // whatever the tables field holds.
        if (!state.isError) {

            // A missing list still shows the table; only an empty one shows the error.
            if (state.tables?.isEmpty() == true) {
                ErrorView()
            } else {
                RateTable(state)
            }

        } else {
            ErrorView()
        }
    }

    /**
     * Passes this fragment to the manager, which places or removes the loading overlay for it.
     */
    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingFragmentManager.showLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * The selector and the header share one lazy item, so they scroll away together with the rows
     * instead of staying pinned.
     */
    @Composable
    fun RateTable(state: ExchangeRateTableViewModel.ExchangeRateTableState) {

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
        ) {

            item {

                // If no option is marked selected, or tables is null, this is null and the
                // selector shows blank text.
                val selected = state.tables?.firstOrNull { it.isSelected }

                SelectSection(selected)

                Spacer(Modifier.height(24.dp))

                // Giving the whole header row a heading role and one content description, while
                // HeaderText clears each cell's semantics, makes a screen reader read the four
                // column titles once as a single heading.
                Row(
                    modifier = Modifier
                        .background(AppColors.headerBackground)
                        .semantics {
                            heading()
                            contentDescription = headerContentDescription()
                        }
                        .padding(vertical = 16.dp)
                ) {

                    HeaderText(this, getString(Strings.exchangeRateTableCurrency))
                    HeaderText(this, getString(Strings.exchangeRateTableUnit))
                    HeaderText(this, getString(Strings.exchangeRateTableBuy))
                    HeaderText(this, getString(Strings.exchangeRateTableSell))
                }
            }

            // When data is null, only the selector, the header and the bottom spacer are drawn,
            // with no rows under the header.
            state.data?.let { data ->

                items(data.rows.size) { index ->
                    tableItem(
                        tableData = data.rows[index],
                        index = index
                    )
                }

            }

            item { Spacer(Modifier.height(16.dp)) }
        }
    }

    /**
     * Every header cell and every RowText cell takes weight 0.25, so the four columns split the
     * width equally and data cells line up under their titles.
     */
    @Composable
    private fun HeaderText(scope: RowScope, text: String) {
        Text(
            text = text,
            modifier = with(scope) { Modifier.weight(0.25f) }
                .clearAndSetSemantics { }
                .wrapContentSize(Alignment.Center),
            style = AppTypography.headingStyle(false),
            fontSize = 14.sp
        )
    }

    @Composable
    fun SelectSection(selected: ExchangeRateTableOption?) {

        Column {

            Text(
                text = getString(Strings.exchangeRateHeader),
                modifier = Modifier.semantics {
                    heading()
                },
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                style = AppTypography.bodyStyle(false)
            )
            Spacer(Modifier.height(4.dp))

            // The visible text comes from toDisplayText, but screen readers hear the semantics
            // description, which uses toContentDescription with a date formatted for
            // accessibility.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable(onClick = ThrottledClick())
                    .fillMaxWidth()
                    .semantics {
                        // With no selected option the description is the prompt text followed by a
                        // trailing space.
                        contentDescription =
                            "${resourceProvider.getString(Strings.selectTableDescription)} ${selected?.toContentDescription() ?: ""}"
                    }
                    .border(
                        BorderStroke(1.dp, AppColors.border),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp)
            ) {
                Text(
                    text = selected?.toDisplayText() ?: "",
                    color = AppColors.textPrimary,
                    fontSize = 16.sp,
                    style = AppTypography.bodyStyle(false),
                    modifier = Modifier.clearAndSetSemantics { }
                )
                Spacer(Modifier.weight(1f))
                Image(
                    modifier = Modifier.padding(top = 4.dp),
                    painter = painterResource(IconRes.arrowDown),
                    contentDescription = null
                )
            }
        }
    }

    // Ignores clicks that come within [time] milliseconds of the last accepted one.
    private fun ThrottledClick(
        time: Long = 450
    ): () -> Unit = {
        val now = SystemClock.elapsedRealtime()

        if (now - TimestampHolder.timestamp > time) {
            // The clock is read a second time here, so the stored time can be slightly later than
            // the one compared above.
            TimestampHolder.timestamp = SystemClock.elapsedRealtime()
            navigateToSelectTable()
        }
    }

    @Composable
    private fun tableItem(tableData: ExchangeRateRow, index: Int) {
        Column {

            // Row backgrounds alternate by index parity: index 0 uses the even color, index 1 the
            // odd color, and so on.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (index % 2 == 0) AppColors.rowBackgroundEven else AppColors.rowBackgroundOdd)
                    .padding(vertical = 16.dp)
                    .semantics { contentDescription = describeTableItem(tableData) }
            ) {
                // All four cells clear their own semantics, so the row's contentDescription from
                // describeTableItem is the only text a screen reader hears for it.
                RowText(this, tableData.currency)
                RowText(this, tableData.unit)
                RowText(this, formatAmount(tableData.rate.buy))
                RowText(this, formatAmount(tableData.rate.sell))
            }

            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = AppColors.divider
            )
        }
    }

    /**
     * Joins the four column titles with spaces, leaving a trailing space after the last one.
     */
    private fun headerContentDescription(): String =
        "${getString(Strings.exchangeRateTableCurrency)} ${getString(Strings.exchangeRateTableUnit)} " +
            "${getString(Strings.exchangeRateTableBuy)} ${getString(Strings.exchangeRateTableSell)} "

    /**
     * Pairs each label with its value, in the same order and with the same formatting as the
     * visible cells, giving a string shaped like "<currency label> <currency> <unit label> <unit>
     * <buy label> <buy> <sell label> <sell>".
     */
    private fun describeTableItem(tableData: ExchangeRateRow): String {
        val currencyLabel = resourceProvider.getString(Strings.exchangeRateTableCurrency)
        val unitLabel = resourceProvider.getString(Strings.exchangeRateTableUnit)
        val buyLabel = resourceProvider.getString(Strings.exchangeRateTableBuy)
        val sellLabel = resourceProvider.getString(Strings.exchangeRateTableSell)

        return "$currencyLabel ${tableData.currency} " +
            "$unitLabel ${tableData.unit} " +
            "$buyLabel ${formatAmount(tableData.rate.buy)} " +
            "$sellLabel ${formatAmount(tableData.rate.sell)}"
    }

    /**
     * Unlike toDisplayText, this passes the date through formatDateForAccessibility with
     * timeManager and resourceProvider, so spoken output can differ from the text shown on screen.
     */
    private fun ExchangeRateTableOption.toContentDescription(): String =
        "$name ${formatDateForAccessibility(date, timeManager, resourceProvider)} $number"

    private fun ExchangeRateTableOption.toDisplayText(): String =
        "$name $date $number"

    /**
     * Converting through the Float's string keeps its short decimal form: 4.1234f becomes
     * BigDecimal("4.1234"). Building the BigDecimal from the float's binary value would instead
     * carry long trailing digits into the formatter.
     */
    private fun formatAmount(value: Float): String =
        AmountModel(BigDecimal(value.toString())).toFormattedAmount(
            TypeFormat.FOUR_DECIMAL,
            CurrencyFormat.NO_CURRENCY
        ).toString()

    @Composable
    private fun RowText(
        scope: RowScope,
        txt: String
    ) {
        Text(
            text = txt,
            modifier = with(scope) { Modifier.weight(0.25f) }
                .clearAndSetSemantics { }
                .wrapContentSize(Alignment.Center),
            style = AppTypography.bodyStyle(false),
            fontSize = 14.sp
        )
    }

    /**
     * The analytics event is sent before navigation, so every accepted tap on the selector is
     * logged even if navigation then fails.
     */
    private fun navigateToSelectTable() {
        analytics.trackEvent("[TABLE_OF_CRRENCY_EXCHANGE] Tapnięcie w Wybierz tabelę kursową/tapping table selection")

        navigateTo(SelectExchangeRateTableFragment::class.java)
    }

    companion object
}
