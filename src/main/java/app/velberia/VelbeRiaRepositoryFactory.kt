package app.velberia

import javax.inject.Provider as a_2
import dagger.internal.Factory

class VelbeRiaRepositoryFactory(
    private val velbeRiaDataSourceProvider: a_2<VelbeRiaStorage>,
) : Factory<VelbeRiaRepositoryImpl> {
    /**
     * Takes the storage from the provider on each call, not at construction, and always returns a
     * new VelbeRiaRepositoryImpl.
     */
    override fun get(): VelbeRiaRepositoryImpl =
        newInstance(velbeRiaDataSourceProvider.get())

    companion object {
        @JvmStatic
        fun create(velbeRiaDataSource: a_2<VelbeRiaStorage>): VelbeRiaRepositoryFactory =
            VelbeRiaRepositoryFactory(velbeRiaDataSource)

        @JvmStatic
        fun newInstance(velbeRiaDataSource: VelbeRiaStorage): VelbeRiaRepositoryImpl =
            VelbeRiaRepositoryImpl(velbeRiaDataSource)
    }
}
