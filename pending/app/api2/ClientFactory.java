/*
 * Builds the networking clients used by the app, all through StaticContentFactory: request
 * batchers (plain, sync or scoped to params), a resolver, and an ApiService that wraps a content
 * service. Every factory method is fed by the same private getters, and each getter goes through
 * VasContext.getInstance() on every call. So host, credentials and the two OkHttpClient instances
 * reflect whatever that instance holds at call time; nothing is cached in this class.
 */
package app.api2;

import app.image.ApiService;
import app.image.CacheProvider;

import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.staticcache.RequestBatcher;
import eu.pelravex.vas.staticcache.Resolver;
import eu.pelravex.vas.staticcache.SizedUrl;
import eu.pelravex.vas.staticcache.StaticContentFactory;
import eu.pelravex.vas.staticcache.StringSourcePair;

import http.HttpClientFactory;

import params.BaseParams;

import network.NetworkConfig;

import eu.pelravex.vas.app.context.AppSettings;

import okhttp3.OkHttpClient;

public final class ClientFactory {
	public final static RequestBatcher<SizedUrl> createClient() {
		return StaticContentFactory.createRequestBatcher(getBaseUrl(),
				getAppInstance(),
				NetworkConfig.getRequestConfig(),
				getStreamingClient(),
				getCredentials());
	}

	/**
	 * Unlike createClient, this also passes the plain client from getHttpClient alongside the
	 * protocol-two client.
	 */
	public final static RequestBatcher<SizedUrl> createSyncClient() {
		return StaticContentFactory.createSyncRequestBatcher(getBaseUrl(),
				getAppInstance(),
				NetworkConfig.getRequestConfig(),
				getStreamingClient(),
				getHttpClient(),
				getCredentials());
	}

	public final static Resolver<Labeled> createCacheService() {
		return StaticContentFactory.createResolver(NetworkConfig.getResolverConfig(), getBaseUrl(), getAppInstance(), getBaseUrl(), getStreamingClient(), getHttpClient(), getCredentials());
	}

	/**
	 * Same inputs as createClient, with the given params passed first so the batcher is built for
	 * that context.
	 */
	public final static RequestBatcher<SizedUrl> createClientFor(BaseParams ctx) {
		return StaticContentFactory.createRequestBatcherFor(ctx,
				getBaseUrl(),
				getAppInstance(),
				NetworkConfig.getRequestConfig(),
				getStreamingClient(),
				getCredentials());
	}

	/**
	 * A new content service is built on each call and paired with the caller's cache provider.
	 */
	public static ApiService createApiService(CacheProvider cacheProvider) {
		return new ApiService(cacheProvider,
				StaticContentFactory.createContentService(getBaseUrl(), getAppInstance(), NetworkConfig.getRequestConfig(), getStreamingClient(), getHttpClient(), getCredentials()));
	}

	private static AppSettings getSettings() {
		return getAppInstance().getConfig();
	}

	private static VasContext getAppInstance() {
		return VasContext.getInstance();
	}

	private static HttpClientFactory getEnvironment() {
		return VasContext.getInstance().getStateManager();
	}

	/**
	 * The plain client comes from the state manager, as distinct from the protocol-two client used
	 * for streaming.
	 */
	private static OkHttpClient getHttpClient() {
		return getEnvironment().getPlainClient();
	}

	private static StringSourcePair getCredentials() {
		return getSettings().getCredentials();
	}

	private static OkHttpClient getStreamingClient() {
		return getEnvironment().getProtocolTwoClient();
	}

	/**
	 * The scheme is always https and is prefixed to the configured server host; no port or path is
	 * added here.
	 */
	private static String getBaseUrl() {
		return "https://" + getSettings().getServer().getHost();
	}
}
