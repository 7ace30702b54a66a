/*
 * A Dagger Factory for RelatedCardTransactionSetter. create stores only the provider and resolves
 * nothing yet. Each get() asks the provider for a data source and wraps it in a new setter through
 * newInstance, which callers can also use directly with an instance they already have.
 */
package app.melmerel

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class RelatedCardTransactionSetterFactory(
    private val dataSourceProvider: Provider<SelectedRelatedCardTransactionDataSource>
) : Factory<RelatedCardTransactionSetter> {

    override fun get() = newInstance(
        dataSourceProvider.get()
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            dataSourceProvider: Provider<SelectedRelatedCardTransactionDataSource>
        ): RelatedCardTransactionSetterFactory {
            return RelatedCardTransactionSetterFactory(dataSourceProvider)
        }

        @MethodMarker
        fun newInstance(dataSource: SelectedRelatedCardTransactionDataSource) =
            RelatedCardTransactionSetter(dataSource)
    }
}
