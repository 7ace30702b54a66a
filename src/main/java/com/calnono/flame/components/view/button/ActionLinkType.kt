/*
 * Defines the fixed presets an action link can take, each bundling a colour set, a text style
 * provider, an image position and an optional image. Among the named presets, non-Alt ones use the
 * default button colours and Alt ones the transparent colours. Side, no-image and back presets
 * take the body style built from a font-scaling flag, while top presets take the caption style.
 * CustomType lets callers choose every part directly.
 */
package com.calnono.flame.components.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.wrapper.FlameImage
import flame.R

/**
 * The fields are internal, so only this module reads them. The constructor does not check that the
 * image and the position agree, so a null image with a LEFT position is accepted.
 */
sealed class ActionLinkType(
    internal val colors : ButtonColors,
    internal val textStyleProvider: @Composable () -> TextStyle,
    internal val position : ImagePosition,
    internal val image: FlameImage?
){
    /**
     * Each subclass builds a fresh DefaultTextAttrs only to take its provider; the fontScaling
     * flag stays captured inside that lambda.
     */
    class LeftImageType(
        image: FlameImage?,
        fontScaling: Boolean
    ) : ActionLinkType(
        colors = ButtonColors.DefaultButtonColors,
        textStyleProvider = ActionLinkTextStyle.DefaultTextAttrs(fontScaling).textStyleProvider,
        position = ImagePosition.LEFT,
        image = image
    )

    class RightImageType(image: FlameImage?, fontScaling: Boolean) : ActionLinkType(
        colors = ButtonColors.DefaultButtonColors,
        textStyleProvider = ActionLinkTextStyle.DefaultTextAttrs(fontScaling).textStyleProvider,
        position = ImagePosition.RIGHT,
        image = image
    )

    /**
     * The image is fixed to null to match position NONE, so callers cannot pass one.
     */
    class NoImageType(fontScaling: Boolean) : ActionLinkType(
        colors = ButtonColors.DefaultButtonColors,
        textStyleProvider = ActionLinkTextStyle.DefaultTextAttrs(fontScaling).textStyleProvider,
        position = ImagePosition.NONE,
        image = null
    )

    /**
     * This is the only side preset whose fontScaling defaults to false, so callers may omit it
     * here.
     */
    class LeftImageAltType(image: FlameImage?, fontScaling: Boolean = false) : ActionLinkType(
        colors = ButtonColors.TransparentButtonColors,
        textStyleProvider = ActionLinkTextStyle.DefaultTextAttrs(fontScaling).textStyleProvider,
        position = ImagePosition.LEFT,
        image = image
    )

    class RightImageAltType(image: FlameImage?, fontScaling: Boolean) : ActionLinkType(
        colors = ButtonColors.TransparentButtonColors,
        textStyleProvider = ActionLinkTextStyle.DefaultTextAttrs(fontScaling).textStyleProvider,
        position = ImagePosition.RIGHT,
        image = image
    )

    class NoImageAltType(fontScaling: Boolean) : ActionLinkType(
        colors = ButtonColors.TransparentButtonColors,
        textStyleProvider = ActionLinkTextStyle.DefaultTextAttrs(fontScaling).textStyleProvider,
        position = ImagePosition.NONE,
        image = null
    )

    /**
     * Top presets take no scaling flag because TopIconTextStyle already fixes that choice.
     */
    class TopImageType(image: FlameImage?) : ActionLinkType(
        colors = ButtonColors.DefaultButtonColors,
        textStyleProvider = ActionLinkTextStyle.TopIconTextStyle.textStyleProvider,
        position = ImagePosition.TOP,
        image = image
    )

    class TopImageAltType(image: FlameImage?) : ActionLinkType(
        colors = ButtonColors.TransparentButtonColors,
        textStyleProvider = ActionLinkTextStyle.TopIconTextStyle.textStyleProvider,
        position = ImagePosition.TOP,
        image = image
    )

    /**
     * A back link: the back chevron on the left of the label, default colours.
     */
    class Back(fontScaling: Boolean) : ActionLinkType(
        colors = ButtonColors.DefaultButtonColors,
        textStyleProvider = ActionLinkTextStyle.DefaultTextAttrs(fontScaling).textStyleProvider,
        position = ImagePosition.LEFT,
        image = FlameImage.Resource(R.drawable.flame_ic_back)
    )

    /**
     * Wraps the given TextStyle in a lambda that returns it unchanged, so no theme style is looked
     * up. Any pairing of colours, position and image is accepted.
     */
    class CustomType(
        colors : ButtonColors,
        textStyle: TextStyle,
        position : ImagePosition,
        image: FlameImage?
    ) : ActionLinkType(
        colors = colors,
        textStyleProvider = { textStyle },
        position = position,
        image = image
    )
}
