/*
 * Combines Named and Readable into one type with no members of its own.
 */
package eu.pelravex.vas.availability;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.matchers.Readable;

public interface SelectableItem extends Named, Readable {
        
}
