/*
 * Holds a ScreenOrientation annotation that is kept only at source level and discarded after
 * compilation.
 */
package eu.pelravex.vas.mcommerceapi.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SupportedScreenValues {
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenOrientation{}
}
