/*
 * Builds factories that create list adapters for a given view. Most methods pass a delegate
 * factory to InitializingFactory together with an initializer: the linear layout setup creator,
 * ListAdapterBinder or SpinnerViewAdapter. The higher-level methods compose these pieces. For
 * example, textSpinnerFactory feeds createSpinnerAdapter into spinnerFactory, and
 * linearLayoutFactory chains toAdapterFactory into wrapLinearLayoutFactory. All methods are static
 * and share no state.
 */
package adapter2;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import app.android.resource.LayoutIds2;
import res.Layouts;
import app.collect.Converter;
import app.collect.Factory;
import spinner.SpinnerViewAdapter;
import app.text10.LowerCaseConverter;
import app.text10.TextBinders;
import ui.adapter3.ListAdapterBinder;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;
import com.dorrebex.android.toolkit.adapters.AdapterLinearLayoutAdapterSetup;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.filter.FilterableListAdapter;
import com.dorrebex.android.toolkit.text.NonDiacriticTextExtractor;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.InitializingFactory;

public final class AdapterViewFactory {

    /**
     * Returns LowerCaseConverter; filterableListFactory composes it with NonDiacriticTextExtractor
     * to normalise the text used for filtering.
     */
    private static Converter<String, String> identityExtractor() {
        return LowerCaseConverter.INSTANCE;
    }

    public static <I> Factory<SingleViewListAdapter<I>, AdapterLinearLayout> wrapLinearLayoutFactory(
            Factory<? extends SingleViewListAdapter<I>, ? super AdapterLinearLayout> delegate) {
        // The delegate builds the adapter for the AdapterLinearLayout, and the creator from
        // AdapterLinearLayoutAdapterSetup is the initialization step InitializingFactory pairs
        // with it.
        return InitializingFactory.of(delegate, AdapterLinearLayoutAdapterSetup.Companion.getCreator());
    }

    public static <I> Factory<SingleViewListAdapter<I>, Object> toAdapterFactory(
            final AdapterViewsProvider<? super I> viewsProvider) {
        // The value passed to the factory is ignored by createListAdapter, so every call returns a
        // fresh SingleViewListAdapter over the same views provider and no adapter is shared
        // between views.
        return item -> createListAdapter(viewsProvider, item);
    }

    public static <T> Factory<FilterableListAdapter<T>, Object> filterableAdapterFactory(
            final AdapterViewsProvider<? super T> viewsProvider,
            final Converter<? super String, ? extends String> from,
            final Converter<? super T, ? extends String> to) {
        // from maps a String to a String and to maps an item to a String; both are handed
        // unchanged to FilterableAdapterFactory.
        return new FilterableAdapterFactory<T>(viewsProvider, from, to);
    }

    private static SingleViewListAdapter createListAdapter(AdapterViewsProvider viewsProvider, Object item) {
        return new SingleViewListAdapter(viewsProvider);
    }

    /**
     * Builds one spinner adapter from two providers that share the same installer: dropdown rows
     * use Layouts.dropdown_item through a SingleViewListAdapter, and the closed spinner view uses
     * LayoutIds2.text_item_layout; ViewProviderAdapter combines the two, and the spinner argument
     * is not used.
     */
    private static SpinnerDataAdapter createSpinnerAdapter(final ViewActionCreator installer, AdapterView spinner) {
        AdapterViewsProvider viewsProvider = AdapterViewsFactory.singleProviderWithFlag(Layouts.dropdown_item, installer, true);
        SingleViewListAdapter dropDownAdapter = new SingleViewListAdapter(viewsProvider);
        // asContext is passed as the context mapping, so this provider works with the context it
        // is given, as is.
        SingleAdapterViewsProvider spinnerViewsProvider = new SingleAdapterViewsProvider<>(LayoutIds2.text_item_layout, installer, true, AdapterViewFactory::asContext);
        return new ViewProviderAdapter<>(dropDownAdapter, spinnerViewsProvider);
    }

    private static Context asContext(Context c) {
        return c;
    }

    public static <T> Factory<SpinnerDataAdapter<T>, Spinner> textSpinnerFactory(
            final Converter<? super T, ? extends CharSequence> viewText) {
        ViewActionCreator installer = TextBinders.viewFor(android.R.id.text1, viewText);
        // The installer for android.R.id.text1 is built once per call and shared by every spinner
        // adapter the returned factory creates.
        return spinnerFactory(spinner -> createSpinnerAdapter(installer, spinner));
    }

    public static <I> Factory<SingleViewListAdapter<I>, ListView> listViewFactory(
            Factory<? extends SingleViewListAdapter<I>, ? super ListView> delegate) {
        // Each ListView gets the delegate's adapter, with a ListAdapterBinder constructed as the
        // initialization step.
        return InitializingFactory.of(delegate, ListAdapterBinder::new);
    }

    public static <I> Factory<SingleViewListAdapter<I>, AdapterLinearLayout> linearLayoutFactory(
            AdapterViewsProvider<? super I> singleViewProvider) {
        // A fresh adapter per layout from toAdapterFactory, then the linear layout setup added by
        // wrapLinearLayoutFactory.
        return wrapLinearLayoutFactory(toAdapterFactory(singleViewProvider));
    }

    public static <T> Factory<FilterableListAdapter<T>, Object> filterableListFactory(
            final AdapterViewsProvider<? super T> viewProvider,
            Converter<? super T, ? extends String> keyBinder) {
        // The filter text converter is NonDiacriticTextExtractor and LowerCaseConverter joined by
        // Functions.compose; keyBinder gives the string for each item.
        return filterableAdapterFactory(viewProvider, Functions.compose(identityExtractor(), NonDiacriticTextExtractor.INSTANCE::invoke), keyBinder);
    }

    public static <I, A extends SpinnerDataAdapter<I>> Factory<A, Spinner> spinnerFactory(
            Factory<? extends A, ? super Spinner> delegate) {
        // SpinnerViewAdapter is constructed as the initialization step for each adapter the
        // delegate creates for a Spinner.
        return InitializingFactory.of(delegate, SpinnerViewAdapter::new);
    }

}
