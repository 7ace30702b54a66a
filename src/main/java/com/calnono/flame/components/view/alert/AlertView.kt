/*
 * Wraps the alert component for use in classic View layouts. The constructor reads the XML
 * attributes once into Compose state properties, and renderContent turns those properties into
 * arguments for AlertComponent.render. Because every property is backed by mutableStateOf, setting
 * one after inflation recomposes the alert. linkAction and closeAction have no attribute and can
 * only be set in code.
 */
package com.calnono.flame.components.view.alert

import accessibility.getColorOrNull
import accessibility.getTextStyleOrDefault
import accessibility.plainToAnnotatedString
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.alert.AlertComponent
import app.alert.AlertDefaults
import app.common.kotlin.ApiMarker
import app.theme.text.toTextStyle
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import theme.FlameTheme

@ApiMarker
class AlertView: ComposeWrapperView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each attribute below is read with an index from ResourceIds. The array has to be
        // recycled once reading is done.
        val attributes = context.obtainStyledAttributes(attrs, app.ids3.ResourceIds.ITEM_SPACING, 0, 0)
        attributes.let {
            // A missing text attribute gives an empty string rather than null.
            text = it.getString(app.ids3.ResourceIds.TEXT) ?: String()
            // A missing title attribute stores null, which replaces the AlertDefaults value.
            title = it.getString(app.ids3.ResourceIds.TITLE)
            icon = it.getDrawable(app.ids3.ResourceIds.ICON)
            fontScaling = it.getBoolean(app.ids3.ResourceIds.FONT_SCALING, false)
            // Both icon sizes fall back to 24 when the attribute is absent.
            iconSize = it.getInt(app.ids3.ResourceIds.ICON_SIZE, 24)
            iconCloseSize = it.getInt(app.ids3.ResourceIds.ICON_CLOSE_SIZE, 24)
            textStyle = it.getTextStyleOrDefault(app.ids3.ResourceIds.TEXT_STYLE, FlameViewAttrsTextStyle.BODY_MEDIUM_REGULAR)
            titleStyle = it.getTextStyleOrDefault(app.ids3.ResourceIds.TITLE_STYLE, FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD)
            // Null is kept here on purpose: renderContent then falls back to the configured theme
            // background.
            colorBackground = it.getColorOrNull(app.ids3.ResourceIds.COLOR_BACKGROUND)
            // Plain text is converted to an AnnotatedString. A missing attribute stores null and
            // replaces the default link text.
            linkText = it.getString(app.ids3.ResourceIds.LINK_TEXT)?.plainToAnnotatedString()
            // Without the attribute the tag stays "alert", the same value as the property default.
            testTag = it.getString(app.ids3.ResourceIds.TEST_TAG) ?: "alert"
            contentDescriptionValueClose = it.getString(app.ids3.ResourceIds.CONTENT_DESCRIPTION)
            contentDescriptionValueLink = it.getString(app.ids3.ResourceIds.CONTENT_DESCRIPTION)
        }
        // Returns the TypedArray to the pool. Every value has already been copied into properties,
        // so nothing reads the array after this.
        attributes.recycle()
    }
    /**
     * Inflation without a default style attribute passes 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These initializers run before the secondary constructor body, so the attribute values read
     * there replace these defaults.
     */
    var text by mutableStateOf(String())
    var title by mutableStateOf(AlertDefaults.title())
    var icon: Drawable? by mutableStateOf(null)
    var fontScaling by mutableStateOf(false)
    var linkText by mutableStateOf(AlertDefaults.actionLinkText())
    var iconSize by mutableStateOf<Int?>(24)
    var iconCloseSize by mutableStateOf<Int?>(24)
    var colorBackground by mutableStateOf<Color?>(
        AlertDefaults.backgroundColor()
    )
    var linkAction by mutableStateOf(AlertDefaults.onActionClick())
    var closeAction by mutableStateOf(AlertDefaults.onCloseClick())
    var testTag by mutableStateOf("alert")
    var textStyle by mutableStateOf(FlameViewAttrsTextStyle.BODY_MEDIUM_REGULAR)
    var titleStyle by mutableStateOf(FlameViewAttrsTextStyle.BODY_MEDIUM_BOLD)
    var contentDescriptionValueClose by mutableStateOf(AlertDefaults.closeContentDescription())
    var contentDescriptionValueLink by mutableStateOf(AlertDefaults.actionLinkDescription())
    
    @Composable
    override fun renderContent(theme: FlameTheme) {
        val modifier = Modifier.wrapContentSize(Alignment.TopStart)
        // The fallback is resolved on every render, so a null colorBackground always follows the
        // current config colors.
        val backgroundColor = colorBackground ?: FlameConfigState.config.colors().backgroundColor()
        // These locals shadow the properties. Each style is converted on every render with the
        // current fontScaling flag.
        val textStyle = textStyle.toTextStyle(fontScaling)
        val titleStyle = titleStyle.toTextStyle(fontScaling)
        // A null drawable leaves alertIcon null; otherwise it is wrapped for the component.
        val alertIcon = icon?.let { FlameImage.DrawableImage(it) }
        // The first six arguments are passed by position in the order render declares, so
        // reordering them would silently change their meaning.
        AlertComponent.render(
            modifier,
            title,
            text,
            fontScaling,
            linkText,
            alertIcon,
            iconSize = iconSize,
            textStyle = textStyle,
            titleStyle = titleStyle,
            backgroundColor = backgroundColor,
            testTag = testTag,
            onActionClick = linkAction,
            onCloseClick = closeAction,
            closeContentDescription = contentDescriptionValueClose,
            actionLinkDescription = contentDescriptionValueLink
        )
    }
}
