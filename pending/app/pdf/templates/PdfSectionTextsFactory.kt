/*
 * Dagger factory for PdfSectionTexts. Each get() takes a TimeManager from the provider and builds
 * a new instance. The static create and createSectionTexts helpers build the factory or the texts
 * object directly.
 */
package app.pdf.templates

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager

class PdfSectionTextsFactory(
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<PdfSectionTexts> {

    override fun get() = createSectionTexts(timeManagerProvider.get())

    companion object Creator {

        @MethodMarker
        @JvmStatic
        fun create(timeManagerProvider: Provider<TimeManager>) =
            PdfSectionTextsFactory(timeManagerProvider)

        @MethodMarker
        @JvmStatic
        fun createSectionTexts(timeManager: TimeManager) = PdfSectionTexts(timeManager)
    }
}
