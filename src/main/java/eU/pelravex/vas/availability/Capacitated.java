/*
 * Named, labelled item that reports a capacity, which may be null.
 */
package eu.pelravex.vas.availability;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.matchers.HasLabel;

public interface Capacitated extends Named, HasLabel {

    public Integer getCapacity();

}
