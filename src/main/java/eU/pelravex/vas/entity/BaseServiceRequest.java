/*
 * Extends BaseRequest with page-info access by forwarding setItemSource and getItemSource to the
 * wrapped request. The bound includes ItemSourceProvider, but setItemSource casts to
 * ItemSourceConsumer, so the wrapped request must implement that at runtime too or the call throws
 * ClassCastException.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import listing.ItemSourceConsumer;
import listing.ItemSourceProvider;
import eu.pelravex.vas.auth.RuleSet;
import eu.pelravex.vas.paging.ItemList;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.query.ParcelableState;
import eu.pelravex.vas.query.StringValidator;

public abstract class BaseServiceRequest<Result, Service, Request extends Parcelable & ItemList & ParcelableState & RuleSet & CompositeContract & StringValidator & ItemSourceProvider> extends BaseRequest<Result, Service, Request> implements ItemSourceProvider {

    @Override
    public void setItemSource(PageInfo pi) {
        ((ItemSourceConsumer) getRequest()).setItemSource(pi);
    }

    @Override
    public PageInfo getItemSource() {
        return ((ItemSourceProvider) getRequest()).getItemSource();
    }


    protected BaseServiceRequest(Parcel in) {
        super(in);
    }

    protected BaseServiceRequest(Request request) {
        super(request);
    }

}
