package com.calnono.one.domain.model

/**
 * Sealed, so implementations stay in this module and package and when checks can be exhaustive.
 */
sealed interface MenuModelListType
