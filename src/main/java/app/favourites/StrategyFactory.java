/*
 * Builds a ResultReceiver2 that decides how to handle a product based on the context parameter
 * mode and the product's flags. The StrategyReceiver registers a dedicated strategy for NO_PARAMS
 * and uses a default strategy for every other mode. Each strategy is a ProductMatch wrapped in a
 * DelegatingReceiver. It sends the product either to a dialog presenter built from the command and
 * converter, or to the supplied acceptor.
 */
package app.favourites;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.FlagFilter;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount.ProductMatch;
import eu.pelravex.vas.context.ContextParamMode;

public final class StrategyFactory {

    private StrategyFactory() {
        super();
    }

    private static final FlagFilter nullTrue = new FlagFilter(null, true);

    private static final FlagFilter nullFalse = new FlagFilter(null, false);

    private static final FlagFilter falseFalse = new FlagFilter(false, false);

    private static final FlagFilter trueFalse = new FlagFilter(true, false);

    private static final FlagFilter falseTrue = new FlagFilter(false, true);

    private static final FlagFilter trueTrue = new FlagFilter(true, true);

    public static <Product extends HasFlags, Params> ResultReceiver2<Product> createReceiver(
            ContextParamMode strategyKey, ValueAction<? super Params> command,
            Acceptor<? super Product> acceptor,
            Factory<? extends Params, ? super Product> converter) {
        StrategyReceiver<Product> receiver = new StrategyReceiver<Product>(strategyKey);
        Acceptor<? super Product> dialogPresenter = FavouritePresenters.createPresenter(command,
                converter);
        // In NO_PARAMS mode, the filter with true as its second value goes to the acceptor, and
        // the filter with false as its second value goes to the dialog presenter.
        addNoParamsStrategy(receiver, dialogPresenter, acceptor);
        // The default strategy covers every mode other than NO_PARAMS, because StrategyReceiver
        // falls back to it when no strategy is registered for the mode.
        addDefaultStrategy(receiver, dialogPresenter, acceptor);
        return receiver;
    }

    private static <Product extends HasFlags> void addNoParamsStrategy(StrategyReceiver<Product> receiver,
            Acceptor<? super Product> dialogPresenter, Acceptor<? super Product> enterAmount) {
        ProductMatch<Product> match = new ProductMatch<>();
        match.when(nullTrue).then(enterAmount);
        match.when(nullFalse).then(dialogPresenter);
        DelegatingReceiver<Product> strategy = new DelegatingReceiver<>(match);
        receiver.addStrategy(ContextParamMode.NO_PARAMS, strategy);
    }

    private static <Product extends HasFlags> void addDefaultStrategy(StrategyReceiver<Product> receiver,
            Acceptor<? super Product> dialogPresenter, Acceptor<? super Product> enterAmount) {
        ProductMatch<Product> match = new ProductMatch<>();
        // The default strategy is registered before its rules are added. This works because the
        // DelegatingReceiver holds the same match object that the following lines fill.
        receiver.setDefaultStrategy(new DelegatingReceiver<>(match));
        // Only the false/false filter shows the dialog; the other three combinations all go to the
        // acceptor.
        match.when(falseFalse).then(dialogPresenter);
        match.when(trueFalse).then(enterAmount);
        match.when(falseTrue).then(enterAmount);
        match.when(trueTrue).then(enterAmount);
    }

}
