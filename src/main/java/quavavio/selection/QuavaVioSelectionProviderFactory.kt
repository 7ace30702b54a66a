/*
 * Builds a QuavaVioSelectionBinding from a provider of the data source; get() pulls the data
 * source from that provider and wraps it through newInstance.
 */
package quavavio.selection

import dagger.internal.Factory
import javax.inject.Provider

class QuavaVioSelectionProviderFactory(
    private val quavaVioSelectionDataSource: Provider<QuavaVioSelectionDataSource>
) : Factory<QuavaVioSelectionBinding> {

    /**
     * Each get() asks the provider again, so whether the data source is shared depends on that
     * provider.
     */
    override fun get(): QuavaVioSelectionBinding {
        return newInstance(quavaVioSelectionDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(quavaVioSelectionDataSource: Provider<QuavaVioSelectionDataSource>) =
            QuavaVioSelectionProviderFactory(
                quavaVioSelectionDataSource
            )

        @JvmStatic
        fun newInstance(
            quavaVioSelectionDataSource: QuavaVioSelectionDataSource
        ) = QuavaVioSelectionBinding(quavaVioSelectionDataSource)
    }
}
