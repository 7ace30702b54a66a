/*
 * Runtime-retained marker for fields that carries a tag and six optional resolver classes, one for
 * each status name. Each resolver defaults to Void.class, which acts as the value for "not set"
 * because annotation members cannot default to null.
 */
package eu.pelravex.android.finance.repository.builder.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface RepositoryInstance {
  public String tag();
  public Class<?> VirtualStatusResolver() default Void.class;
  public Class<?> OkStatusResolver() default Void.class;
  public Class<?> WarningStatusResolver() default Void.class;
  public Class<?> AuthStatusResolver() default Void.class;
  public Class<?> UnauthorizedStatusResolver() default Void.class;
  public Class<?> ErrorStatusResolver() default Void.class;
}
