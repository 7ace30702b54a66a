/*
 * Carries an operation's optional icon URL.
 */
package talnera.model

data class TalneraOperationInformationModel(val iconURL: String?)
