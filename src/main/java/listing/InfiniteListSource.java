/*
 * Combines an item count with a has-more check for paged lists.
 */
package listing;

import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;

public interface InfiniteListSource extends ItemCounter, HasMoreInfoProvider
{

}
