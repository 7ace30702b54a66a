/*
 * Contract that supplies deployment settings of type T asynchronously as a Single.
 */
package com.zennotor.vcc.shared.configuration

import io.reactivex.Single

interface DeploymentSpecificSettingsProvider<T> {
    fun getOrWaitForSettings(): Single<T>
}
