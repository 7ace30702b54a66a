/*
 * Adds a setter for the full item list on top of the toolkit data collection.
 */
package eu.pelravex.vas.matchers;

import com.dorrebex.android.toolkit.model.DataCollection;

import java.util.List;

public interface ItemsReceiver<T> extends DataCollection<T> {
    void setItems(List<T> items);
}
