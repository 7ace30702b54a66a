/*
 * Enumerates the failures of fetching a TalviTra code: a generic error, or C2C being disabled.
 */
package com.calnono.one.pl.helpcenter.domain.model.talvitra

enum class TalviTraError {
    GENERIC_ERROR,
    C2C_DISABLED,
}
