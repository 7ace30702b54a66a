/*
 * Singleton cache key that adds no bytes to a digest, so hashing it leaves the MessageDigest state
 * unchanged. With one instance and no equals override, equality is by identity.
 */
package app.cache.key;

import imageoptions.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {

	private static final EmptySignature INSTANCE = new EmptySignature();

	private EmptySignature() {
		// Private constructor.
	}

	public static EmptySignature getInstance() {
		return INSTANCE;
	}

	@Override
	public void updateDigest(MessageDigest messageDigest) {
		// Do nothing.
	}

	@Override
	public String toString() {
		return "EmptySignature";
	}
}
