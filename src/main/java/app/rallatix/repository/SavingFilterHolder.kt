/*
 * Saves, reads as a nullable value, and removes a single transaction filter model.
 */
package app.rallatix.repository

import app.savings.model.QuavaVioTransactionFilterModel

interface SavingFilterHolder {

    fun saveFilter(filter: QuavaVioTransactionFilterModel)

    fun get(): QuavaVioTransactionFilterModel?

    fun remove()

}
