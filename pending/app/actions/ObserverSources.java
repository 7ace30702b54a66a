/*
 * Declares accessors for thirteen result observers typed ValueAction<? super T>: the action may be
 * declared for T or any supertype of it, so a T value always fits its parameter type. An observer
 * can be passed to any OperationEventDispatcher method whose observer parameter has the same T, as
 * noted below where the accessor name does not show it.
 */
package app.actions;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.navigation.WindowDescriptor;
import eu.pelravex.vas.location2.ShowLocationRequest;
import eu.pelravex.vas.product.ProductDetailsAction;
import eu.pelravex.vas.terms.TermsBoxContract;
import eu.pelravex.vas.menu2.MenuRequest;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.web.WebPageInfo;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.cache.CommandCacheRequest;
import eu.pelravex.vas.categories.CategoryFilterSettings;
import eu.pelravex.vas.payment.OperationPayment;

/**
 * Interface for internal observable sources.
 */
public interface ObserverSources
{
    /**
     * The OperationPayment bound matches the observer parameter of dispatchTransactionResult.
     */
    ValueAction<? super OperationPayment> cancelObserver();

    ValueAction<? super ChainedActionCreator> checkoutObserver();

    ValueAction<? super WindowDescriptor> transferObserver();

    /**
     * The ProductDetailsAction bound matches the observer parameter of dispatchProductResult.
     */
    ValueAction<? super ProductDetailsAction> statusObserver();

    ValueAction<? super CommandCacheRequest> timeoutObserver();

    ValueAction<? super String> textObserver();

    ValueAction<? super ShowLocationRequest> vehicleObserver();

    ValueAction<? super OrderProduct> serviceObserver();

    ValueAction<? super TermsBoxContract> regionObserver();

    ValueAction<? super CategoryFilterSettings> limitObserver();

    ValueAction<? super MenuRequest> purchaseObserver();

    ValueAction<? super WebPageInfo> updateObserver();

    ValueAction<? super FillProfileRequest> balanceObserver();
}
