/*
 * Input rule that ignores the typed text and passes or fails only on whether the alias was flagged
 * as duplicated when the rule was built.
 */
package sendmoney.transfer.operative

import data.result.Result2
import inputhandler.InputHandler
import validation.ValidationError

class AliasValidationRule(
    private val isDuplicatedAlias: Boolean,
    override val errorMessage: String,
    override val successMessage: String? = null,
): InputHandler {
    /**
     * A duplicated alias gives resultFor(false), a new one resultFor(true).
     */
    override fun validate(text: String): Result2<ValidationError, String> = validateDuplicated(isDuplicatedAlias.not())
    fun validateDuplicated(isValid: Boolean):Result2<ValidationError, String> = resultFor(isValid)
}
