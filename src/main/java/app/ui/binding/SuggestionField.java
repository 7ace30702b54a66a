/*
 * A form section that joins an address editor, a selectable list of suggestions and a checkbox
 * inside one inflated layout. execute maps a package to an address and a suggestion list and fills
 * both child views. It also preselects the first suggestion whose compared form equals the
 * address's. isValid and isShown read the container and checkbox that createView sets, so
 * createView must run first.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.view2.SelectableViewCreatorAndFiller;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.location7.LocationEditor;
import eu.pelravex.vas.location7.LocationSummary;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function0;

import app.products.ItemSource;

import java.util.Collection;
import java.util.List;

public class SuggestionField<A extends LocationEditor, Package extends ItemSource, ComparedAddress, Suggestion> implements Validatable, ViewCreatorAndFiller<Package>, Function0<View> {

    /**
     * Editor that receives the address and the loaded location details; setSuggestions matches
     * against its current value.
     */
    private SuggestionListener<A> adapterSource;

    private SelectableViewCreatorAndFiller<? super List<? extends Suggestion>, Suggestion> suggestionSource;

    private Converter<? super Package, ? extends A> addressMapper;
    private Converter<? super Package, ? extends List<? extends Suggestion>> suggestionsMapper;

    private Converter<? super A, ? extends ComparedAddress> comparedMapper;
    private Converter<? super Suggestion, ? extends ComparedAddress> suggestionMapper;

    private EqualityChecker<? super ComparedAddress> comparator;
    private LinearLayout container;
    private CheckBox checkBox;

    private int layoutId;
    /**
     * Used only by the first execute: when true, that call skips filling the address and the
     * preselection.
     */
    private boolean initialAutoSelect;

    @Override
    public View createView(Context context) {
        container = (LinearLayout) View.inflate(context, layoutId, null);
        View suggestionView = suggestionSource.createView(context);
        View adapterView = adapterSource.createView(context);
        // With the default adjustIndex, an itemD widget at index 2 puts the suggestion view at 3
        // and the editor at 4.
        int baseIndex = adjustIndex(ViewUtils.getViewIndex(container, WidgetIds.itemD));
        container.addView(suggestionView, baseIndex);
        container.addView(adapterView, baseIndex + 1);
        checkBox = (CheckBox) container.findViewById(WidgetIds.itemB);
        return container;
    }

    @Override
    public boolean isValid() {
        // A hidden field is never valid, even when its box is ticked.
        return isShown() && checkBox.isChecked();
    }

    public SuggestionField(SuggestionListener<A> address, SelectableViewCreatorAndFiller<? super List<? extends Suggestion>, Suggestion> suggestions,
                           Converter<? super Package, ? extends A> addressMapper, Converter<? super Package, ? extends List<? extends Suggestion>> suggestionsMapper,
                           Converter<? super A, ? extends ComparedAddress> comparedMapper, Converter<? super Suggestion, ? extends ComparedAddress> suggestedMapper,
                           EqualityChecker<? super ComparedAddress> comparator, int layoutId, boolean skipInitial) {
        adapterSource = address;
        suggestionSource = suggestions;
        this.addressMapper = addressMapper;
        this.suggestionsMapper = suggestionsMapper;
        this.comparedMapper = comparedMapper;
        this.suggestionMapper = suggestedMapper;
        this.comparator = comparator;
        this.layoutId = layoutId;
        this.initialAutoSelect = skipInitial;
    }

    /**
     * Returns the first match in iteration order, or null when nothing matches.
     */
    private Suggestion findMatch(A address, Collection<? extends Suggestion> suggestions) {
        for (Suggestion s : suggestions) {
            if (isMatch(address, s)) {
                return s;
            }
        }
        return null;
    }

    private boolean isMatch(A address, Suggestion s) {
        // Both sides are converted to the common ComparedAddress type before the checker compares
        // them.
        return comparator.areEqual(comparedMapper.convert(address), suggestionMapper.convert(s));
    }

    private boolean hasItems(Collection<?> suggestions) {
        return !CollectionUtils.isNullOrEmpty(suggestions);
    }


    public void setSuggestions(List<Suggestion> suggestions) {
        applySuggestions(suggestions, adapterSource.getValue());
    }

    /**
     * A null or empty list leaves the current selection untouched. A non-empty list with no match
     * sets the selection to null.
     */
    protected void applySuggestions(List<? extends Suggestion> suggestions, A address) {
        if (hasItems(suggestions)) {
            Suggestion matched = findMatch(address, suggestions);
            suggestionSource.setValue(matched);
        }
    }


    @Override
    public void execute(Package param) {
        A address = addressMapper.convert(param);
        List<? extends Suggestion> suggestions = getSuggestions(param);
        // A null list skips refilling the suggestion view, while an empty list is still passed on.
        if (suggestions != null) {
            suggestionSource.execute(suggestions);
        }
        List<? extends LocationSummary> details = param.getItems();
        if (details != null) {
            adapterSource.onSuggestionsLoaded(details);
        }
        // The address is only filled in when the first fill is not to be skipped
        if (address != null && !initialAutoSelect) {
            adapterSource.execute(address);
            applySuggestions(suggestions, address);
        }
        // Cleared on every call, so only the very first execute can be skipped, even when its
        // address was null.
        initialAutoSelect = false;
    }

    protected List<? extends Suggestion> getSuggestions(Package param) {
        return suggestionsMapper.convert(param);
    }

    /**
     * Subclasses can override this to place the children elsewhere relative to the itemD widget.
     */
    protected int adjustIndex(int baseIndex) {
        return baseIndex + 1;
    }

    protected SuggestionListener<A> getAdapter() {
        return adapterSource;
    }

    @Override
    public View invoke() {
        // Returns null until createView has run, so calling isShown before then throws a
        // NullPointerException.
        return container;
    }

    public boolean isShown() {
        return invoke().getVisibility() == View.VISIBLE;
    }
}
