/*
 * Reports whether a result has items and gives the targets those items make up.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.action2.ParcelableTarget;

import java.util.Collection;

public interface ItemCollectionHolder {

    boolean hasItems();
    Collection<? extends ParcelableTarget> getItems2();
    
}
