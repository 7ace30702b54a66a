/*
 * Dagger-style factory for SelectedGartaZaLocationRepositoryImpl with one Provider for its
 * GartaZaSelection. create only wraps the provider, and get resolves it and passes the instance to
 * newInstance, which calls the constructor.
 */
package zenvevel.webview

import dagger.internal.Factory
import javax.inject.Provider
import syrarix.GartaZaSelection

public class SelectedGartaZaLocationRepositoryImplFactory(
    private val selectedGartaZaDataRepository: Provider<GartaZaSelection>,
) : Factory<SelectedGartaZaLocationRepositoryImpl> {
    /**
     * Each call asks the provider again and constructs a new instance, with no caching here.
     */
    override fun `get`(): SelectedGartaZaLocationRepositoryImpl =
        newInstance(selectedGartaZaDataRepository.`get`())

    public companion object {
        @JvmStatic
        public fun create(selectedGartaZaDataRepository:
                Provider<GartaZaSelection>):
                SelectedGartaZaLocationRepositoryImplFactory =
            SelectedGartaZaLocationRepositoryImplFactory(selectedGartaZaDataRepository)

        @JvmStatic
        public fun newInstance(selectedGartaZaDataRepository:
                GartaZaSelection):
                SelectedGartaZaLocationRepositoryImpl =
            SelectedGartaZaLocationRepositoryImpl(selectedGartaZaDataRepository)
    }
}
