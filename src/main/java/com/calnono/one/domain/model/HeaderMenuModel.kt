/*
 * Header menu data for a user, with optional image bytes, a kid flag and an optional link.
 */
package com.calnono.one.domain.model

import user.UserDataModel

data class HeaderMenuModel(
    val user: UserDataModel,
    val norteTo: Boolean,
    val imageBytes: ByteArray? = null,
    val isKidUser: Boolean = false,
    val linkNavigation: MenuNavigation? = null
)
