/*
 * Interactive previews for the ChartBar composable, built from sample bar items, legend groups and
 * toast callbacks. ChartBarsConfigurationPreview keeps the chart status, legend style and value
 * range. It builds random items with createBarItems and passes them to ChartBarsPreview.
 * ChartBarsPreview adds its own checkbox and counter state, turns it into a ChartBarDecoration and
 * renders through ChartBarSizePreview, which wraps ChartBar with legend groups from
 * getLegendGroups. ChartBarWithMoreItemsPreview pages between the first and last five items with
 * its arrows and can show a timed loading state.
 */
package com.calnono.one.ui.compose.chartbar

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import divider.DashedDivider
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import modifier.mergeSemantics
import app.activity.result.DrawableIds
import java.math.BigDecimal

/**
 * Renders a fixed five-bar mixed-legend chart whose arrows both call onClick. moreDataType picks
 * which arrow is usable: 0 disables previous and 1 disables next. Any other value enables both.
 */
@Composable
private fun ChartBarWithMoreDataPreview(context: Context,data: List<ChartBarItemData>, showLoading: Boolean, moreDataType: Int, onClick: () -> Unit) {
    // showLoading only picks between LOADING and NONE; no other status can be shown from here.
    val statusType = if (showLoading) ChartBarStatusType.LOADING else ChartBarStatusType.NONE
    val decoration = ChartBarDecoration(
        needAxisY = true,
        status = statusType,
        nextEnabled = moreDataType != 1,
        previousEnabled = moreDataType != 0,
        needLegend = true,
        needTotalizator = true,
    )
    // The copy keeps the toast handlers for bar, retry and totalizator clicks and replaces only
    // the two arrow callbacks.
    val interaction = createPreviewInteraction(context).copy(
        onClickPreviousArrow = { onClick() },
        onClickNextArrow = { onClick() },
    )
    ChartBarSizePreview(
        context,
        5,
        decoration,
        data,
        ColorStatusType.MIXED,
        interaction
    )
}
private fun showToast(context: Context, mesagge: String) {
    Toast.makeText(context, mesagge, Toast.LENGTH_SHORT).show()
}
/**
 * Every callback only shows a short toast, so tapping the chart gives visible feedback without
 * changing any state. A bar click shows that item's tag.
 */
private fun createPreviewInteraction(context: Context): ChartBarInteraction {
    return ChartBarInteraction(
        onClickPreviousArrow = { showToast(context,"previous clicked") },
        onClickNextArrow = { showToast(context,"next clicked") },
        onClickBarItem = { item -> showToast(context,"Bar clicked: ${item.tag}") },
        onClickRetry = { showToast(context,"Update clicked") },
        onClickTotalizator = {showToast(context,"Totalizator clicked")},
    )
}
/**
 * Shows at most barCount items, because take keeps the first barCount entries, or all of them when
 * the list is shorter. take throws for a negative count. Amounts are always tagged as euro. When
 * interaction is null, the toast callbacks are used.
 */
@Composable
fun ChartBarSizePreview(
    context: Context,
    barCount: Int,
    decoration: ChartBarDecoration = ChartBarDecoration(),
    data: List<ChartBarItemData>,
    lineColorType: ColorStatusType = ColorStatusType.MIXED,
    interaction: ChartBarInteraction? = null
) {
    ChartBar(
        modifier = Modifier.padding(16.dp),
        data = ChartBarDataModel(
            legendGroups = getLegendGroups(lineColorType),
            items = data.take(barCount),
            currency = CurrencyModel.EURO
        ),
        decoration = decoration,
        accessibility = ChartBarAccessibility(
            description = "Chart bar main description",
            redesignEnabled = true
        ),
        interaction = interaction ?: createPreviewInteraction(context)
    )
}

/**
 * State for the decoration toggles and counters is remembered inside the Column. Each
 * recomposition builds a new ChartBarDecoration from the current values, so any checkbox or
 * counter change redraws the chart at once.
 */
@Preview(showBackground = true, name = "Default", device = Devices.PIXEL_4)
@Composable
fun ChartBarsPreview(data: List<ChartBarItemData>, status: ChartBarStatusType, lineColorType: ColorStatusType) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        var showPrevious = remember { mutableStateOf(true) }
        var showAxisY = remember { mutableStateOf(true) }
        var showNext = remember { mutableStateOf(true) }
        var showTotalizator = remember { mutableStateOf(true) }
        var showLegend = remember { mutableStateOf(true) }
        // Both counters start at 5, the top of their clamped ranges, so the first taps can only
        // lower them.
        var barCounter = remember { mutableIntStateOf(5) }
        var dividersCounter = remember { mutableIntStateOf((5)) }
        // status comes from the caller, not from local state; only the dropdown in
        // ChartBarsConfigurationPreview changes it.
        val decoration = ChartBarDecoration(
            dividersCount = dividersCounter.intValue,
            needAxisY = showAxisY.value,
            status = status,
            needLegend = showLegend.value,
            needTotalizator = showTotalizator.value,
            nextEnabled = showNext.value,
            previousEnabled = showPrevious.value
        )
        ChartBarSizePreview(
            context,
            barCounter.intValue,
            decoration,
            data,
            lineColorType
        )
        DashedDivider(modifier = Modifier.padding(vertical = 8.dp).mergeSemantics(true))
        // The four toggles each take weight 1f, so they share the row width equally whatever their
        // label length.
        Row(
            modifier = Modifier.fillMaxWidth().mergeSemantics(true)
        ){
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ){
                Checkbox(
                    checked = showPrevious.value,
                    onCheckedChange = {showPrevious.value = it}
                )
                Text("Enable Previous")
            }
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ){
                Checkbox(
                    checked = showNext.value,
                    onCheckedChange = {showNext.value = it}
                )
                Text("Enable Next")
            }
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ){
                Checkbox(
                    checked = showTotalizator.value,
                    onCheckedChange = {showTotalizator.value = it}
                )
                Text("Totalizator")
            }
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ){
                Checkbox(
                    checked = showLegend.value,
                    onCheckedChange = {showLegend.value = it}
                )
                Text("Legend")
            }
        }
        // The Axis Y toggle takes only its own width. The divider and bar controls split the rest
        // equally.
        Row(
            modifier = Modifier.fillMaxWidth().mergeSemantics(true),
            verticalAlignment = Alignment.CenterVertically
        ){
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ){
                Checkbox(
                    checked = showAxisY.value,
                    onCheckedChange = {showAxisY.value = it}
                )
                Text("Axis Y")
            }
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ){
                // Clicks go through onDividersDecrease and onDividersIncrease, so the shown count
                // never leaves the 3 to 5 range.
                Icon(
                    modifier = Modifier.size(40.dp).clickable { onDividersDecrease(dividersCounter) },
                    imageVector = Icons.Filled.Remove,
                    contentDescription = "")
                Text("Dividers: ${dividersCounter.intValue}")
                Icon(
                    modifier = Modifier.size(40.dp).clickable { onDividersIncrease(dividersCounter) },
                    imageVector = Icons.Filled.Add,
                    contentDescription = "")
            }
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ){
                Text("Bars: ")
                // The minus and plus icons clamp barCount to 1 to 5, so ChartBarSizePreview never
                // gets a count of zero or less.
                Icon(
                    modifier = Modifier.size(40.dp).clickable { onBarsDecrease(barCounter) },
                    imageVector = Icons.Filled.Remove,
                    contentDescription = "")
                Text("Bars: ${barCounter.intValue}")
                Icon(
                    modifier = Modifier.size(40.dp).clickable { onBarsIncrease(barCounter) },
                    imageVector = Icons.Filled.Add,
                    contentDescription = "")
            }
        }
    }
}
// Dividers are kept between 3 and 5.
private fun onDividersDecrease(dividersCounter: MutableIntState) {
    // The check is on the decremented value, so 4 goes to 3 and 3 stays 3.
    if (dividersCounter.intValue - 1 <= 3) {
        dividersCounter.intValue = 3
    } else {
        dividersCounter.intValue = dividersCounter.intValue - 1
    }
}
private fun onDividersIncrease(dividersCounter: MutableIntState) {
    // From 5, the +1 check fails and the value stays pinned at 5; from 4 it becomes 5.
    if (dividersCounter.intValue + 1 > 5) {
        dividersCounter.intValue = 5
    } else {
        dividersCounter.intValue = dividersCounter.intValue + 1
    }
}
// Bars are kept between 1 and 5.
private fun onBarsDecrease(barCounter: MutableIntState) {
    // From 2 the result is 1, and from 1 it stays 1, so at least one bar always remains.
    if (barCounter.intValue - 1 <= 1) {
        barCounter.intValue = 1
    } else {
        barCounter.intValue = barCounter.intValue - 1
    }
}
private fun onBarsIncrease(barCounter: MutableIntState) {
    // From 5 the count stays at 5, matching the five items createBarItems returns.
    if (barCounter.intValue + 1 > 5) {
        barCounter.intValue = 5
    } else {
        barCounter.intValue = barCounter.intValue + 1
    }
}
/**
 * The scrolling Column holds every control, so the preview stays usable on a short screen.
 */
@Preview(showBackground = true, name = "Configuration", device = Devices.PIXEL_4)
@Composable
fun ChartBarsConfigurationPreview()
{
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Blue)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val secondsText = remember { mutableStateOf("") }
        val secondsLoadingText = remember { mutableStateOf("") }
        val chartBarStatus = remember {mutableStateOf(ChartBarStatusType.NONE)}
        val lineColorType = remember {mutableStateOf(ColorStatusType.MIXED)}
        // An empty or non-numeric field falls back to 400 for the max and 0 for the min. The
        // 12-character cap on the fields keeps any run of digits inside Long range. For example, a
        // min of "300" with an empty max gives 400 / 2 = 200, which is below 300, so every amount
        // becomes 300.
        val seconds = secondsText.value.toLongOrNull()?: 400L
        val secondsLoading = secondsLoadingText.value.toLongOrNull()?: 0L
        // createBarItems runs again whenever this scope recomposes, for example after a text edit
        // or dropdown choice. Each run draws new random amounts for every bar.
        ChartBarsPreview(createBarItems(seconds,secondsLoading,lineColorType.value), chartBarStatus.value,lineColorType.value)
        Row(
            modifier = Modifier.wrapContentHeight().fillMaxWidth().mergeSemantics(true)
        ) {
            // Every enum constant is offered, and the field shows the constant's name through
            // toString.
            CustomDropdown(
                modifier = Modifier.padding(horizontal = 4.dp).weight(1f),
                value = chartBarStatus.value,
                options = ChartBarStatusType.values().toList(),
                onSelected = { chartBarStatus.value = it }
            )
            CustomDropdown(
                modifier = Modifier.padding(horizontal = 4.dp).weight(1f),
                value = lineColorType.value,
                options = ColorStatusType.values().toList(),
                onSelected = { lineColorType.value = it }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).mergeSemantics(true)
        ) {
            // The limit is shared by both fields. Input longer than 12 characters is dropped and
            // the previous text is kept.
            val maxLength = 12
            TextField(
                value = secondsText.value,
                onValueChange = { if (it.length <= maxLength) secondsText.value = it },
                modifier = Modifier.height(50.dp).weight(1f).padding(horizontal = 4.dp),
                placeholder = { Text("Max value") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maxLines = 1
            )
            TextField(
                value = secondsLoadingText.value,
                onValueChange = { if (it.length <= maxLength) secondsLoadingText.value = it },
                modifier = Modifier.height(50.dp).weight(1f).padding(horizontal = 4.dp),
                placeholder = { Text("Min value") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                maxLines = 1
            )
        }
    }
}

/**
 * Chooses the bar legend styles: solid only, lined only, or solid and lined together.
 */
enum class ColorStatusType{
    ONLY_SOLID,
    ONLY_LINED,
    MIXED,
}
/**
 * Returns five items, August to December, each with one value per legend entry. Each item calls
 * createChartValues on its own, so bars get independent random amounts. twoLines lengthens the
 * labels of the last two items. Only the first and fourth items carry an icon, and tag text
 * lengths vary.
 */
fun createBarItems(maxValue: Long, minValue: Long, colorStatus: ColorStatusType = ColorStatusType.MIXED, twoLines: Boolean = true): List<ChartBarItemData> {
    // Both entries share one colour and differ only in style, so colorStatus alone decides how
    // many values each bar has.
    val solidLine = ChartBarLegendItemModel("Capital", Color(0xFF127277), ChartBarStyleType.SOLID)
    val linedLine = ChartBarLegendItemModel("Interest and commissions", Color(0xFF127277), ChartBarStyleType.LINED)
    val legendList = when (colorStatus) {
        ColorStatusType.ONLY_SOLID -> listOf(solidLine)
        ColorStatusType.ONLY_LINED -> listOf(linedLine)
        ColorStatusType.MIXED -> listOf(solidLine, linedLine)
    }
    return listOf(
        ChartBarItemData(
            year = "Aug",
            month = "August",
            title = "Headline text 1",
            subtitle = "Caption text",
            values = createChartValues(maxValue, minValue, legendList),
            icon = FlameImage.Resource(DrawableIds.itemIcon),
            tag = ChartBarTagModel(text = "Tag", type = TagType2.Info)
        ),
        ChartBarItemData(
            year = "Sep",
            month = "September",
            title = "Headline text 2",
            subtitle = "Extra large title text developed into multiple lines of content",
            values = createChartValues(maxValue, minValue, legendList),
            tag = ChartBarTagModel(text = "Scheduled", type = TagType2.Info)
        ),
        ChartBarItemData(
            year = "Oct",
            month = "October",
            title = "Headline text 3",
            subtitle = "23/06/2023",
            values = createChartValues(maxValue, minValue, legendList),
            tag = ChartBarTagModel(
                text = "Tag with very long text that does not fit",
                type = TagType2.Info
            )
        ),
        ChartBarItemData(
            year = if(twoLines) "Nov 2024" else "Nov",
            month = if(twoLines) "November 2024" else "November",
            title = "Extra large title text developed in two lines 4",
            subtitle = "Extra large title text developed into multiple lines of content",
            values = createChartValues(maxValue, minValue, legendList),
            icon = FlameImage.Resource(DrawableIds.itemIcon),
            tag = ChartBarTagModel(text = "Tag with extra long text", type = TagType2.Info)
        ),
        ChartBarItemData(
            year = if(twoLines) "Dec - Mar 2024" else "Dec",
            month = if(twoLines) "December - March 2024" else "December",
            title = "Extra large title text developed in two lines 5",
            subtitle = "23/06/2023",
            values = createChartValues(maxValue, minValue, legendList),
            tag = ChartBarTagModel(
                text = "Tag with very long text that does not fit",
                type = TagType2.Info
            )
        )
    )
}
/**
 * Returns exactly two groups, past then next. Both hold the same entry names and styles for the
 * given colorStatus. Past entries use a fixed colour and next entries use the theme's secondary
 * colour.
 */
private fun getLegendGroups(colorStatus: ColorStatusType): List<ChartBarLegendGroupModel> {
    val pastSolidLine = ChartBarLegendItemModel("Capital", Color(0xFF127277), ChartBarStyleType.SOLID)
    val pastLinedLine = ChartBarLegendItemModel("Interest and commissions", Color(0xFF127277), ChartBarStyleType.LINED)
    // The colour is read from the current FlameConfigState at each call, so a theme change shows
    // on the next call.
    val future = FlameConfigState.config.colors.secondaryColor
    val futureSolidLine = ChartBarLegendItemModel("Capital", future, ChartBarStyleType.SOLID)
    val futureLinedLine = ChartBarLegendItemModel("Interest and commissions", future, ChartBarStyleType.LINED)
    val pastBarLineList = arrayListOf<ChartBarLegendItemModel>()
    val futureBarLineList = arrayListOf<ChartBarLegendItemModel>()
    // The when covers every ColorStatusType. MIXED adds solid before lined to both lists, the same
    // order createBarItems uses for item values.
    when (colorStatus) {
        ColorStatusType.ONLY_SOLID -> {
            pastBarLineList.apply {
                add(pastSolidLine)
            }
            futureBarLineList.apply {
                add(futureSolidLine)
            }
        }
        ColorStatusType.ONLY_LINED -> {
            pastBarLineList.apply {
                add(pastLinedLine)
            }
            futureBarLineList.apply {
                add(futureLinedLine)
            }
        }
        ColorStatusType.MIXED -> {
            pastBarLineList.apply {
                add(pastSolidLine)
                add(pastLinedLine)
            }
            futureBarLineList.apply {
                add(futureSolidLine)
                add(futureLinedLine)
            }
        }
    }
    return listOf(
        ChartBarLegendGroupModel("Past installments", pastBarLineList),
        ChartBarLegendGroupModel("Next installments", futureBarLineList)
    )
}
fun createChartValues(
    maxValue: Long,
    minValue: Long,
    legendList: List<ChartBarLegendItemModel>
): List<ChartBarItemValueModel> {
    // Makes one value per legend entry, in legend order. When minValue is already at or above
    // maxValue / 2, the range collapses to minValue, so the draw never gets an empty range.
    // Integer division applies: maxValue 401 gives 200. A min of 0 with a max of 400 draws from 0
    // to 200.
    return legendList.map { legend ->
        // Random amount between minValue and half of maxValue, both inclusive
        val amount = (if (minValue >= maxValue / 2)
            (minValue..minValue).random()
        else
            (minValue..maxValue / 2).random()).toDouble()

        // The Long amount goes through Double before BigDecimal.valueOf, which uses the double's
        // string form. An amount of 200 therefore becomes 200.0 with scale 1.
        ChartBarItemValueModel(
            amount = AmountModel(BigDecimal.valueOf(amount), CurrencyModel.EURO),
            legend = legend
        )
    }
}
/**
 * Generic read-only dropdown that shows value.toString() and reports a choice through onSelected.
 * It keeps only its open or closed state and never holds the selected value itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun <T> CustomDropdown(
    modifier: Modifier,
    value: T,
    options: List<T>,
    onSelected: (T) -> Unit
) {
    // Remembered so the menu stays open across the recomposition its own toggle causes.
    var expanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
    )
    {
        // readOnly with an empty onValueChange means the text changes only when the caller passes
        // a new value.
        TextField(
            value = value.toString(),
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            colors = ExposedDropdownMenuDefaults.textFieldColors()
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false })
        {
            // Selecting an option reports it first and then closes the menu. The caller's state
            // update and the close both land in the next recomposition.
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    onSelected(option)
                    expanded = false
                }) {
                    Text(option.toString())
                }
            }
        }
    }
}

/**
 * moreDataType 0 shows the first five items and 1 shows the last five. An arrow click flips
 * between the two pages and, when simulation is on, first raises showLoading.
 */
@Preview(showBackground = true, name = "More Items", device = Devices.PIXEL_4)
@Composable
fun ChartBarWithMoreItemsPreview(data: List<ChartBarItemData>){
    val context = LocalContext.current
    val moreDataType = remember { mutableIntStateOf(0) }
    val simulateLoading = remember { mutableStateOf(true) }
    val showLoading = remember { mutableStateOf(false) }
    // Keyed on the page, so every flip cancels any running effect and starts a new 2000 ms wait
    // before loading is cleared. Rapid clicks therefore extend the loading state. The effect also
    // runs once at first composition, when loading is already false.
    LaunchedEffect(moreDataType.intValue) {
        if (simulateLoading.value) {
            delay(2000)
            showLoading.value = false
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChartBarWithMoreDataPreview(
            context = context,
            data = if (moreDataType.intValue == 0) data.take(5) else data.takeLast(5),
            showLoading = showLoading.value,
            moreDataType = moreDataType.intValue
        ) {
            // Loading is raised before the page flips, so the recomposition that shows the new
            // page already carries the LOADING status.
            if (simulateLoading.value) {
                showLoading.value = true
            }
            moreDataType.intValue = if (moreDataType.intValue == 0) 1 else 0
        }
        DashedDivider(modifier = Modifier.padding(vertical = 8.dp).mergeSemantics(true))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Turning this off stops new clicks from raising loading. It does not stop a wait
            // already in progress from clearing it.
            Checkbox(
                checked = simulateLoading.value,
                onCheckedChange = {
                    simulateLoading.value = it
                }
            )
            Text(
                text = "Simulate loading"
            )
        }
    }
}
