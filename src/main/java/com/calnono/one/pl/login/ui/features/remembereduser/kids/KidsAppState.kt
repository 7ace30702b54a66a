/*
 * Holds whether the kids app feature is enabled, true by default.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.kids

data class KidsAppState(
    val enabled: Boolean = true,
)
