/*
 * Holds one mutable flag, showNavigationOptions, which is true unless set otherwise.
 */
package com.calnono.one.domain.model.operative

data class OperativePredefinedConfiguration(
    var showNavigationOptions: Boolean = true
)
