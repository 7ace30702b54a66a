/*
 * Implements Glide's Resource for a non-null value. Recycle is a no-op, the size is always 1, and
 * the class reported is the value's runtime class.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Very simple resource that just wraps an arbitrary object
 */
public class SimpleResource<T> implements Resource<T> {
  protected final T value;

  public SimpleResource(T value) {
    // checkNotNull throws on null, so get and getResourceClass never see a null value.
    this.value = Preconditions.checkNotNull(value);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  public Class<T> getResourceClass() {
    // This is the value's runtime class, which may be a subclass of T.
    return (Class<T>) value.getClass();
  }

  @Override
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }
}
