/*
 * Immutable value holder for terms and conditions in which version, title and description may each
 * be null.
 */
package app.login.model

data class TermsAndConditionsModel(val version: Int?,val title: String?,val description: String?)
