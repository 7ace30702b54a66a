/*
 * Runtime-retained marker for methods that carries only a tag. It has the same shape as
 * RepositoryError, but as a separate type reflection can tell the two apart.
 */
package eu.pelravex.android.finance.repository.builder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface RepositoryUpdate {
  public String tag();
}
