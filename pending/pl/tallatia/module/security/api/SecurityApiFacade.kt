/*
 * Gives callers typed access to security and storage services that are looked up once from
 * ServiceLocator. Every private property is a lazy delegate, so its ServiceLocator getter runs
 * only on the first read, and the result is cached for the life of the object. Each public getter
 * reads one of those properties and casts it to the interface it returns, so calling a getter is
 * what triggers the lookup. The casts throw ClassCastException when the located object does not
 * implement that type.
 */
package pl.tallatia.module.security.api

import app.classcheck.ClassChecker
import app.core3.ServiceLocator
import app.lookup.ClassFinder
import app.metrics.AmountAndRecipientAction
import app.reflect.info.ReflectionInfo
import app.rx.CompletableProvider
import app.rx.ErrorHandler
import com.dorrebex.android.actions.SharedDataInterface
import app.ui.annotation.Serializer
import attestation.AttestationProvider
import keystore2.AccountTransaction2
import keystore2.KeyVault
import keystore2.Listener
import keystore2.QuavaVio2
import keystore2.SecurityPolicy
import pl.tallatia.module.security.api.hash.ChecksumProvider
import pl.tallatia.module.security.api.hash.ChecksumVerifier
import storage3.BasicPreferenceStore
import storage3.PreferenceStore

object SecurityApiFacade {
	/**
	 * Lookups are deferred until a getter needs them, so ServiceLocator is not queried when this
	 * object is initialized. If a lookup throws, lazy caches nothing and the next read retries it.
	 */
	private val clientConfig by lazy {
		ServiceLocator.getClientConfig()
	}
	private val clientFactory by lazy {
		ServiceLocator.getClientFactory()
	}
	private val cryptoConfig by lazy {
		ServiceLocator.getCryptoConfig()
	}
	private val sessionConfig by lazy {
		ServiceLocator.getSessionConfig()
	}
	private val storageFactory by lazy {
		ServiceLocator.getStorageFactory()
	}
	private val hashFactory by lazy {
		ServiceLocator.getHashFactory()
	}
	private val loggerProvider by lazy {
		ServiceLocator.getLoggerProvider()
	}
	private val tokenStore by lazy {
		ServiceLocator.getTokenStore()
	}
	private val mapperProvider by lazy {
		ServiceLocator.getMapperProvider()
	}
	private val gsonProvider by lazy {
		ServiceLocator.getGsonProvider()
	}
	private val serializerFactory by lazy {
		ServiceLocator.getSerializerFactory()
	}
	private val objectMapper by lazy {
		ServiceLocator.getObjectMapper()
	}
	private val responseParser by lazy {
		ServiceLocator.getResponseParser()
	}
	private val networkConfig by lazy {
		ServiceLocator.getNetworkConfig()
	}
	private val digestProvider by lazy {
		ServiceLocator.getDigestProvider()
	}
	private val pathResolver by lazy {
		ServiceLocator.getPathResolver()
	}
	private val requestBuilder by lazy {
		ServiceLocator.getRequestBuilder()
	}
	private val signatureVerifier by lazy {
		ServiceLocator.getSignatureVerifier()
	}
	private val signatureHashProvider by lazy {
		ServiceLocator.getSignatureHashProvider()
	}
	private val analyticsProvider by lazy {
		ServiceLocator.getAnalyticsProvider()
	}
	private val dispatchProvider by lazy {
		ServiceLocator.getDispatchProvider()
	}
	private val keyProvider by lazy {
		ServiceLocator.getKeyProvider()
	}
	private val cacheFactory by lazy {
		ServiceLocator.getCacheFactory()
	}

	fun getKeyVaultListener(): Listener {
		return clientConfig as Listener
	}

	fun getSecurityAnalyzer(): KeyVault {
		return clientFactory as KeyVault
	}

	fun getSharedData(): SharedDataInterface {
		return cryptoConfig as SharedDataInterface
	}

	fun getSecurityPolicy(): SecurityPolicy {
		return networkConfig as SecurityPolicy
	}

	fun getAccountTransaction(): AccountTransaction2 {
		return tokenStore as AccountTransaction2
	}

	/**
	 * Returns the located object itself as a Gson instance instead of building a new Gson, so all
	 * callers share its configuration.
	 */
	fun getJsonSerializer(): com.google.gson.Gson {
		return gsonProvider as com.google.gson.Gson
	}

	fun getPreferenceStore(): PreferenceStore {
		return serializerFactory as PreferenceStore
	}

	fun getQuavaVio(): QuavaVio2 {
		return sessionConfig as QuavaVio2
	}

	fun getErrorHandler(): app.rx.ErrorHandler {
		return responseParser as app.rx.ErrorHandler
	}

	/**
	 * The type is qualified as app.metrics so it cannot be confused with the
	 * AmountAndRecipientAction types in api.request2 and the mdc facade package; it is the same
	 * type as the import.
	 */
	fun getAmountAndRecipientAction(): app.metrics.AmountAndRecipientAction {
		return pathResolver as app.metrics.AmountAndRecipientAction
	}

	fun getClassFinder(): ClassFinder {
		return dispatchProvider as ClassFinder
	}

	fun getBasicPreferenceStore(): BasicPreferenceStore {
		return cacheFactory as BasicPreferenceStore
	}

	fun getReflectionInfo(): ReflectionInfo {
		return keyProvider as ReflectionInfo
	}

	fun getSerializer(): app.ui.annotation.Serializer {
		return mapperProvider as app.ui.annotation.Serializer
	}

	fun getAttestationProvider(): AttestationProvider {
		return analyticsProvider as AttestationProvider
	}

	fun getClassChecker(): ClassChecker {
		return loggerProvider as ClassChecker
	}

	fun getCompletableProvider(): CompletableProvider {
		return hashFactory as CompletableProvider
	}

	/**
	 * This getter and getHashUtility read two separate lookups, so the checksum provider and the
	 * verifier may be different objects.
	 */
	fun getHashService(): ChecksumProvider {
		return signatureHashProvider as ChecksumProvider
	}

	fun getHashUtility(): ChecksumVerifier {
		return signatureVerifier as ChecksumVerifier
	}
}
