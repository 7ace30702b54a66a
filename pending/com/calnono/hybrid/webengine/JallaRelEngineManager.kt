package com.calnono.hybrid.webengine

import app.di3.WebEngineModule
import app.result.Result2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.hybrid.webengine.domain.feature.cache.usecases.CheckDynamicCacheUseCase
import com.calnono.hybrid.webengine.domain.feature.cache.usecases.DeleteDynamicCacheFilesUseCase
import com.calnono.hybrid.webengine.domain.feature.cache.usecases.DeleteManifestCacheUseCase
import com.calnono.hybrid.webengine.domain.feature.cache.usecases.DownloadManifestFilesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Punto de entrada público del SDK WebViewEngine.
 *
 * Agrupa toda la configuración requerida para trabajar con ficheros hybrid:
 *
 * ```kotlin
 * JallaRelEngineManager.allowedPaths = listOf("/safe/path")
 * // Launch from coroutine with suspending functions:
 * JallaRelEngineManager.initialize("https://cdn.example.com/manifest.json")
 * ```
 *
 * Las rutas permitidas sólo serán elegibles si el usuario las declara.
 * El fichero manifest.json sólo se descarga desde [initialize] si se proporciona la url.
 * Define la caducidad de los ficheros dinámicos.
 */
object JallaRelEngineManager : SafeFlowUseCaseDelegate {

    // - PUBLIC
    /** Rutas permitidas para cargar ficheros. */
    var allowedPaths: List<String> = emptyList()

    /** Tiempo de vida en días de los ficheros dinámicos. Por defecto 30 días. */
    val cacheLifetime: Long = 30

    /** Patrones de nombres de fichero que deben ser ignorados durante el mantenimiento periódico.
     * Patrones Regex opcionales que identifican ficheros que no deben ser borrados durante la limpieza periódica.
     * Útil para proteger archivos especiales como `.nomedia` o `.gitignore`. Por defecto vacío. */
    var ignoredPatterns: List<Regex> = emptyList()

    // - LOCAL
    private val scope = WebEngineModule.getScope()

    // - PUBLIC
    /**
     * Inicializa el manager y lanza las tareas base (sync + checks).
     * Si la sincronización con CDN falla, el proceso continúa sin interrumpir al usuario.
     *
     * @param manifestUrl opcional, url del manifest a descargar. Si es null, se omite el sync.
     */
    suspend fun initialize(manifestUrl: String?) {
        // Cargar manifest.json (opcional - no es bloqueante, la descarga es asíncrona)
        manifestUrl?.let { downloadManifestFiles(it) }
        // Comprobar caducidad de los ficheros dinámicos (no es bloqueante, la comprobación es asíncrona)
        checkDynamicFilesLifetime()
    }

    /**
     * Sincroniza con el servicio remoto de ficheros estáticos (manifest).
     *
     * Ejecuta la descarga en segundo plano.
     *
     * @param manifestUrl URL del manifest a descargar
     */
    suspend fun downloadManifestFiles(manifestUrl: String): Job = withContext(scope) {
        // The catch stops an error thrown while downloading from failing the launched job, so a
        // failed manifest sync ends that job normally instead of reaching the caller. A new use
        // case is built on each call, with the repository taken from WebEngineModule at that
        // moment.
        runUseCaseWith(
            useCase = DownloadManifestFilesUseCase(
                repository = WebEngineModule.getRepository()
            ), param = manifestUrl
        )
            .onEach { force ->
                when (force) {
                    is Result2.Success -> {}

                    is Result2.Failure -> {}
                }
            }
            .catch {
                "Error loading manifest cache: $it"
            }
            .launchIn(this)
    }

    /**
     * Comprueba la caducidad de los ficheros almacenados en dynamicCache.
     */
    suspend fun checkDynamicFilesLifetime(): Job = withContext(scope) {
        // No catch is applied here, so how a failure of the check is handled depends only on
        // runUseCase. The empty onEach drops each result; collecting through launchIn only serves
        // to run the use case for its side effects.
        runUseCase(
            useCase = CheckDynamicCacheUseCase(
                repository = WebEngineModule.getRepository()
            )
        )
            .onEach { }
            .launchIn(this)
    }
    /**
     * Borra del disco todos los ficheros presentes en dynamicServiceFilesDir.
     */
    suspend fun deleteDynamicFiles(): Job = withContext(scope) {
        // Each emitted result is ignored, and the returned Job is the only handle on the deletion.
        runUseCase(
            useCase = DeleteDynamicCacheFilesUseCase(
                repository = WebEngineModule.getRepository()
            )
        )
            .onEach { }
            .launchIn(this)
    }
    /**
     * Borra del disco todos los ficheros del manifest caché.
     */
    suspend fun deleteManifestFiles(): Job = withContext(scope) {
        // The manifest cache is cleared the same way as the dynamic files, and the results are
        // likewise ignored.
        runUseCase(
            useCase = DeleteManifestCacheUseCase(
                repository = WebEngineModule.getRepository()
            )
        )
            .onEach { }
            .launchIn(this)
    }
}
