/*
 * Defines a text rule whose defaults accept any text and keep each new edit unchanged.
 */
package app.text.behaviour

import data.result.Result2

interface TextBehaviour {

    fun validate(text: String): Result2<Unit, String> {
        return Result2.Success(Unit)
    }

    fun applyChange(previousText: String, newText: String): String {
        return newText
    }
}
