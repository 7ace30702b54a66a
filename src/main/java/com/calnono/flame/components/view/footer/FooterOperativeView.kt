/*
 * A classic Android View that hosts a Compose footer. XML attributes are read once in init into
 * Compose state properties. renderContent reads those properties and fills each unset one from
 * FooterOperativeDefaults for the current theme, then hands everything to FooterOperative. Every
 * property is backed by mutableStateOf, so changing one after inflation, directly or through
 * updateItems, makes the hosted content recompose with the new value.
 */
package com.calnono.flame.components.view.footer

import accessibility.color
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import accessibility.getColorOrNull
import accessibility.getDpOrNull
import accessibility.getIntOrNull
import accessibility.getTextStyleOrNull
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import app.footer.FooterOperative
import app.footer.FooterOperativeDefaults
import app.footer.FooterOperativeListItem
import app.ids3.ResourceIds
import app.theme.text.toTextStyle
import theme.FlameTheme

class FooterOperativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * Starts as an empty list and is not read from XML, so the footer shows no items until code
     * supplies them, for example through updateItems.
     */
    var items by mutableStateOf<List<FooterOperativeListItem>>(listOf())
    var fontScaling by mutableStateOf(false)
    var customEnabled by mutableStateOf(true)

    var theme by mutableStateOf(FooterOperativeDefaults.defaultTheme)
    /**
     * Null means no colour was given, and renderContent then uses the theme colour from
     * FooterOperativeDefaults.
     */
    var backgroundColor by mutableStateOf<Color?>(null)
    var dividerColor by mutableStateOf<Color?>(null)
    /**
     * Stays an empty annotated string unless init finds a title attribute.
     */
    var title by mutableStateOf(AnnotatedString.Builder().toAnnotatedString())
    var titleFlameViewAttrsTextStyle by mutableStateOf<FlameViewAttrsTextStyle?>(null)
    var titleTextColor by mutableStateOf<Color?>(null)
    var titleFontSize by mutableStateOf<TextUnit?>(null)
    /**
     * Kept as a plain Int that renderContent treats as dp and converts to sp, unlike
     * titleFontSize, which is already a TextUnit.
     */
    var titleFontLineHeight by mutableStateOf<Int?>(null)

    /**
     * The same tag is restored in init when the XML omits it, and renderContent applies it again
     * if the property is later set to null.
     */
    var testTag by mutableStateOf<String?>(
        "footerOperative"
    )
    var customContentDescription by mutableStateOf<String?>(null)
    /**
     * The Int the footer passes on an item click is forwarded unchanged to this listener; null
     * leaves clicks without a callback.
     */
    var onItemClickListener: ((Int) -> Unit)? by mutableStateOf(null)

    /**
     * Null means renderContent falls back to a default size from FooterOperativeDefaults.
     */
    var widthForEachItemIcon by mutableStateOf<Dp?>(null)
    var heightForEachItemIcon by mutableStateOf<Dp?>(null)

    /**
     * Any attribute missing from the XML leaves its property null or at the default written in the
     * call, so renderContent can tell "unset" from a real value.
     */
    init {
        val typedAttrs =
            context.obtainStyledAttributes(attrs, ResourceIds.FooterOperative, 0, 0).apply {
                fontScaling = getBoolean(ResourceIds.FooterOperative_flame_fontScalable, false)
                customEnabled = getBoolean(ResourceIds.FooterOperative_flame_enabled, true)
                backgroundColor =
                    getColorOrNull(ResourceIds.FooterOperative_flame_backgroundColor)
                dividerColor = getColorOrNull(ResourceIds.FooterOperative_flame_dividerColor)
                title = getString(ResourceIds.FooterOperative_flame_title).orEmpty()
                    .plainToAnnotatedString()

                titleFlameViewAttrsTextStyle =
                    getTextStyleOrNull(ResourceIds.FooterOperative_flame_titleStyle)
                titleTextColor = getColorOrNull(ResourceIds.FooterOperative_flame_titleTextColor)
                // The raw integer is taken as sp, so an attribute value of 16 becomes 16.sp.
                titleFontSize =
                    getIntOrNull(ResourceIds.FooterOperative_flame_titleFontSize)?.sp
                titleFontLineHeight =
                    getIntOrNull(ResourceIds.FooterOperative_flame_titleFontLineHeight)
                testTag = getString(ResourceIds.FooterOperative_flame_testTag)
                    ?: "footerOperative"
                contentDescription = getString(ResourceIds.FooterOperative_flame_contentDescription)
                widthForEachItemIcon =
                    getDpOrNull(ResourceIds.FooterOperative_flame_widthForEachItemIcon, resources)
                heightForEachItemIcon =
                    getDpOrNull(ResourceIds.FooterOperative_flame_heightForEachItemIcon, resources)

            }
        // The typed array must be recycled after all reads, and it cannot be used afterwards.
        typedAttrs.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Local values shadow the nullable properties so that every value passed below is already
        // resolved to non-null.
        val backgroundColor = backgroundColor
            ?: FooterOperativeDefaults.getContentColor(theme)
        // The line height is stored in dp and converted to sp with the current density
        val titleTextStyle = (titleFlameViewAttrsTextStyle?.toTextStyle(fontScaling)
            ?: FooterOperativeDefaults.getTitleTextStyle(fontScaling, theme))
            .color(titleTextColor)
            .fontSizeUnit(titleFontSize)
            .fontLineHeightUnit(titleFontLineHeight?.let { with(LocalDensity.current) { it.dp.toSp() } })

        val height = heightForEachItemIcon
            ?: FooterOperativeDefaults.labelSize
        val width = widthForEachItemIcon
            ?: FooterOperativeDefaults.iconSize
        val dividerColor = dividerColor
            ?: FooterOperativeDefaults.getSecondaryColor(theme)

        // Every value is read from state here, so a change to any of them recomposes this call.
        FooterOperative(
            items = items,
            backgroundColor = backgroundColor,
            enabled = fontScaling,
            clickEnabled = customEnabled,
            text = title,
            textStyle = titleTextStyle,
            dividerColor = dividerColor,
            tag = testTag ?: "footerOperative",
            resourceId = customContentDescription,
            onItemClick = onItemClickListener,
            iconWidth = width,
            iconHeight = height
        )
    }

    /**
     * Sets the list and its click listener in one call, so callers need not assign the two state
     * properties separately.
     */
    fun updateItems(
        itemsList: List<FooterOperativeListItem>,
        onItemClickListener: ((Int) -> Unit)?
    ) {
        items = itemsList
        this.onItemClickListener = onItemClickListener
    }

}
