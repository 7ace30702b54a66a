/*
 * Turns a build type string into dev and staging flags, and the Default implementation is
 * contributed to the app scope for injection.
 */
package com.calnono.one.domain.model.common

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

interface BuildTypeModel {
    val isDevBuild: Boolean
    val isStagingBuild: Boolean

    @ContributesBinding(AppScope::class)
    class Default(private val buildType: String) : BuildTypeModel {
        /**
         * Matching is exact and case-sensitive, so "Debug" counts as neither dev nor staging.
         */
        override val isDevBuild = buildType == "intern" || buildType == "debug" || buildType == "cert"
        override val isStagingBuild = buildType == "staging"
    }
}
