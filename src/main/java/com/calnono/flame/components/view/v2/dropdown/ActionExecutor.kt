/*
 * Maps each visual state of a field to the colours and border strokes it draws, all read from a
 * ButtonColorScheme passed in at draw time. Each state is a data object that overrides some
 * constructor lambdas and inherits the rest from the private default function objects at the
 * bottom of the class. A caller picks a state object, then invokes a member such as
 * backgroundColor(scheme) to get the value. The boolean flags hold no stored state and are
 * computed from which object is in use.
 */
package com.calnono.flame.components.view.v2.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.ButtonColorScheme

/**
 * The private constructor means only the nested objects below can be states. Every parameter is a
 * function of the scheme, so the same state object yields different colours for different schemes.
 * The default border is 1dp in borderDefault.
 */
internal sealed class ActionExecutor private constructor(
    val backgroundColor: (ButtonColorScheme) -> Color = BackgroundColor,
    val borderStroke: (ButtonColorScheme) -> BorderStroke = { BorderStroke(1.dp, it.borderDefault) },
    val placeholderColor: (ButtonColorScheme) -> Color = PlaceholderColor,
    val labelColor: (ButtonColorScheme) -> Color = LabelColor,
    val helperTextColor: (ButtonColorScheme) -> Color = HelperTextColor,
    val counterColor: (ButtonColorScheme) -> Color = CounterColor,
    // Kept per state but not exposed
    private val symbolColor: (ButtonColorScheme) -> Color = SymbolColor,
){

    // True only for the ReadOnly object.
    private val isReadOnly: Boolean get() = this is ReadOnly

    val isDisabled: Boolean get() = this is Disabled

    // False for Disabled and ReadOnly, and true for Enabled, Active, Error and Success.
    val isEditable: Boolean get() = !isDisabled && !isReadOnly

    // Uses equality rather than a type check; since Active is a data object, this is true only for
    // that one instance.
    val isActive: Boolean get() = this == Active

    // The dropdown's own reading of the states: it opens (is enabled) only while editable, draws its
    // label and value in the label colour and its field border with the state's stroke, turns its
    // arrow while Active and mutes its value text only when Disabled (ReadOnly stays readable).
    val isEnabled: Boolean get() = isEditable

    val isRotated: Boolean get() = isActive

    val isMuted: Boolean get() = isDisabled

    // Returns the same function as labelColor, so Disabled gives textDisabled and every other
    // state gives textPrimary.
    val textColor: (ButtonColorScheme) -> Color get() = labelColor

    // Same function as borderStroke. For example, Error yields a 1dp stroke in borderError, while
    // Disabled and ReadOnly yield 0dp in surfaceDisabled.
    val textFieldBorder: (ButtonColorScheme) -> BorderStroke get() = borderStroke

    // Takes every default: the scheme's background, a 1dp borderDefault stroke, textSecondary
    // placeholder and helper, textPrimary label and counter, and iconPrimary symbol.
    data object Enabled : ActionExecutor()

    // Differs from Enabled only in the stroke colour; the width stays 1dp.
    data object Active : ActionExecutor(
        borderStroke = { buttonColors ->
            BorderStroke(1.dp, buttonColors.borderActive)
        }
    )

    // Overrides every parameter. The border width drops to 0dp, so no visible outline is drawn in
    // this state.
    data object Disabled : ActionExecutor(
        backgroundColor = DisabledBackgroundColor,
        borderStroke = { BorderStroke(0.dp, it.surfaceDisabled) },
        placeholderColor = DisabledPlaceholderColor,
        labelColor = DisabledLabelColor,
        helperTextColor = DisabledHelperTextColor,
        counterColor = DisabledCounterColor,
        symbolColor = DisabledSymbolColor,
    ) {
        // getColor holds the lookup, and invoke delegates to it so the object can be passed
        // wherever a (ButtonColorScheme) -> Color is expected. The same shape repeats in each
        // colour object below.
        private object DisabledBackgroundColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.surfaceDisabled
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }

        // Placeholder, label, helper text and counter all resolve to textDisabled, so every text
        // in this state shares one colour.
        private object DisabledPlaceholderColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.textDisabled
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }

        private object DisabledLabelColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.textDisabled
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }

        private object DisabledHelperTextColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.textDisabled
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }

        private object DisabledCounterColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.textDisabled
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }

        // Feeds the private symbolColor, so the disabled icon colour is stored but not readable
        // from outside.
        private object DisabledSymbolColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.iconDisabled
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }
    }

    /**
     * ReadOnly state.
     */
    data object ReadOnly : ActionExecutor(
        backgroundColor = ReadOnlyBackgroundColor,
        borderStroke = { buttonColors ->
            BorderStroke(0.dp, buttonColors.surfaceDisabled)
        }
    ) {
        // Only the background and border change. Text colours keep their defaults, so the content
        // stays readable while the surface matches Disabled's surfaceDisabled.
        private object ReadOnlyBackgroundColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.surfaceDisabled
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }
    }

    // Changes the border and the counter; the label, placeholder and helper text keep their
    // default colours.
    data object Error : ActionExecutor(
        borderStroke = { BorderStroke(1.dp, it.borderError) },
        counterColor = ErrorCounterColor
    ) {
        private object ErrorCounterColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.textError
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }
    }

    // Keeps the default 1dp borderDefault stroke, so only the counter colour signals success.
    data object Success : ActionExecutor(
        counterColor = SuccessCounterColor
    ) {
        private object SuccessCounterColor : (ButtonColorScheme) -> Color {
            fun getColor(buttonColors: ButtonColorScheme): Color {
                return buttonColors.textSuccess
            }

            override fun invoke(buttonColors: ButtonColorScheme): Color {
                return getColor(buttonColors)
            }
        }
    }

    // The default background used by Enabled, Active, Error and Success.
    private object BackgroundColor : (ButtonColorScheme) -> Color {
        fun getColor(buttonColors: ButtonColorScheme): Color {
            return buttonColors.background
        }

        override fun invoke(buttonColors: ButtonColorScheme): Color {
            return getColor(buttonColors)
        }
    }

    // Same colour as HelperTextColor below, so placeholder and helper text match by default.
    private object PlaceholderColor : (ButtonColorScheme) -> Color {
        fun getColor(buttonColors: ButtonColorScheme): Color {
            return buttonColors.textSecondary
        }

        override fun invoke(buttonColors: ButtonColorScheme): Color {
            return getColor(buttonColors)
        }
    }

    // Same colour as CounterColor, so label and counter match except where Error or Success
    // override the counter.
    private object LabelColor : (ButtonColorScheme) -> Color {
        fun getColor(buttonColors: ButtonColorScheme): Color {
            return buttonColors.textPrimary
        }

        override fun invoke(buttonColors: ButtonColorScheme): Color {
            return getColor(buttonColors)
        }
    }

    private object HelperTextColor : (ButtonColorScheme) -> Color {
        fun getColor(buttonColors: ButtonColorScheme): Color {
            return buttonColors.textSecondary
        }

        override fun invoke(buttonColors: ButtonColorScheme): Color {
            return getColor(buttonColors)
        }
    }

    private object CounterColor : (ButtonColorScheme) -> Color {
        fun getColor(buttonColors: ButtonColorScheme): Color {
            return buttonColors.textPrimary
        }

        override fun invoke(buttonColors: ButtonColorScheme): Color {
            return getColor(buttonColors)
        }
    }

    // Default for the private symbolColor in every state except Disabled.
    private object SymbolColor : (ButtonColorScheme) -> Color {
        fun getColor(buttonColors: ButtonColorScheme): Color {
            return buttonColors.iconPrimary
        }

        override fun invoke(buttonColors: ButtonColorScheme): Color {
            return getColor(buttonColors)
        }
    }


}
