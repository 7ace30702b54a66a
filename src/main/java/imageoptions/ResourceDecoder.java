package imageoptions;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data that will be decoded from the source.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns true if this decoder is capable of decoding the given source.
   *
   * @param source The data that will be decoded.
   * @param options A set of options to apply to the decoding operation.
   */
  public boolean canDecode(T source, Options options) throws IOException;

  /**
   * Decodes the given source into a {@link Resource}.
   *
   * @param source The data from which to decode a resource.
   * @param width The ideal width in pixels of the decoded resource.
   * @param height The ideal height in pixels of the decoded resource.
   * @param options A set of options to apply to the decoding operation.
   */
  public Resource<Z> decode(T source, int width, int height, Options options)
          throws IOException;
}
