/*
 * Supplies a TermsAndConditionsModel that may be null, so callers must handle its absence.
 */
package app.login

import app.login.model.TermsAndConditionsModel

interface TermsProvider {
    fun getTermsAndConditions(): TermsAndConditionsModel?
}
