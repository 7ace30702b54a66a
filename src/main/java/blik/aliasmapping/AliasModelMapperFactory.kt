/*
 * Dagger factory for AliasModelMapper: get pulls a TimeManager from its provider on every call and
 * returns a new mapper, while createMapper builds one directly from a TimeManager that is already
 * resolved.
 */
package blik.aliasmapping

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager

class AliasModelMapperFactory(
    private val timeManagerProvider: Provider<TimeManager>,
) : Factory<AliasModelMapper> {
    override fun get(): AliasModelMapper =
        createMapper(timeManager = timeManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(timeManagerProvider: Provider<TimeManager>): AliasModelMapperFactory =
            AliasModelMapperFactory(timeManagerProvider)

        @JvmStatic
        fun createMapper(timeManager: TimeManager) =
            AliasModelMapper(timeManager = timeManager)
    }
}
