/*
 * Runs a list of text behaviours in order, feeding each edit through all of them and reporting the
 * first validation failure.
 */
package app.text.behaviour

import data.result.Result2

class TextBehaviourChain(val listBehaviours: List<TextBehaviour>) {

    /**
     * Each behaviour gets the original previousText but the previous behaviour's output, so list
     * order matters; an empty list returns newText.
     */
    fun applyChange(previousText: String, newText: String): String {
        var result = newText
        for (i in listBehaviours) {
            result = i.applyChange(previousText, result)
        }
        return result
    }

    fun validate(text: String): Result2<Unit, String> {
        // Every behaviour is validated, even after one has already failed.
        val validationResults = listBehaviours
            .map { it.validate(text) }

        // The first failing behaviour decides the result; otherwise the text is valid.
        val failure = validationResults.firstOrNull { it is Result2.Failure }

        return failure ?: Result2.Success(Unit)
    }
}
