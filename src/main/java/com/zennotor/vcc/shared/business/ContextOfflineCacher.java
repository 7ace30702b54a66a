/*
 * Offline cache contract for items of type T: a file name per interaction id, fetch and persist
 * using a Context, and item encryption.
 */
package com.zennotor.vcc.shared.business;

import android.content.Context;

import java.util.List;

public interface ContextOfflineCacher<T> {
	String buildOfflineCacheFilename(String interactionId);

	List<T> fetchFromCache(Context context);

	boolean persistToCache(Context context);

	T encryptData(T data);

	T decryptData(T data);
}
