/*
 * Builds a CurrencyModel2 for text input from an error that is already known, not from the typed
 * text. The error is turned into a message during composition. That message is wrapped in a single
 * InputHandler, which reports it and whose validity depends only on whether a message exists.
 */
package app.validation

import inputvalidation.CurrencyModel2
import inputhandler.InputHandler
import validation.ValidationError
import androidx.compose.runtime.Composable
import data.result.Result2

/**
 * Uses the Validatable's own error, so the input shows whatever validation was last applied to it.
 */
@Composable
fun <E : Any> Validatable<*, E?>.getFlameInputValidationBehaviours(errorMessage: @Composable (E) -> String): CurrencyModel2 =
    getFlameInputValidationErrorBehaviours(error, errorMessage)

@Composable
fun <E : Any> getFlameInputValidationErrorBehaviours(
    error: E?,
    errorMessage: @Composable (E) -> String,
): CurrencyModel2 {
    // A null error gives a null message; otherwise errorMessage renders it within the current
    // composition.
    val message = error?.let { errorMessage(it) }
    return CurrencyModel2(
        handlers = listOf(
            object : InputHandler {
                override val errorMessage: String? = message

                var current: String? = null

                override fun validate(text: String): Result2<ValidationError, String> {
                    // The text argument is ignored. The result depends only on whether an error
                    // existed when this handler was built.
                    return resultFor(message == null)
                }
            },
        ),
    )
}
