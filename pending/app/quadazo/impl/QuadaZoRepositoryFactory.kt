package app.quadazo.impl

import dagger.internal.Factory
import javax.inject.Provider
import app.document.pdf.PdfLocalDataSource
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import publicfiles2.PublicFilesLocalDataSource
import limits.mapping.QuadaZoMapper
import quadazo.QuadaZoRepository
import zensabex.ZensaBexConfigRepository

/**
 * One provider per constructor parameter of QuadaZoRepositoryImpl. Nothing is resolved
 * until get() is called.
 */
class QuadaZoRepositoryFactory(
  private val quadaZoRemoteDataSource: Provider<QuadaZoRepository>,
  private val quadaZoMapper: Provider<QuadaZoMapper>,
  private val zensaBexConfigRepository: Provider<ZensaBexConfigRepository>,
  private val publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
  private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val pdfDataSource: Provider<PdfLocalDataSource>
) : Factory<QuadaZoRepositoryImpl> {
  /**
   * Each call resolves all seven providers and builds a new repository. Arguments are positional
   * and must follow the constructor order.
   */
  override fun `get`(): QuadaZoRepositoryImpl = newInstance(quadaZoRemoteDataSource.get(),
      quadaZoMapper.get(),
      zensaBexConfigRepository.get(),
      publicFilesLocalDataSource.get(),
      oapChallengesRemoteDataSource.get(),
      sessionLocalDataSource.get(),
      pdfDataSource.get())

  public companion object {
    // Stores the providers without resolving them, so building the factory never touches the
    // remote or local data sources.
    @JvmStatic
    public fun create(
      quadaZoRemoteDataSource: Provider<QuadaZoRepository>,
      quadaZoMapper: Provider<QuadaZoMapper>,
      zensaBexConfigRepository: Provider<ZensaBexConfigRepository>,
      publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
      oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
      sessionLocalDataSource: Provider<PolandSessionState>,
      pdfDataSource: Provider<PdfLocalDataSource>
    ): QuadaZoRepositoryFactory = QuadaZoRepositoryFactory(quadaZoRemoteDataSource,
        quadaZoMapper, zensaBexConfigRepository, publicFilesLocalDataSource,
        oapChallengesRemoteDataSource, sessionLocalDataSource, pdfDataSource)

    // Builds the repository from already resolved objects, bypassing the providers. The argument
    // order mirrors the constructor.
    @JvmStatic
    public fun newInstance(quadaZoRemoteDataSource: QuadaZoRepository,
        quadaZoMapper: QuadaZoMapper,
        zensaBexConfigRepository: ZensaBexConfigRepository,
        publicFilesLocalDataSource: PublicFilesLocalDataSource,
        oapChallengesRemoteDataSource: ObbeLioRepository,
        sessionLocalDataSource: PolandSessionState, pdfDataSource: PdfLocalDataSource):
        QuadaZoRepositoryImpl = QuadaZoRepositoryImpl(quadaZoRemoteDataSource,
        quadaZoMapper, zensaBexConfigRepository, publicFilesLocalDataSource,
        oapChallengesRemoteDataSource, sessionLocalDataSource, pdfDataSource)
  }
}
