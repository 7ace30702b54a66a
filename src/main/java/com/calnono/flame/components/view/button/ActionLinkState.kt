/*
 * Maps an integer code, such as the one ActionLinkView reads from its XML state attribute, to one
 * of nine action link layouts, and turns the chosen entry into an ActionLinkType for Compose.
 * fromValue looks the code up in a map built once from the entries. asType then picks the matching
 * type, wraps the optional drawable in FlameImage.DrawableImage and, for CUSTOM only, works out
 * colours, text style and image position.
 */
package com.calnono.flame.components.view.button

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.wrapper.FlameImage

public enum class ActionLinkState(
    public val value: Int,
) {
    DEFAULT_PRIMARY(
        value = 0,
    ),
    DEFAULT_SECONDARY(
        value = 1,
    ),
    TOP_PRIMARY(
        value = 2,
    ),
    TOP_SECONDARY(
        value = 3,
    ),
    LEFT_PRIMARY(
        value = 4,
    ),
    RIGHT_PRIMARY(
        value = 5,
    ),
    LEFT_SECONDARY(
        value = 6,
    ),
    RIGHT_SECONDARY(
        value = 7,
    ),
    CUSTOM(
        value = 8,
    ),
    ;

    public companion object {
        /**
         * Built with associateBy over all entries; the values 0 to 8 are distinct, so each code
         * maps to exactly one entry.
         */
        public val map: Map<Int, ActionLinkState> = entries.associateBy(ActionLinkState::value)

        /**
         * Returns null for any code outside 0 to 8, e.g. fromValue(9), so callers must supply
         * their own default.
         */
        public fun fromValue(status: Int): ActionLinkState? = map[status]
    }

    @Composable
    public fun asType(
        bgColor: Color? = null,
        disabledColor: Color? = null,
        pressedColor: Color? = null,
        drawable: Drawable? = null,
        position: ImagePosition? = ImagePosition.NONE,
        textStyle: TextStyle? = null,
        enabled: Boolean = false,
    ): ActionLinkType? =
        when (this) {
            // The two image-less states ignore drawable, colours and position; enabled is passed
            // on as fontScaling.
            ActionLinkState.DEFAULT_PRIMARY -> ActionLinkType.NoImageType(fontScaling = enabled)
            ActionLinkState.DEFAULT_SECONDARY -> ActionLinkType.NoImageAltType(fontScaling = enabled)
            // Every image state yields null when drawable is null, so asType can return null and
            // callers must handle a missing type.
            ActionLinkState.TOP_PRIMARY -> drawable?.let { ActionLinkType.TopImageType(FlameImage.DrawableImage(it)) }
            ActionLinkState.TOP_SECONDARY -> drawable?.let { ActionLinkType.TopImageAltType(FlameImage.DrawableImage(it)) }
            ActionLinkState.LEFT_PRIMARY -> drawable?.let {
                ActionLinkType.LeftImageType(
                    FlameImage.DrawableImage(it),
                    enabled,
                )
            }

            ActionLinkState.RIGHT_PRIMARY -> drawable?.let { ActionLinkType.RightImageType(FlameImage.DrawableImage(it), enabled) }
            ActionLinkState.LEFT_SECONDARY -> drawable?.let { ActionLinkType.LeftImageAltType(FlameImage.DrawableImage(it), enabled) }
            ActionLinkState.RIGHT_SECONDARY -> drawable?.let { ActionLinkType.RightImageAltType(FlameImage.DrawableImage(it), enabled) }
            ActionLinkState.CUSTOM -> {
                // A null position falls back to NONE, so CustomType always receives a non-null
                // position.
                val imagePosition = position ?: ImagePosition.NONE
                // A TOP position takes the top-icon text style and any other position takes the
                // default attributes built with enabled; this base style is used only when
                // textStyle is null.
                val buttonBaseStyle =
                    if (imagePosition == ImagePosition.TOP) {
                        ActionLinkTextStyle.TopIconTextStyle.textStyleProvider()
                    } else {
                        ActionLinkTextStyle.DefaultTextAttrs(enabled).textStyleProvider()
                    }

                ActionLinkType.CustomType(
                    colors =
                        if (bgColor != null && disabledColor != null && pressedColor != null) {
                            // Custom colours apply only when all three are given; e.g. with
                            // bgColor and disabledColor set but pressedColor null,
                            // DefaultButtonColors is used.
                            ButtonColors.Custom(
                                bg = bgColor,
                                disabled = disabledColor,
                                pressed = pressedColor,
                            )
                        } else {
                            ButtonColors.DefaultButtonColors
                        },
                    textStyle = textStyle ?: buttonBaseStyle,
                    position = imagePosition,
                    image = drawable?.let { FlameImage.DrawableImage(it) },
                )
            }
        }
}
