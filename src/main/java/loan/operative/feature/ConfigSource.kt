/*
 * Gives read access to a BankDataModel through one config property.
 */
package loan.operative.feature

import app.globalposition.model.BankDataModel

interface ConfigSource {
    val config: BankDataModel
}
