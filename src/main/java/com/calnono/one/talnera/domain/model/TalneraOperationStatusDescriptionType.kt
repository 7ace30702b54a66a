/*
 * Enumerates the states an operation status description may take.
 */
package com.calnono.one.talnera.domain.model

enum class TalneraOperationStatusDescriptionType {
    ENABLED, DISABLED, HIDDEN
}
