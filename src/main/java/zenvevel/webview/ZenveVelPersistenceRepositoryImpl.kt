/*
 * Implements loadLocation by passing the given string straight to ZenveVelRepository.getOffer and
 * returning its nullable result unchanged.
 */
package zenvevel.webview

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import pulloffersdomain.ZenveVelPersistenceRepository
import app.zenvevel.state.ZenveVelRepository

/**
 * Default implementation of [ZenveVelPersistenceRepository]
 */
@AppScope
@ContributesBinding(AppScope::class)
class ZenveVelPersistenceRepositoryImpl(
    private val zenveVelPersistenceDataSource: ZenveVelRepository
) : ZenveVelPersistenceRepository {
    override fun loadLocation(location: String): String? = zenveVelPersistenceDataSource.getOffer(location)
}
