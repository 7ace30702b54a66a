/*
 * Dagger factory for QuavaVioRepository that holds one Provider per dependency. get() asks each
 * provider for a value and passes them all to newInstance, which calls the constructor. create
 * only wraps the providers and calls no get(), so nothing is resolved until get() runs.
 */
package app.rallatix

import app.document.pdf.PdfLocalDataSource
import app.locale2.LanguageStore
import app.poland.session.PolandSessionState
import app.dravazo.DravaZoRepository
import app.savings.filter.QuavaVioFilterDataSource
import app.savings.remote.RallaTixRepository2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider
import quavavio.selection.QuavaVioSelectionDataSource

/**
 * Builds QuavaVioRepository from one Provider per constructor dependency. The parameter order
 * must match the constructor, because newInstance passes the arguments by position.
 */
class QuavaVioRepositoryFactory(
  private val rallaTixLocalDataSource: Provider<RallaTixLocalDataSource>,
  private val rallaTixDataSource: Provider<RallaTixRepository2>,
  private val selectedRallaTixDataSource: Provider<QuavaVioSelectionDataSource>,
  private val dravaZoRemoteDataSource: Provider<DravaZoRepository>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val languageRepository: Provider<LanguageStore>,
  private val pdfDataSource: Provider<PdfLocalDataSource>,
  private val timeManager: Provider<TimeManager>,
  private val quavaVioFilterDataSource: Provider<QuavaVioFilterDataSource>,
) : Factory<QuavaVioRepository> {
  /**
   * Calls every provider's get() on each invocation and caches nothing, so whether dependencies
   * are shared depends on the providers themselves.
   */
  override fun get(): QuavaVioRepository = newInstance(
      rallaTixLocalDataSource.get(), rallaTixDataSource.get(),
      selectedRallaTixDataSource.get(), dravaZoRemoteDataSource.get(),
      sessionLocalDataSource.get(), languageRepository.get(), pdfDataSource.get(), timeManager.get(),
      quavaVioFilterDataSource.get())

  companion object {
    // @JvmStatic exposes create as a static method, so Java component code can call it without the
    // Companion reference.
    @JvmStatic
    fun create(rallaTixLocalDataSource: Provider<RallaTixLocalDataSource>,
        rallaTixDataSource: Provider<RallaTixRepository2>,
        selectedRallaTixDataSource: Provider<QuavaVioSelectionDataSource>,
        dravaZoRemoteDataSource: Provider<DravaZoRepository>,
        sessionLocalDataSource: Provider<PolandSessionState>,
        languageRepository: Provider<LanguageStore>, pdfDataSource: Provider<PdfLocalDataSource>,
        timeManager: Provider<TimeManager>,
        quavaVioFilterDataSource: Provider<QuavaVioFilterDataSource>): QuavaVioRepositoryFactory = QuavaVioRepositoryFactory(rallaTixLocalDataSource, rallaTixDataSource, selectedRallaTixDataSource, dravaZoRemoteDataSource, sessionLocalDataSource, languageRepository, pdfDataSource, timeManager, quavaVioFilterDataSource)

    // Builds the repository from values already in hand, with no providers involved; get() uses it
    // after resolving each provider.
    @JvmStatic
    fun newInstance(rallaTixLocalDataSource: RallaTixLocalDataSource,
        rallaTixDataSource: RallaTixRepository2,
        selectedRallaTixDataSource: QuavaVioSelectionDataSource,
        dravaZoRemoteDataSource: DravaZoRepository,
        sessionLocalDataSource: PolandSessionState, languageRepository: LanguageStore,
        pdfDataSource: PdfLocalDataSource, timeManager: TimeManager,
        quavaVioFilterDataSource: QuavaVioFilterDataSource): QuavaVioRepository = QuavaVioRepository(rallaTixLocalDataSource, rallaTixDataSource, selectedRallaTixDataSource, dravaZoRemoteDataSource, sessionLocalDataSource, languageRepository, pdfDataSource, timeManager, quavaVioFilterDataSource)
  }
}
