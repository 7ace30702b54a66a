package imageoptions;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource for a given output size; also used as a {@link CacheKey}.
 *
 * @param <T> The type of resource data that will be transformed.
 */
public interface Transformation2<T> extends CacheKey {

  /**
   * Returns a resource containing the transformed result of the given resource.
   *
   * @param context A context.
   * @param resource The {@link Resource} that should be transformed.
   * @param outWidth The ideal width for the transformed resource.
   * @param outHeight The ideal height for the transformed resource.
   */
  public Resource<T> transform(
      Context context, Resource<T> resource, int outWidth, int outHeight);
}
