/*
 * Adds reading a PageInfo back to setting one.
 */
package listing;

import eu.pelravex.vas.matchers.PageInfo;

public interface ItemSourceProvider extends ItemSourceConsumer
{
    PageInfo getItemSource();
}
