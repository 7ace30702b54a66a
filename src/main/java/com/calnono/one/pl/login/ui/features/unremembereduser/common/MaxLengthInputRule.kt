/*
 * An input rule that cuts text to maxLength characters, 20 by default. It passes its limit and
 * messages on to ExceededLengthInputHandler.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.common

import inputvalidation.ExceededLengthInputHandler

class MaxLengthInputRule(
    override val maxLength: Int = 20,
    override val successMessage: String? = null,
    override val errorMessage: String? = null,
) :
    ExceededLengthInputHandler(maxLength, successMessage, errorMessage) {

    /**
     * For example, with maxLength 20, a 25-character paste keeps its first 20 characters. The
     * result depends only on newText.
     */
    override fun filter(previousText: String, newText: String): String {
        return if (newText.length > maxLength) {
            newText.substring(0, maxLength)
        } else {
            newText
        }
    }

}
