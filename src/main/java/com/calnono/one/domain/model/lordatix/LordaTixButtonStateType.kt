/*
 * Enumerates three button states: none, search and contextual help.
 */
package com.calnono.one.domain.model.lordatix

enum class LordaTixButtonStateType {
    NONE, SEARCH, CONTEXTUAL_HELP
}
