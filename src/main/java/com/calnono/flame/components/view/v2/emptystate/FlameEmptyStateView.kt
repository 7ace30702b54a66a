/*
 * Shows the Flame empty state as a classic Android View: it reads XML attributes once at
 * construction and renders through Compose. The init block resolves the required type attribute.
 * One apply function for that type then folds the typed array into the type's data, accessibility
 * and decoration state. renderContent later dispatches on the same type and passes the matching
 * three values to FlameEmptyState. Every property is Compose snapshot state, so assigning one from
 * code after inflation makes the rendered content recompose if it reads that property.
 */
package com.calnono.flame.components.view.v2.emptystate

import accessibility.getBooleanOrNull
import accessibility.getIntOrNull
import accessibility.getPainterOrNull
import accessibility.toAnnotatedString
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.R
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility.ContextualAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility.FullPageAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData.ContextualData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData.FullPageData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration.ContextualDecoration
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration.ContextualSmallDecoration
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration.FullPageDecoration
import app.ui.wrapper.FlameImage
import ui.emptystate.EmptyStateConfig
import ui.emptystate.EmptyStateInteractionSource
import theme.FlameTheme

class FlameEmptyStateView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    /**
     * Shared by the Contextual and ContextualSmall types; it starts with an empty description and
     * is replaced by readContextualData during init for either type.
     */
    var contextualData: ContextualData by mutableStateOf(ContextualData(description = "".toAnnotatedString()))
    /**
     * This placeholder image is only the value before init. For the FullPage type,
     * readFullPageData replaces it and falls back to a different default drawable when no image
     * attribute is set.
     */
    var fullPageData: FullPageData by mutableStateOf(
        FullPageData(
            image = FlameImage.Resource(R.drawable.empty_state_placeholder),
            title = "".toAnnotatedString(),
            description = "".toAnnotatedString()
        )
    )
    var contextualAccessibility: ContextualAccessibility by mutableStateOf(ContextualAccessibility())
    var fullPageAccessibility: FullPageAccessibility by mutableStateOf(FullPageAccessibility())
    var contextualDecoration: ContextualDecoration by mutableStateOf(ContextualDecoration())
    var contextualSmallDecoration: ContextualSmallDecoration by mutableStateOf(ContextualSmallDecoration())
    var fullPageDecoration: FullPageDecoration by mutableStateOf(FullPageDecoration())

    var emptyStateInteraction: EmptyStateInteractionSource by mutableStateOf(EmptyStateConfig().createInteraction())
    /**
     * Passed as the tag to FlameEmptyState for every type; no attribute is read for it, so it can
     * only be changed from code.
     */
    var testTag: String by mutableStateOf("emptyState")

    /**
     * Null only until init assigns it. Init throws when the attribute maps to no type, so a
     * constructed view has a type unless code later sets null, which renderContent rejects.
     */
    var type: EmptyStateType? by mutableStateOf(null)

    /**
     * Two-argument form used when inflating from XML; without JvmOverloads, the defaulted primary
     * constructor exposes only its three-argument form to Java callers.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Runs after the property initializers above, because Kotlin executes them in declaration
     * order. The apply functions depend on this, since they copy from the current default values.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FlameEmptyStateView, 0, 0)
        // A missing emptyState_type attribute is read as -1 and passed to fromCode; a null result
        // aborts construction with IllegalStateException.
        type =
            EmptyStateType.fromCode(
                typedArray.getInt(
                    R.styleable.FlameEmptyStateView_emptyState_type,
                    -1
                )
            ) ?: throw IllegalStateException("Required value was null.")
        // Exactly one apply function runs, so only the chosen type's state is filled from XML; the
        // other types' properties keep their defaults.
        when (type) {
            EmptyStateType.FullPage -> applyFullPageAttributes(typedArray)
            EmptyStateType.Contextual -> applyContextualAttributes(typedArray)
            EmptyStateType.ContextualSmall -> applyContextualSmallAttributes(typedArray)
            null -> throw Exception("Empty state Type not implemented")
        }

        // Recycled only after every read, since a recycled TypedArray must not be accessed again.
        typedArray.recycle()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Changing type at runtime switches to that type's properties, which may still hold
        // defaults if neither XML nor code set them.
        when (type) {
            EmptyStateType.FullPage -> renderFullPage(theme)
            EmptyStateType.Contextual -> renderContextual(theme)
            EmptyStateType.ContextualSmall -> renderContextualSmall(theme)
            null -> throw Exception("Empty state Type not implemented")
        }
    }

    @Composable
    private fun renderFullPage(theme: FlameTheme) {
        FlameEmptyState(
            data = fullPageData,
            decoration = fullPageDecoration,
            accessibility = fullPageAccessibility,
            modifier = Modifier,
            interactionSource = emptyStateInteraction,
            tag = testTag,
            theme = theme
        )
    }

    @Composable
    private fun renderContextual(theme: FlameTheme) {
        FlameEmptyState(
            data = contextualData,
            decoration = contextualDecoration,
            accessibility = contextualAccessibility,
            modifier = Modifier,
            interactionSource = emptyStateInteraction,
            tag = testTag,
            theme = theme
        )
    }

    /**
     * Uses the same data and accessibility as renderContextual; only the decoration object
     * differs.
     */
    @Composable
    private fun renderContextualSmall(theme: FlameTheme) {
        FlameEmptyState(
            data = contextualData,
            decoration = contextualSmallDecoration,
            accessibility = contextualAccessibility,
            modifier = Modifier,
            interactionSource = emptyStateInteraction,
            tag = testTag,
            theme = theme
        )
    }


    /**
     * Each attribute falls back to the current value when it is absent, so only the attributes
     * actually set in XML change the state.
     */
    private fun applyContextualSmallAttributes(typedArray: TypedArray) {
        contextualData = typedArray.readContextualData(contextualData)
        contextualAccessibility = typedArray.readContextualAccessibility(contextualAccessibility)

        val decoration = contextualSmallDecoration
        // Button type and layout fall back to the contextual decoration's values
        val buttonType = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_buttonType)
            ?.let { PelmeTorType.fromId(it) }
            ?: contextualDecoration.buttonType
        // Only one apply function runs per init, so contextualDecoration here still holds its
        // default ContextualDecoration(). These fallbacks are therefore that class's defaults
        // rather than the small decoration's.
        val buttonLayout = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_buttonLayout)
            ?.let { ButtonLayout.create(it) }
            ?: contextualDecoration.buttonLayout
        // imageSize and internalPaddingTop are read as plain integers and turned into dp, not as
        // dimension resources: an attribute value of 48 becomes 48.dp.
        val imageSize = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_imageSize)?.dp
            ?: decoration.imageSize
        val internalPaddingTop = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_internalPaddingTop)?.dp
            ?: decoration.internalPaddingTop
        val fullScreen = typedArray.getBooleanOrNull(R.styleable.FlameEmptyStateView_emptyState_fullScreen)
            ?: decoration.fullScreen

        // copy keeps any ContextualSmallDecoration fields not listed here.
        contextualSmallDecoration = decoration.copy(
            buttonType = buttonType,
            buttonLayout = buttonLayout,
            imageSize = imageSize,
            internalPaddingTop = internalPaddingTop,
            fullScreen = fullScreen
        )
    }

    /**
     * Same reads as the small variant, but the result goes into contextualDecoration; here both
     * fallback forms refer to the same object.
     */
    private fun applyContextualAttributes(typedArray: TypedArray) {
        contextualData = typedArray.readContextualData(contextualData)
        contextualAccessibility = typedArray.readContextualAccessibility(contextualAccessibility)

        val decoration = contextualDecoration
        val buttonType = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_buttonType)
            ?.let { PelmeTorType.fromId(it) }
            ?: contextualDecoration.buttonType
        val buttonLayout = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_buttonLayout)
            ?.let { ButtonLayout.create(it) }
            ?: contextualDecoration.buttonLayout
        val imageSize = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_imageSize)?.dp
            ?: decoration.imageSize
        val internalPaddingTop = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_internalPaddingTop)?.dp
            ?: decoration.internalPaddingTop
        val fullScreen = typedArray.getBooleanOrNull(R.styleable.FlameEmptyStateView_emptyState_fullScreen)
            ?: decoration.fullScreen

        contextualDecoration = decoration.copy(
            buttonType = buttonType,
            buttonLayout = buttonLayout,
            imageSize = imageSize,
            internalPaddingTop = internalPaddingTop,
            fullScreen = fullScreen
        )
    }

    /**
     * Full page reads only the button type and image size. The buttonLayout, internalPaddingTop
     * and fullScreen attributes are not read for this type and keep FullPageDecoration's values.
     */
    private fun applyFullPageAttributes(typedArray: TypedArray) {
        fullPageData = typedArray.readFullPageData(fullPageData)
        fullPageAccessibility = typedArray.readFullPageAccessibility(fullPageAccessibility)

        val decoration = fullPageDecoration
        val buttonType = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_buttonType)
            ?.let { PelmeTorType.fromId(it) }
            ?: decoration.buttonType
        fullPageDecoration = decoration.copy(
            buttonType = buttonType,
            imageSize = typedArray.getIntOrNull(R.styleable.FlameEmptyStateView_emptyState_imageSize)?.dp
                ?: decoration.imageSize
        )
    }

    /**
     * getString returns null for an unset attribute, so a missing content description replaces the
     * current value with null instead of keeping it; copy keeps imageTagSuffix.
     */
    private fun TypedArray.readFullPageAccessibility(
        current: FullPageAccessibility
    ): FullPageAccessibility = current.copy(
        titleContentDescription = getString(R.styleable.FlameEmptyStateView_emptyState_titleContentDescription),
        descriptionContentDescription = getString(R.styleable.FlameEmptyStateView_emptyState_descriptionContentDescription)

    )

    /**
     * Unlike the contextual reader, title and image are never null here: a missing title becomes
     * an empty annotated string and a missing image becomes a default drawable resource.
     */
    private fun TypedArray.readFullPageData(
        current: FullPageData
    ): FullPageData {
        val image = getPainterOrNull(R.styleable.FlameEmptyStateView_emptyState_image)
            ?: FlameImage.Resource(R.drawable.empty_state_full_page_default)
        val title = getString(R.styleable.FlameEmptyStateView_emptyState_title)
            ?.toAnnotatedString()
            ?: "".toAnnotatedString()
        val description = getString(R.styleable.FlameEmptyStateView_emptyState_description)
            ?.toAnnotatedString()
            ?: "".toAnnotatedString()

        // buttonText stays null when its attribute is unset.
        return current.copy(
            image = image,
            title = title,
            description = description,
            buttonText = getString(R.styleable.FlameEmptyStateView_emptyState_buttonText)
        )
    }

    private fun TypedArray.readContextualAccessibility(
        current: ContextualAccessibility
    ): ContextualAccessibility = current.copy(
        titleContentDescription = getString(R.styleable.FlameEmptyStateView_emptyState_titleContentDescription),
        descriptionContentDescription = getString(R.styleable.FlameEmptyStateView_emptyState_descriptionContentDescription)
    )

    /**
     * Image and title stay null when their attributes are unset, which ContextualData accepts;
     * only the description falls back to an empty annotated string.
     */
    private fun TypedArray.readContextualData(
        current: ContextualData
    ): ContextualData {
        val image = getPainterOrNull(R.styleable.FlameEmptyStateView_emptyState_icon)
        val title = getString(R.styleable.FlameEmptyStateView_emptyState_title)
            ?.toAnnotatedString()
        val description = getString(R.styleable.FlameEmptyStateView_emptyState_description)
            ?.toAnnotatedString()
            ?: "".toAnnotatedString()

        return current.copy(
            image = image,
            title = title,
            description = description,
            buttonText = getString(R.styleable.FlameEmptyStateView_emptyState_buttonText)
        )
    }
}
