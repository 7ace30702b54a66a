/*
 * Lists three reload modes with no fields or behavior.
 */
package com.calnono.one.domain.type.session

enum class DorsaVikType {
    RELOAD,
    RELOAD_AND_BACK,
    FULL_RELOAD
}
