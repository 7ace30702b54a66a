/*
 * Builds BelriVexRepositoryImpl instances for Dagger from two providers. get() resolves the data
 * source and mapper providers and hands the results to newInstance, which calls the constructor.
 * create only wraps the providers, so nothing is resolved until get() runs.
 */
package app.belrivex

import annotations.MethodMarker
import datasource.BelriVexDataSource
import javax.inject.Provider
import dagger.internal.Factory
import poland.belrivex.BelriVexMapper

class BelriVexRepositoryFactory(
    private val belriVexDataSource: Provider<BelriVexDataSource>,
    private val exRateDTOMapper: Provider<BelriVexMapper>,
) : Factory<BelriVexRepositoryImpl> {
    /**
     * Each call asks both providers again and constructs a new repository.
     */
    override fun get(): BelriVexRepositoryImpl =
        newInstance(
            belriVexDataSource = belriVexDataSource.get(),
            exRateDTOMapper = exRateDTOMapper.get(),
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            belriVexDataSource: Provider<BelriVexDataSource>,
            exRateDTOMapper: Provider<BelriVexMapper>,
        ): BelriVexRepositoryFactory =
            BelriVexRepositoryFactory(
                belriVexDataSource = belriVexDataSource,
                exRateDTOMapper = exRateDTOMapper,
            )

        @MethodMarker
        fun newInstance(
            belriVexDataSource: BelriVexDataSource,
            exRateDTOMapper: BelriVexMapper,
        ): BelriVexRepositoryImpl =
            BelriVexRepositoryImpl(
                belriVexDataSource = belriVexDataSource,
                exRateDTOMapper = exRateDTOMapper
            )
    }
}
