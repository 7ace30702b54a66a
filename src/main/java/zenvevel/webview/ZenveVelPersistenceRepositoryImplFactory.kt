/*
 * Dagger-style factory for ZenveVelPersistenceRepositoryImpl wrapping a Provider of
 * ZenveVelRepository. create only stores the provider, and get resolves it and passes the instance
 * to newInstance.
 */
package zenvevel.webview

import dagger.internal.Factory
import javax.inject.Provider
import app.zenvevel.state.ZenveVelRepository

public class ZenveVelPersistenceRepositoryImplFactory(
    private val zenveVelPersistenceDataSource: Provider<ZenveVelRepository>,
) : Factory<ZenveVelPersistenceRepositoryImpl> {
    /**
     * Each call resolves the provider anew and constructs a fresh repository, with no caching in
     * this factory.
     */
    override fun `get`(): ZenveVelPersistenceRepositoryImpl =
        newInstance(zenveVelPersistenceDataSource.`get`())

    public companion object {
        @JvmStatic
        public fun create(zenveVelPersistenceDataSource: Provider<ZenveVelRepository>):
                ZenveVelPersistenceRepositoryImplFactory =
            ZenveVelPersistenceRepositoryImplFactory(zenveVelPersistenceDataSource)

        @JvmStatic
        public fun newInstance(zenveVelPersistenceDataSource: ZenveVelRepository):
                ZenveVelPersistenceRepositoryImpl =
            ZenveVelPersistenceRepositoryImpl(zenveVelPersistenceDataSource)
    }
}
