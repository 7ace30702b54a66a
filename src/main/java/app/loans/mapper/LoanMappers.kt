/*
 * Converts terms-and-conditions data between the login model and the DTO in both directions,
 * copying version, title and description unchanged.
 */
package app.loans.mapper

import app.login.model.TermsAndConditionsModel
import termsandconditions.TermsAndConditionsDto

internal fun TermsAndConditionsModel.toDto(): TermsAndConditionsDto =
    TermsAndConditionsDto(version = version, title = title, description = description)

internal fun TermsAndConditionsDto.toModel(): TermsAndConditionsModel =
    TermsAndConditionsModel(version = version, title = title, description = description)
