/*
 * Same offline cache contract as the Context variant, but fetch and persist take no Context.
 */
package com.zennotor.vcc.shared.business;

import java.util.List;

public interface IOfflineCacher<T> {
	String buildOfflineCacheFilename(String interactionId);

	List<T> fetchFromCache();

	boolean persistToCache();

	T encryptData(T data);

	T decryptData(T data);
}
