/*
 * A View-system wrapper that draws OneAlertViewCompose from a set of Compose state fields. Each
 * public property is backed by mutableStateOf, so setting it from code makes renderChildContent
 * recompose with the new value. When the view is inflated from XML, its attributes are read once
 * in init into these same fields, and later assignments override them. iconRelativeUrl, extraInfo,
 * linkAction and suffixIdTag are not read from attributes, so they can only be set from code.
 */
package com.calnono.one.components.view.info

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.summary3.SummaryDetailExtraInfo
import app.ui.image.ImageSource
import com.calnono.one.components.view.info.IconSize.DefaultIconSize
import com.calnono.one.ui.compose.bridge.ComposeWrapperView
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import ui.resources2.DrawableIds
import ui.resources2.StringIds

@app.common.kotlin.ApiMarker
class OneAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.oneAlertViewStyle
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    var titleToShow by mutableStateOf<CharSequence?>(null)
    var textToShow by mutableStateOf<CharSequence?>(null)
    var linkTextToShow by mutableStateOf<CharSequence?>(null)
    var iconDrawable by mutableStateOf<Drawable?>(null)
    var iconRelativeUrl by mutableStateOf<CharSequence?>(null)
    var iconSize by mutableStateOf<IconSize>(DefaultIconSize.instance)
    var typeByDefault by mutableStateOf(OneAlertType.SIMPLE)
    var fontScaling by mutableStateOf(false)
    /**
     * Holds a resource id, starting from StringIds.defaultAlertBackground, which the XML attribute
     * can replace.
     */
    var colorBackground by mutableStateOf(StringIds.defaultAlertBackground)
    var extraInfo by mutableStateOf<List<SummaryDetailExtraInfo>>(emptyList())
    var linkAction by mutableStateOf<(() -> Unit)?>(null)
    var sizeTextScalingToShow by mutableStateOf(0f)
    var suffixIdTag by mutableStateOf<CharSequence?>(null)

    init {
        // Attributes are read only when an AttributeSet is given, and the TypedArray is recycled
        // right after the values are copied out.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, BarChartStyleable.alertView, 0, 0).apply {
                applyAttributes(this)
                recycle()
            }
        }
    }

    private fun applyAttributes(attrs: TypedArray) {
        fontScaling = attrs.getBoolean(BarChartStyleable.alertFontScaling, false)
        // When the attribute is absent, the current value is kept, which is the initial default
        // resource.
        colorBackground = attrs.getResourceId(BarChartStyleable.alertColorBackground, colorBackground)
        // getDrawable gives null when the attribute is absent, and renderChildContent then falls
        // back to the default alert drawable.
        iconDrawable = attrs.getDrawable(BarChartStyleable.alertIconDrawable)
        textToShow = attrs.getString(BarChartStyleable.alertText)
        titleToShow = attrs.getString(BarChartStyleable.alertTitle)
        linkTextToShow = attrs.getString(BarChartStyleable.alertLinkText)
        // An unknown code maps to null and falls back to the default size; for example, 1 gives
        // WrapContentIconSize (size 0) and 5 gives DefaultIconSize (size 24).
        iconSize = OneAlertIconSize.fromValue(attrs.getInteger(BarChartStyleable.alertIconSize, 0))?.iconSize
            ?: DefaultIconSize.instance

        // The same fallback applies here: a code such as 3 has no entry, so the type becomes
        // SIMPLE.
        typeByDefault =
            OneAlertType.fromValue(
                attrs.getInteger(
                    BarChartStyleable.alertType,
                    OneAlertType.SIMPLE.value
                )
            ) ?: OneAlertType.SIMPLE
        sizeTextScalingToShow = attrs.getFloat(BarChartStyleable.alertTextScaling, 0f)
    }

    @Composable
    override fun renderChildContent() {
        // With no drawable set, the default alert resource is passed whatever the type is, so icon
        // is never null.
        val icon = iconDrawable?.let {
            ImageSource.DrawableImage(it)
        } ?: ImageSource.Resource(DrawableIds.defaultAlertIcon)

        OneAlertViewCompose(
            title = titleToShow,
            text = textToShow,
            linkText = linkTextToShow,
            icon = icon,
            iconRelativeUrl = iconRelativeUrl,
            iconSize = iconSize,
            type = typeByDefault,
            fontScaling = fontScaling,
            colorBackground = colorBackground,
            extraInfo = extraInfo,
            sizeTextScaling = sizeTextScalingToShow,
            suffixIdTag = suffixIdTag,
            linkAction = linkAction
        )
    }
}
