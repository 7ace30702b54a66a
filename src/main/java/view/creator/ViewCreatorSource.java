/*
 * Produces, for a parameter, a view creator-and-filler that can fill values of Type.
 */
package view.creator;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

public interface ViewCreatorSource<Type, Param> {
    ViewCreatorAndFiller<? super Type> create(Param param);
}
