/*
 * Wraps a single string id so it can be passed wherever an Identifiable is expected.
 */
package com.calnono.one.domain.common.id

data class CustomIdentifiable(
    override val id: String
) : Identifiable
