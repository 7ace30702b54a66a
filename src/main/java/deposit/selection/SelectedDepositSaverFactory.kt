package deposit.selection

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory used by DI to create instances of [SelectedDepositSaver]. The
 * factory obtains a [SelectedDepositDataSource] from the provided [Provider].
 */
class SelectedDepositSaverFactory(
    private val selectedDepositDataSource: Provider<SelectedDepositDataSource>,
) : Factory<SelectedDepositSaver> {

    /**
     * Creates a new [SelectedDepositSaver] using the provider.
     * @return a new [SelectedDepositSaver]
     */
    override fun get(): SelectedDepositSaver = createSaver(selectedDepositDataSource.get())

    /**
     * create only wraps the provider. The data source is resolved from it on every get(), and each
     * call returns a fresh SelectedDepositSaver.
     */
    companion object {
        /**
         * Static helper to create a factory instance.
         * @param selectedDepositDataSource provider for [SelectedDepositDataSource]
         * @return a [SelectedDepositSaverFactory]
         */
        @JvmStatic
        @MethodMarker
        fun create(selectedDepositDataSource: Provider<SelectedDepositDataSource>): SelectedDepositSaverFactory =
            SelectedDepositSaverFactory(selectedDepositDataSource)

        /**
         * Creates a concrete [SelectedDepositSaver].
         * @param selectedDepositDataSource the data source to use
         * @return a new [SelectedDepositSaver]
         */
        @MethodMarker
        fun createSaver(
            selectedDepositDataSource: SelectedDepositDataSource,
        ): SelectedDepositSaver = SelectedDepositSaver(selectedDepositDataSource)
    }
}
