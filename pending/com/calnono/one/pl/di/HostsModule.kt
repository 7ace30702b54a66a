/*
 * Supplies app-wide host lists: an environment source holding only the Poland environment, and a
 * public-files provider holding only the production public-files environment, converted to its DTO
 * form.
 */
package com.calnono.one.pl.di

import injection.config.AppScope
import publicfiles2.PublicFilesHostProvider
import com.calnono.one.pl.environments.PolandPublicFilesEnvironments
import com.squareup.anvil.annotations.ContributesTo
import environment.source.EnvironmentSource
import poland.environment.PolandEnvironments
import publicfiles.mapping.PublicFilesEnvironmentMapper

@ContributesTo(AppScope::class)
class HostsModule {
    @AppScope
    fun providesHostProvider() = object : EnvironmentSource { override val environments = listOf(PolandEnvironments.environment) }

    /**
     * Builds a one-element list and then turns it into an array, because the provider property
     * takes an array.
     */
    @AppScope
    fun providesPublicFilesHostProvider() = object : PublicFilesHostProvider { override val publicFilesEnvironments =
        listOf(
            PublicFilesEnvironmentMapper.toPublicFilesEnvironmentDTO(PolandPublicFilesEnvironments.prodEnvironment),
        ).toTypedArray()
    }

}
