/*
 * A transformation that changes nothing. It returns the resource unchanged for any size and adds
 * no bytes to the digest, and one shared instance serves every type.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import imageoptions.Transformation2;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation2<T> {
    private static final Transformation2<?> INSTANCE = new IdentityTransformation<>();

    private IdentityTransformation() {}

    public static <T> IdentityTransformation<T> getInstance() {
        // The cast is unchecked, but it works for any T because the instance holds no T-typed
        // state and transform only returns its argument.
        return (IdentityTransformation<T>) INSTANCE;
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }
}
