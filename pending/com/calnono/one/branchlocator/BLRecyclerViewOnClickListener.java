/*
 * Callback contract that passes a tapped POIListItem to its listener.
 */
package com.calnono.one.branchlocator;

public interface BLRecyclerViewOnClickListener {
    void onClick(POIListItem dataInfo);
}
