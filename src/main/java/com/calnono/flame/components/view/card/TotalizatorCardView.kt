/*
 * Wraps a Compose totalizator card in a classic Android View. XML attributes are read once into
 * Compose state holders in init, and Kotlin setters replace those holders afterwards.
 * renderContent reads every holder and forwards the values to showTotalizatorCard. Each holder is
 * snapshot state read during composition, so a setter call made after the card is shown makes it
 * recompose with the new value, with no explicit invalidate. The title value and its content
 * description are joined into one AccessibleString, and the two icons are wrapped as drawable
 * images only when they are set.
 */
package com.calnono.flame.components.view.card

import accessibility.getColorOrNull
import accessibility.plainToAnnotatedString
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui.card.showTotalizatorCard
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibleString
import app.ids3.ResourceIds
import theme.FlameTheme

class TotalizatorCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * Title and title value are non-null and start as empty annotated strings, so the card always
     * has text to pass; the subtitle and scope bar texts start as null, meaning absent.
     */
    private val title = mutableStateOf(plainToAnnotatedString(""))
    private val titleValue = mutableStateOf(plainToAnnotatedString(""))
    private val titleValueContentDescription = mutableStateOf("")
    private val subtitle = mutableStateOf<AnnotatedString?>(null)
    private val subtitleValue = mutableStateOf<AnnotatedString?>(null)
    private val scopeBarTitle = mutableStateOf<AnnotatedString?>(null)
    private val scopeBarValue = mutableStateOf<AnnotatedString?>(null)
    /**
     * Nothing here clamps progress, so any float set through XML or setScopeBarProgress reaches
     * the card unchanged.
     */
    private val scopeBarProgress = mutableStateOf(0.0f)
    /**
     * The three colors are nullable and null is forwarded as is, so how a missing color is drawn
     * is decided by showTotalizatorCard.
     */
    private val scopeBarBackgroundColor = mutableStateOf<Color?>(null)
    private val scopeBarCompleteBackgroundColor = mutableStateOf<Color?>(null)
    private val scopeBarIncompleteBackgroundColor = mutableStateOf<Color?>(null)
    private val titleIcon = mutableStateOf<Drawable?>(null)
    private val subtitleIcon = mutableStateOf<Drawable?>(null)
    /**
     * Click callbacks are held in state as well, so swapping a lambda recomposes the card with the
     * new handler; null is forwarded unchanged.
     */
    private val clickAction = mutableStateOf<(() -> Unit)?>(null)
    private val helpIconAction = mutableStateOf<(() -> Unit)?>(null)
    private val scopeBarAction = mutableStateOf<(() -> Unit)?>(null)

    /**
     * These initial values match the fallbacks used in init, so a card built without attrs looks
     * the same as one inflated without these attributes.
     */
    private val showFrame = mutableStateOf(true)
    private val fontScaling = mutableStateOf(true)
    private val testTag = mutableStateOf("totalizatorCard")
    /**
     * Starts from the shared FlameConfigState.config value as it is when the view is constructed.
     */
    private val theme = mutableStateOf(FlameConfigState.config)
    private val elevationState = mutableIntStateOf(0)
    private val cardContentDescription = mutableStateOf<String?>(null)

    init {
        // Both default-style arguments are 0, so values come only from attrs and the context
        // theme; the TypedArray is recycled right after apply, so every attribute must be read
        // inside this block.
        context.obtainStyledAttributes(attrs, ResourceIds.TotalizatorCardView, 0, 0).apply {
            // A missing title or title value attribute falls back to an empty annotated string
            // rather than null.
            this@TotalizatorCardView.title.value = getString(ResourceIds.TotalizatorCardView_title)?.let {
                plainToAnnotatedString(it)
            } ?: plainToAnnotatedString("")

            this@TotalizatorCardView.titleValue.value = getString(ResourceIds.TotalizatorCardView_titleValue)?.let {
                plainToAnnotatedString(it)
            } ?: plainToAnnotatedString("")

            this@TotalizatorCardView.titleValueContentDescription.value =
                getString(ResourceIds.TotalizatorCardView_titleValueContentDescription) ?: ""

            // For the subtitle and scope bar texts a missing attribute leaves null instead of an
            // empty string.
            this@TotalizatorCardView.subtitle.value = getString(ResourceIds.TotalizatorCardView_subtitle)?.let {
                plainToAnnotatedString(it)
            }
            this@TotalizatorCardView.subtitleValue.value = getString(ResourceIds.TotalizatorCardView_subtitleValue)?.let {
                plainToAnnotatedString(it)
            }

            this@TotalizatorCardView.scopeBarTitle.value = getString(ResourceIds.TotalizatorCardView_scopeBarTitle)?.let {
                plainToAnnotatedString(it)
            }
            this@TotalizatorCardView.scopeBarValue.value = getString(ResourceIds.TotalizatorCardView_scopeBarValue)?.let {
                plainToAnnotatedString(it)
            }
            this@TotalizatorCardView.scopeBarProgress.value =
                getFloat(ResourceIds.TotalizatorCardView_scopeBarProgress, 0.0f)

            this@TotalizatorCardView.scopeBarBackgroundColor.value =
                getColorOrNull(ResourceIds.TotalizatorCardView_scopeBarBackgroundColor)
            this@TotalizatorCardView.scopeBarCompleteBackgroundColor.value =
                getColorOrNull(ResourceIds.TotalizatorCardView_scopeBarCompleteBackgroundColor)
            this@TotalizatorCardView.scopeBarIncompleteBackgroundColor.value =
                getColorOrNull(ResourceIds.TotalizatorCardView_scopeBarIncompleteBackgroundColor)

            // TypedArray.getDrawable returns null when the attribute is not defined, which leaves
            // the icon absent.
            this@TotalizatorCardView.titleIcon.value = getDrawable(ResourceIds.TotalizatorCardView_titleIcon)
            this@TotalizatorCardView.subtitleIcon.value = getDrawable(ResourceIds.TotalizatorCardView_subtitleIcon)

            this@TotalizatorCardView.showFrame.value = getBoolean(ResourceIds.TotalizatorCardView_showFrame, true)
            this@TotalizatorCardView.fontScaling.value = getBoolean(ResourceIds.TotalizatorCardView_fontScaling, true)
            this@TotalizatorCardView.testTag.value =
                getString(ResourceIds.TotalizatorCardView_testTag) ?: "totalizatorCard"
            // Elevation is read as an integer attribute with 0 as the default and stored in the
            // int state holder.
            this@TotalizatorCardView.elevationState.intValue = getInt(ResourceIds.TotalizatorCardView_elevation, 0)
            this@TotalizatorCardView.cardContentDescription.value =
                getString(ResourceIds.TotalizatorCardView_cardContentDescription)
        }.recycle()
    }

    /**
     * Each getter is read here, inside composition, which subscribes this composable to every
     * state holder; for example, calling setScopeBarProgress(0.5f) after display triggers a
     * recomposition that passes 0.5f as progress.
     */
    @Composable
    override fun renderContent(theme: FlameTheme) {
        val title = getTitle()
        // Pairs the visible title value with the description string, which is set separately and
        // may be empty.
        val titleValue = AccessibleString(
            getTitleValue(),
            getTitleValueContentDescription(),
        )
        val subtitle = getSubtitle()
        val subtitleValue = getSubtitleValue()
        val scopeBarTitle = getScopeBarTitle()
        val scopeBarValue = getScopeBarValue()
        val scopeBarProgress = getScopeBarProgress()
        val scopeBarBackgroundColor = getScopeBarBackgroundColor()
        val scopeBarCompleteBackgroundColor = getScopeBarCompleteBackgroundColor()
        val scopeBarIncompleteBackgroundColor = getScopeBarIncompleteBackgroundColor()
        // Icons are wrapped as FlameImage.DrawableImage only when present; a null drawable stays
        // null.
        val titleIcon = getTitleIcon()?.let { FlameImage.DrawableImage(it) }
        val subtitleIcon = getSubtitleIcon()?.let { FlameImage.DrawableImage(it) }
        val clickAction = getClickAction()
        val helpIconAction = getHelpIconAction()
        val scopeBarAction = getScopeBarAction()
        val showFrame = getShowFrame()
        val fontScaling = getFontScaling()
        val testTag = getTestTag()
        val elevation = this.elevation
        val cardContentDescription = getCardContentDescription()

        // Parameter names differ from the field names. The scope bar title and value map to
        // barLeft and barRight, and the three colors map to barColor1 to barColor3 in declaration
        // order. showFrame maps to hasBorder, fontScaling to isAlternateStyle and the card content
        // description to resourceTag. The theme passed is the renderContent argument.
        showTotalizatorCard(
            title = title,
            accessibleValue = titleValue,
            subtitle = subtitle,
            valueSubtitle = subtitleValue,
            barLeft = scopeBarTitle,
            barRight = scopeBarValue,
            progress = scopeBarProgress,
            barColor1 = scopeBarBackgroundColor,
            barColor2 = scopeBarCompleteBackgroundColor,
            barColor3 = scopeBarIncompleteBackgroundColor,
            titleIcon = titleIcon,
            subtitleIcon = subtitleIcon,
            onCardClick = clickAction,
            onHelpClick = helpIconAction,
            onBarClick = scopeBarAction,
            hasBorder = showFrame,
            isAlternateStyle = fontScaling,
            testTag = testTag,
            theme = theme,
            resourceTag = cardContentDescription,
            elevation = elevation,
        )
    }

    fun getTheme(): FlameTheme = theme.value

    fun setTheme(value: FlameTheme) {
        theme.value = value
    }

    fun getTitle(): AnnotatedString = title.value

    fun setTitle(value: AnnotatedString) {
        title.value = value
    }

    fun getTitleValue(): AnnotatedString = titleValue.value

    fun setTitleValue(value: AnnotatedString) {
        titleValue.value = value
    }

    /**
     * Read only as the description half of the AccessibleString built in renderContent.
     */
    fun getTitleValueContentDescription(): String = titleValueContentDescription.value

    fun setTitleValueContentDescription(value: String) {
        titleValueContentDescription.value = value
    }

    /**
     * Null means no subtitle text is passed to the card.
     */
    fun getSubtitle() = subtitle.value

    fun setSubtitle(value: AnnotatedString?) {
        subtitle.value = value
    }

    fun getSubtitleValue() = subtitleValue.value

    fun setSubtitleValue(value: AnnotatedString?) {
        subtitleValue.value = value
    }

    fun getScopeBarTitle() = scopeBarTitle.value

    fun setScopeBarTitle(value: AnnotatedString?) {
        scopeBarTitle.value = value
    }

    fun getScopeBarValue() = scopeBarValue.value

    fun setScopeBarValue(value: AnnotatedString?) {
        scopeBarValue.value = value
    }

    fun getScopeBarProgress() = scopeBarProgress.value

    /**
     * Any float is accepted; the value is stored unchecked.
     */
    fun setScopeBarProgress(value: Float) {
        scopeBarProgress.value = value
    }

    fun getScopeBarBackgroundColor() = scopeBarBackgroundColor.value

    fun setScopeBarBackgroundColor(value: Color?) {
        scopeBarBackgroundColor.value = value
    }

    fun getScopeBarCompleteBackgroundColor() = scopeBarCompleteBackgroundColor.value

    fun setScopeBarCompleteBackgroundColor(value: Color?) {
        scopeBarCompleteBackgroundColor.value = value
    }

    fun getScopeBarIncompleteBackgroundColor() = scopeBarIncompleteBackgroundColor.value

    fun setScopeBarIncompleteBackgroundColor(value: Color?) {
        scopeBarIncompleteBackgroundColor.value = value
    }

    fun getTitleIcon() = titleIcon.value

    fun setTitleIcon(value: Drawable?) {
        titleIcon.value = value
    }

    fun getSubtitleIcon() = subtitleIcon.value

    fun setSubtitleIcon(value: Drawable?) {
        subtitleIcon.value = value
    }

    fun getClickAction() = clickAction.value

    fun setClickAction(value: (() -> Unit)?) {
        clickAction.value = value
    }

    fun getHelpIconAction() = helpIconAction.value

    fun setHelpIconAction(value: (() -> Unit)?) {
        helpIconAction.value = value
    }

    fun getScopeBarAction() = scopeBarAction.value

    fun setScopeBarAction(value: (() -> Unit)?) {
        scopeBarAction.value = value
    }

    /**
     * Forwarded to the card as hasBorder.
     */
    fun getShowFrame() = showFrame.value

    fun setShowFrame(value: Boolean) {
        showFrame.value = value
    }

    /**
     * Forwarded to the card as isAlternateStyle, not under a font-scaling name.
     */
    fun getFontScaling() = fontScaling.value

    fun setFontScaling(value: Boolean) {
        fontScaling.value = value
    }

    /**
     * Defaults to "totalizatorCard" when neither XML nor a setter provides a tag.
     */
    fun getTestTag() = testTag.value

    fun setTestTag(value: String) {
        testTag.value = value
    }

    // Int-typed elevation of the card; kept apart from View's float elevation.
    var elevation: Int
        get() = elevationState.intValue
        set(value) {
            // Writing the int state holder makes renderContent recompose with the new elevation.
            elevationState.intValue = value
        }

    fun getCardContentDescription() = cardContentDescription.value

    /**
     * Forwarded to showTotalizatorCard as resourceTag; stays null unless set in XML or here.
     */
    fun setCardContentDescription(value: String?) {
        cardContentDescription.value = value
    }
}
