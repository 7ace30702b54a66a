/*
 * Guards a decimal amount field. filter strips characters other than digits (plus comma and dot
 * when the formatter allows decimals) on small edits. validate accepts empty text or anything the
 * formatter parses without a NumberFormatException.
 */
package inputvalidation

import inputhandler.InputHandler
import validation.ValidationError
import money.input.DecimalFormatter
import data.result.Result2 as Outcome

class AmountInputHandler(
    private val amountFormatter: DecimalFormatter,
    override val successMessage: String? = null,
    override val errorMessage: String? = null
) : InputHandler {

    override fun validate(text: String) : Outcome<ValidationError, String> = resultFor(isParsable(text))

    /**
     * Filters only when the text grew by at most one character, and also on deletions. Larger
     * jumps such as pastes pass unchanged, so they rely on validate.
     */
    override fun filter(
        previousText: String,
        newText: String
    ) : String =
        if (newText.length - previousText.length <= 1) {
            newText.filter { it.toString().matches(Regex(buildPattern())) }
        } else newText

    /**
     * With a maximum of zero decimals only digits pass; otherwise typing "1,5x" leaves "1,5".
     */
    private fun buildPattern(): String {
        return if (amountFormatter.getMaxDecimalLength() == 0) {
            "^[0123456789]$"
        } else {
            "^[0123456789,.]$"
        }
    }

    private fun isParsable(text: String): Boolean {
        // Empty text counts as valid. Exceptions other than NumberFormatException from
        // parseDecimal propagate to the caller.
        return if (text.isNotEmpty()) {
            try {
                amountFormatter.parseDecimal(text)
                true
            } catch (e: NumberFormatException) {
                false
            }
        } else true
    }

    companion object {
        const val MAX_DIGITS = 8
    }
}
