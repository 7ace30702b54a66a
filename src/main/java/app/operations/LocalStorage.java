/*
 * Hands out the marketplace's operation factory and keeps objects in VasContext's cache directory,
 * writing through the app's FileCache and reading back through the library's FileCache with a
 * Gson-based deserializer.
 */
package app.operations;

import app.json.FileCache;
import app.json.FileDeserializer;
import app.json.JsonSupport;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.query.ResultFactory;
import eu.pelravex.vas.query.ServiceOperation;

import java.io.IOException;

/**
 * Entry point to the marketplace's local operations, and the store of objects kept as JSON files
 * in the marketplace's cache directory.
 */
public final class LocalStorage {

	/**
	 * Two separate caches, both built over the same cache directory.
	 */
	private final FileCache<Object> writer;
	private final eu.pelravex.vas.cache.FileCache reader;

	private LocalStorage() {
		writer = new FileCache<>(VasContext.getInstance().getCacheDirectory());
		reader = new eu.pelravex.vas.cache.FileCache(VasContext.getInstance().getCacheDirectory(),
				new FileDeserializer(JsonSupport.getGson()));
	}

	/**
	 * Builds a new instance on every call, so each call reads VasContext afresh.
	 */
	public static LocalStorage getInstance() {
		return new LocalStorage();
	}

	public static ResultFactory<? super ServiceOperation, NetworkResult> createOperationFactory() {
		return OperationFactories.getOperations();
	}

	public void put(String key, Object value) throws IOException {
		writer.write(key, value);
	}

	/**
	 * Any failure of the reader's load reaches the caller.
	 */
	public <T> T get(String key, Class<T> type) throws Exception {
		return reader.load(key, type);
	}
}
