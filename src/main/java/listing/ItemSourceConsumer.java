/*
 * Receives a PageInfo through setItemSource.
 */
package listing;

import eu.pelravex.vas.matchers.PageInfo;

public interface ItemSourceConsumer
{
    void setItemSource(PageInfo pageInfo);
}
