/*
 * Wraps a single reference string used as a navigation link.
 */
package com.calnono.one.domain.model.common.omni

data class LinkModel(
    val href: String
)
