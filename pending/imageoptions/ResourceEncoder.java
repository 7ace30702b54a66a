package imageoptions;

import com.bumptech.glide.load.EncodeStrategy;

import resource.ResourceHolder;

/**
 * An interface for writing data from a resource to a file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends FileEncoder<ResourceHolder<T>> {

  /**
   * The chosen strategy may vary with the given options.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
