/*
 * Lets XML layouts host a Compose ScopeBar. The constructor reads the view's styled attributes
 * into Compose state properties. renderContent turns those properties into text styles and passes
 * them, with the theme it is given, to ScopeBar. Each property is a mutableStateOf delegate, so
 * setting one from code after inflation makes the Compose content redraw with the new value.
 * Attributes missing from the XML fall back to defaults.
 */
package com.calnono.flame.components.view.bar

import accessibility.color
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import accessibility.getColorOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import app.ids3.ResourceIds
import theme.FlameTheme
import app.theme.text.toTextStyle

/**
 * ScopeBarView XML wrapper
 */
class ScopeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Each property is Compose state, so any write triggers recomposition of renderContent. Null
     * colors and sizes mean the attribute was not given, and they are passed on as null.
     */
    var label: AnnotatedString by mutableStateOf(buildAnnotatedString {})
    var value: AnnotatedString by mutableStateOf(buildAnnotatedString {})
    var progress: Float by mutableStateOf(0.0f)
    var fontScaling: Boolean by mutableStateOf(true)
    var onClickContentDescription: String? by mutableStateOf(null)
    var onClick: (() -> Unit)? by mutableStateOf(null)
    var backgroundColor: Color? by mutableStateOf(null)
    var completeBgColor: Color? by mutableStateOf(null)
    var incompleteBgColor: Color? by mutableStateOf(null)
    var labelTextStyle: FlameViewAttrsTextStyle by mutableStateOf(FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD)
    var labelTextColor: Color? by mutableStateOf(null)
    var valueTextStyle: FlameViewAttrsTextStyle by mutableStateOf(FlameViewAttrsTextStyle.BODY_MEDIUM_REGULAR)
    var valueTextColor: Color? by mutableStateOf(null)
    var fontLineHeight: Int? by mutableStateOf(null)
    var fontSize: TextUnit? by mutableStateOf(null)
    var testTag: String by mutableStateOf("scopeBar")
    var customContentDescription: String? by mutableStateOf(null)
    var customImportantForAccessibility: Boolean by mutableStateOf(true)
    var theme: FlameTheme by mutableStateOf(FlameConfigState.getConfig())

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, ResourceIds.ScopeBarView, 0, 0
        )
        // A missing label or value attribute becomes an empty string before conversion, so these
        // properties are never null.
        label =
            (typedArray.getString(ResourceIds.ScopeBarView_label) ?: "").plainToAnnotatedString()
        value =
            (typedArray.getString(ResourceIds.ScopeBarView_value) ?: "").plainToAnnotatedString()
        customContentDescription = typedArray.getString(ResourceIds.ScopeBarView_customContentDescription)
        customImportantForAccessibility = typedArray
            .getBoolean(ResourceIds.ScopeBarView_customImportantForAccessibility, true)
        progress = typedArray.getFloat(ResourceIds.ScopeBarView_progress, 0.0f)
        fontScaling = typedArray.getBoolean(ResourceIds.ScopeBarView_fontScaling, true)
        onClickContentDescription = typedArray.getString(ResourceIds.ScopeBarView_onClickContentDescription)
        backgroundColor = typedArray.getColorOrNull(ResourceIds.ScopeBarView_backgroundColor)
        completeBgColor = typedArray.getColorOrNull(ResourceIds.ScopeBarView_completeBgColor)
        incompleteBgColor = typedArray.getColorOrNull(ResourceIds.ScopeBarView_incompleteBgColor)
        labelTextStyle = typedArray.getTextStyleOrDefault(
            ResourceIds.ScopeBarView_textStyle, FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD
        )
        labelTextColor = typedArray.getColorOrNull(ResourceIds.ScopeBarView_labelTextColor)
        // Reads the same textStyle attribute as labelTextStyle, so one XML value sets both. Only
        // the fallback used when the attribute is absent differs: bold for the label, regular for
        // the value.
        valueTextStyle = typedArray.getTextStyleOrDefault(
            ResourceIds.ScopeBarView_textStyle, FlameViewAttrsTextStyle.BODY_MEDIUM_REGULAR
        )
        valueTextColor = typedArray.getColorOrNull(ResourceIds.ScopeBarView_valueTextColor)
        // Kept as a raw Int, and renderContent treats it as dp, not sp, when it builds line
        // heights.
        fontLineHeight = typedArray.getIntOrNull(ResourceIds.ScopeBarView_fontLineHeight)
        // An integer such as 16 becomes 16.sp, and an absent attribute leaves the property null.
        fontSize = typedArray.getIntOrNull(ResourceIds.ScopeBarView_fontSize)?.sp
        testTag = typedArray.getString(ResourceIds.ScopeBarView_testTag) ?: "scopeBar"
        // Must come after every read, because the array goes back to a shared pool and cannot be
        // read afterwards.
        typedArray.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Builds a style from the enum, then adds the optional color, line height and size. The
        // line height goes from dp to sp through LocalDensity, so 20 at font scale 2 becomes 10.sp
        // and still renders 20dp tall, staying fixed as font scale changes.
        val labelTextStyle = labelTextStyle
            .toTextStyle(fontScaling)
            .color(labelTextColor)
            .fontLineHeightUnit(fontLineHeight?.let { with(LocalDensity.current) { it.dp.toSp() } })
            .fontSizeUnit(fontSize)
        val valueTextStyle = valueTextStyle
            .toTextStyle(fontScaling)
            .color(valueTextColor)
            .fontLineHeightUnit(fontLineHeight?.let { with(LocalDensity.current) { it.dp.toSp() } })
            .fontSizeUnit(fontSize)

        // Names map crosswise here: backgroundColor goes to titleColor, completeBgColor to
        // valueColor and incompleteBgColor to labelColor. fontScaling also feeds isBold, and
        // customContentDescription feeds resourceName. onClick is wrapped so ScopeBar always gets
        // a lambda that reads the current property at tap time and does nothing when it is null.
        ScopeBar(
            label = label,
            value = value,
            progress = progress,
            theme = theme,
            titleColor = backgroundColor,
            valueColor = completeBgColor,
            labelColor = incompleteBgColor,
            onClick = { onClick?.invoke() },
            onClickLabel = onClickContentDescription,
            isBold = fontScaling,
            labelStyle = labelTextStyle,
            valueStyle = valueTextStyle,
            testTag = testTag,
            resourceName = customContentDescription,
            showForAccessibility = customImportantForAccessibility
        )
    }
}
