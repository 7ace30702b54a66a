/*
 * Two constants, forced update and weak password, carrying no data.
 */
package com.calnono.one.domain.type.session

enum class UpdatePassword {
    FORCE_UPDATE_PASSWORD,
    WEAK_PASSWORD
}
