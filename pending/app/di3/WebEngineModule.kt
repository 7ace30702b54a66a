package app.di3

import androidx.room.Room
import app.cache.db.CacheFileStore
import app.cache.db.CacheFileStoreImpl
import app.cache.db.CacheMigrations
import app.files2.FileStore
import app.webview.ClientConfigurer
import cache.CacheManager
import cache.datasource.CacheDataSource
import cache.datasource.ResourceLoadDataSource
import cache.repository.CacheRepository
import com.calnono.hybrid.webengine.data.feature.db.HybridWebEngineDatabase
import com.calnono.hybrid.webengine.ui.clients.OkHttpWebClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import pdf.documents.PdfDocumentSourceImpl
import pdf.documents.PdfLocalDataSource
import web.fetch.ResourceLoader

/**
 * Every lazy here reads AppProvider.instance, so it must be assigned before any getter is first
 * called, or the lateinit read throws UninitializedPropertyAccessException.
 */
object WebEngineModule {

  /**
   * Runs on the shared IO threads but lets at most 32 tasks from this module run at the same time.
   */
  private val scope = Dispatchers.IO.limitedParallelism(32)

  /**
   * Lazily initialized properties using the singleton instance
   */
  private val repositoryLazy: Lazy<Any> = lazy {
    // The first access also builds the database, the data store and the configured http client,
    // because it goes through their lazies.
    createLocalDataSource()
  }

  /**
   * Lazily initialized properties using the singleton instance
   */
  private val cacheStoreLazy: Lazy<Any> = lazy {
    createCacheRepository()
  }

  /**
   * Lazily initialized properties using the singleton instance
   */
  private val navigationClientLazy: Lazy<Any> = lazy {
    createNavigationClient()
  }

  /**
   * Lazily initialized properties using the singleton instance
   */
  private val httpClientLazy: Lazy<Any> = lazy {
    // Configured once and shared by the repository, the pdf source and the navigation client, so
    // they all use the same client settings.
    createHttpClient()
  }

  /**
   * Lazily initialized properties using the singleton instance
   */
  private val databaseLazy: Lazy<Any> = lazy {
    // The name is the database file name, so renaming it opens a separate, empty database.
    // Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
    // instance.
    createDatabase()
  }

  /**
   * Lazily initialized properties using the singleton instance
   */
  private val dataStoreLazy: Lazy<Any> = lazy {
    createWebEngineDataSource()
  }

  /**
   * Expose the store.
   */
  fun getCacheStore(): FileStore = cacheStoreLazy.value as FileStore

  /**
   * Expose the navigation client.
   */
  fun getNavigationClient(): OkHttpWebClient = navigationClientLazy.value as OkHttpWebClient

  /**
   * Expose the repository instance.
   */
  fun getRepository(): CacheManager = repositoryLazy.value as CacheManager

  /**
   * Expose a dispatcher with limited parallelism for background jobs.
   */
  fun getScope(): CoroutineDispatcher = scope

  /**
   * Create the database if necessary.
   */
  private fun createDatabase(): HybridWebEngineDatabase =
    Room.databaseBuilder(
      AppProvider.instance.getApplication(),
      HybridWebEngineDatabase::class.java,
      "HybridWebEngineDatabase"
    ).addMigrations(
      CacheMigrations.getMigration()
    ).build()

  /**
   * Create the local data source if necessary.
   */
  private fun createLocalDataSource(): CacheRepository =
    CacheRepository(
      cacheManager = CacheDataSource(AppProvider.instance.getApplication(), getDataStore()),
      resourceLoadLocalDataSource = ResourceLoadDataSource(getHttpClient())
    )

  /**
   * Create the pdf service if necessary.
   */
  private fun createCacheRepository(): PdfDocumentSourceImpl =
    PdfDocumentSourceImpl(
      localDataSource = PdfLocalDataSource(AppProvider.instance.getApplication().cacheDir),
      resourceLoader = ResourceLoader(getHttpClient())
    )

  /**
   * Generates a new instance of the navigation client.
   */
  private fun createNavigationClient(): OkHttpWebClient = OkHttpWebClient(getHttpClient())

  /**
   * Generates a new instance of the client.
   */
  private fun createHttpClient(): OkHttpClient = ClientConfigurer.instance.configure(
    client = AppProvider.instance.getHttpClient(),
    app = AppProvider.instance.getApplication()
  )

  /**
   * Generates a new instance of the cache.
   */
  private fun createWebEngineDataSource(): CacheFileStoreImpl =
    CacheFileStoreImpl(
      dao = getDatabase().cacheFileDao()
    )

  /**
   * Gets the main database.
   */
  private fun getDatabase(): HybridWebEngineDatabase = databaseLazy.value as HybridWebEngineDatabase

  /**
   * Gets the cache.
   */
  private fun getDataStore(): CacheFileStore = dataStoreLazy.value as CacheFileStore

  /**
   * Gets the http client.
   */
  private fun getHttpClient(): OkHttpClient = httpClientLazy.value as OkHttpClient

}
