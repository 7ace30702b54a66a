/*
 * Builds ViewActionCreators for auto-complete fields, linear layouts, list views and spinners; for
 * each view, the creator makes an adapter that also accepts a list of values. Each method
 * assembles an adapter factory, mostly through AdapterViewFactory, and wraps it in
 * AdapterViewActionCreator. The text variants bind each item's text into android.R.id.text1 of a
 * Layouts.dropdown_item row.
 */
package adapter2;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import res.Layouts;
import app.collect.Converter;
import app.collect.Factory;
import app.text10.TextBinders;

import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.filter.FilterableListAdapter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.InitializingFactory;

import suggest.AdapterBinder;

import java.util.List;

public final class ViewActionCreatorFactory {

    public static <T> AdapterViewsProvider<T> createTextProvider(Converter<? super T, ? extends CharSequence> viewText) {
        ViewActionCreator installer = TextBinders.viewFor(android.R.id.text1, viewText);
        // Same row layout, installer and true flag as the spinner dropdown rows built in
        // AdapterViewFactory.
        return new SingleAdapterViewsProvider(Layouts.dropdown_item, installer, true);
    }


    public static <T> ViewActionCreator<List<? extends T>, AutoCompleteTextView> autoCompleteActionCreator(
            Factory<? extends FilterableListAdapter<T>, ? super AutoCompleteTextView> delegate) {
        // AdapterBinder.AdapterFactory is the initialization step InitializingFactory applies with
        // each FilterableListAdapter the delegate creates for an AutoCompleteTextView.
        AdapterBinder.AdapterFactory adapterInitializator = new AdapterBinder.AdapterFactory();
        InitializingFactory section = new InitializingFactory(delegate, adapterInitializator);
        return new AdapterViewActionCreator(section);
    }

    public static <T> ViewActionCreator<List<? extends T>, AdapterLinearLayout> linearLayoutActionCreator(AdapterViewsProvider<T> viewsProvider) {
        return new AdapterViewActionCreator(AdapterViewFactory.linearLayoutFactory(viewsProvider));
    }

    public static <T> ViewActionCreator<List<? extends T>, ListView> listViewActionCreator(SingleViewListAdapter<T> delegate) {
        // ConstantValue.of supplies the single given adapter as the factory, instead of creating
        // an adapter per ListView.
        return listViewActionCreatorFor(ConstantValue.of(delegate));
    }

    public static <T> ViewActionCreator<List<? extends T>, AutoCompleteTextView> autoCompleteTextActionCreator(
            Converter<? super T, ? extends CharSequence> viewText) {
        // viewText only sets the displayed text; the string each item is filtered by comes from
        // Functions.defaultToString, and typed text is normalised as in filterableListFactory.
        Factory delegate = AdapterViewFactory.filterableListFactory(createTextProvider(viewText), Functions.defaultToString());
        return autoCompleteActionCreator(delegate);
    }

    private static <T> ViewActionCreator<List<? extends T>, ListView> listViewActionCreatorFor(
            Factory<? extends SingleViewListAdapter<T>, ? super ListView> delegate) {
        // listViewFactory adds the ListAdapterBinder initialization around the adapter the
        // delegate gives.
        return new AdapterViewActionCreator(AdapterViewFactory.listViewFactory(delegate));
    }

    public static <T> ViewActionCreator<List<? extends T>, Spinner> spinnerActionCreator(
            Converter<? super T, ? extends CharSequence> viewText) {
        // Each Spinner gets an adapter from textSpinnerFactory, whose closed view and dropdown
        // rows both show viewText's result.
        return new AdapterViewActionCreator(AdapterViewFactory.textSpinnerFactory(viewText));
    }

}
