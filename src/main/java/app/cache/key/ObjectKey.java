/*
 * Cache key backed by any non-null object: the digest is fed the UTF-8 bytes of object.toString(),
 * while equals and hashCode delegate to the object. Two keys that are equal under equals but have
 * different toString output therefore write different digest bytes.
 */
package app.cache.key;

import com.bumptech.glide.util.Preconditions;

import imageoptions.CacheKey;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

    private final Object object;

    public ObjectKey(Object object) {
        // Rejects null up front, so updateDigest, equals and hashCode can dereference object
        // without further checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // For an Integer 42 the digest receives the two bytes of the string 42.
        messageDigest.update(object.toString().getBytes(CacheKey.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

}
