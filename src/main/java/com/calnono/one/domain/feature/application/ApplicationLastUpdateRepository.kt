/*
 * Declares the two repository operations: updateLastUpdate() and isUpdateRequired().
 */
package com.calnono.one.domain.feature.application

interface ApplicationLastUpdateRepository {
    fun updateLastUpdate()
    fun isUpdateRequired(): Boolean
}
