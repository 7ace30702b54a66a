/*
 * Bundles four required strings: realm id, first name, last name and contract id.
 */
package com.calnono.one.domain.model.assertionvalidate

data class AssertionValidateServiceParamsModel(
    val realmId: String,
    val firstName: String,
    val lastname: String,
    val contractId: String
)
