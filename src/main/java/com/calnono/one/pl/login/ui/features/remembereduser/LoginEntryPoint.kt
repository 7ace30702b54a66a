/*
 * Two constants, PUBLIC and VALSAREX, with no other members.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

enum class LoginEntryPoint {
    PUBLIC, VALSAREX
}
