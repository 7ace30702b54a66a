/*
 * Builds the resolvers and request batchers that fetch static content into a cache directory.
 * Requests are routed by URL scheme through matchScheme: internal-scheme requests go to a
 * validated downloader, which keeps file metadata and adds query parameters to the URL, and
 * http-scheme requests go to a plain downloader. Batchers wrap one of these resolvers with request
 * parameters. The density code from the device resources goes into both the image URLs and the
 * resource rewriting.
 */
package eu.pelravex.vas.staticcache;

import android.content.Context;
import android.content.res.Resources;

import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.functional.Functions;

import java.io.File;

import app.collect.Converter;

import okhttp3.OkHttpClient;

import params.BaseParams;
import params.DefaultParams;

public final class StaticContentFactory {
	/**
	 * Registers the internal-scheme predicate before the http one, so each request goes to
	 * whichever of the two resolvers matches its scheme.
	 */
	private static <R extends Labeled> Resolver<R> matchScheme(
			Resolver<? super R> internal, Resolver<? super R> http) {
		ResolverMatch<R> match = new ResolverMatch<R>();
		match.when(InternalSchemePredicate.getInstance()).then(internal);
		match.when(HttpSchemePredicate.getInstance()).then(http);
		return match;
	}

	private static <Request extends Labeled> Resolver<Request> validatedDownloader(
			File cacheDir, Converter<? super Request, String> urlBuilder,
			Converter<? super Request, String> fileNamer,
			ResponseWriter responseWriter, String allowedExt, Context cxt,
			OkHttpClient client, StringSourcePair labeller) {
		// The URL is built in two steps: urlBuilder turns the request into a URL string, then
		// UrlParamsAppender appends the label parameters to it. The types force this order,
		// because the appender only accepts a String.
		return new ValidatedFileDownloader<Request>(cacheDir,
				new AsyncFileMetadataStore(cxt.getApplicationContext()),
				allowedExt, Functions.compose(urlBuilder, new UrlParamsAppender(
						labeller)), fileNamer, responseWriter, client);
	}

	private static <Request extends Labeled> Resolver<Request> validatedDownloaderNoWriter(
			File cacheDir, Converter<? super Request, String> urlBuilder,
			Converter<? super Request, String> fileNamer, String allowedExt,
			Context cxt, OkHttpClient client, StringSourcePair labeller) {
		// Passes a null ResponseWriter, so this downloader has no writer for the response.
		return validatedDownloader(cacheDir, urlBuilder, fileNamer, null,
				allowedExt, cxt, client, labeller);
	}

	public static Resolver<Labeled> createResolver(File cacheDir,
			String allowedExt, Context cxt, String uiRoot,
			OkHttpClient client, OkHttpClient headClient, StringSourcePair labeller) {
		// One key generator is shared by both branches, so internal and http requests name their
		// cached files the same way.
		CacheKeyGenerator keyGen = new CacheKeyGenerator(labeller);
		Resolver<Labeled> cdnResolver = validatedDownloader(cacheDir,
				new FileUrlBuilder(), keyGen, new ResourceUrlRewriter(uiRoot,
						densityCode(cxt.getResources()), cxt), allowedExt, cxt,
				client, labeller);
		return matchScheme(
				cdnResolver,
				new PlainFileDownloader(cacheDir, headClient, keyGen));
	}

	public static <Request extends SizedUrl> Resolver<Request> createImageResolver(
			File cacheDir, String allowedExt, Context cxt,
			OkHttpClient client, StringSourcePair labeller) {
		// Image files are named by CacheKeyMapper rather than CacheKeyGenerator, and the URL
		// carries the density code.
		return validatedDownloaderNoWriter(cacheDir, new ImageUrlBuilder(
				densityCode(cxt.getResources())), CacheKeyMapper.INSTANCE,
				allowedExt, cxt, client, labeller);
	}

	public static Resolver<SizedUrl> createSizedResolver(String allowedExt,
			Context cxt, File cacheDir, OkHttpClient client,
			OkHttpClient keyClient, StringSourcePair labeller) {
		// Unlike createImageResolver, http-scheme URLs here go to a PlainFileDownloader that uses
		// keyClient.
		return matchScheme(
				createImageResolver(cacheDir, allowedExt, cxt, client, labeller),
				new PlainFileDownloader<SizedUrl>(cacheDir, keyClient,
						new CacheKeyGenerator(labeller)));
	}

	public static RequestBatcher<SizedUrl> createDefaultBatcher(
			String allowedExt, Context cxt, File cacheDir, OkHttpClient client, StringSourcePair labeller) {
		// Uses only the image resolver without scheme matching, unlike createDefaultSizedBatcher.
		return createBatcher(DefaultParams.getDefault(), allowedExt, cxt,
				cacheDir, client, labeller);
	}

	public static <Request> RequestBatcher<Request> newBatcher(
			BaseParams params, Resolver<? super Request> resolver) {
		return new RequestBatcher<Request>(params, resolver);
	}

	public static RequestBatcher<SizedUrl> createBatcher(BaseParams params,
			String allowedExt, Context cxt, File cacheDir, OkHttpClient client,
			StringSourcePair labeller) {
		return newBatcher(params,
				createImageResolver(cacheDir, allowedExt, cxt, client, labeller));
	}

	public static String densityCode(Resources resources) {
		return DensityBucket.fromResources(resources).getCode();
	}

	public static RequestBatcher<SizedUrl> createDefaultSizedBatcher(
			String allowedExt, Context cxt, File cacheDir,
			OkHttpClient client, OkHttpClient keyClient,
			StringSourcePair labeller) {
		return newBatcher(DefaultParams.getDefault(), createSizedResolver(
				allowedExt, cxt, cacheDir, client, keyClient, labeller));
	}
}
