/*
 * A suggestion field with an extra action button that applies the current package's address.
 * execute stores the package and shows the button only when packageToAddress yields an address. A
 * click converts that address, sends the result to the adapter, applies suggestions and shows a
 * toast. createView must run before execute, since execute toggles the button that createView
 * looks up.
 */
package eu.pelravex.vas.forms;

import app.view2.SelectableViewCreatorAndFiller;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.ui.binding.SuggestionField;
import app.ui.binding.SuggestionListener;

import com.dorrebex.android.base.interfaces.EqualityChecker;

import eu.pelravex.vas.location7.LocationEditor;
import eu.pelravex.vas.strings.StringsProvider;
import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.util.ViewUtils;

import app.collect.Converter;
import app.collect.Factory;

import java.util.List;

import address.AddressPackage;

public class ActionButtonFiller<A extends LocationEditor, Package extends AddressPackage, ComparedAddress, Suggestion>
		extends SuggestionField<A, Package, ComparedAddress, Suggestion> {
	private final StringsProvider settings;
	/**
	 * Separate from the addressMapper given to the superclass; this one decides the button's
	 * visibility and supplies the address the button applies.
	 */
	private final Converter<? super Package, ? extends A> addressMapper2;
	/**
	 * Turns the mapped address into the one sent to the adapter and used when applying
	 * suggestions.
	 */
	private final Factory<? extends A, ? super A> addressConverter;

	private View actionView;
	/**
	 * Last package passed to execute; the click handler reads it.
	 */
	private Package item;

	public ActionButtonFiller(SuggestionListener<A> listener, SelectableViewCreatorAndFiller<? super List<? extends Suggestion>, Suggestion> viewFiller,
			Converter<? super Package, ? extends A> addressMapper, Converter<? super Package, ? extends List<? extends Suggestion>> suggestionListMapper, Converter<? super A, ? extends ComparedAddress> toCompared,
			Converter<? super Suggestion, ? extends ComparedAddress> suggestionMapper, EqualityChecker<? super ComparedAddress> comparator, int defSelectedIdx,
			StringsProvider settings, Converter<? super Package, ? extends A> packageToAddress, Factory<? extends A, ? super A> addressToEditit, boolean removeChangeButton) {
		super(listener, viewFiller, addressMapper, suggestionListMapper, toCompared, suggestionMapper, comparator, defSelectedIdx, removeChangeButton);
		this.settings = settings;
		this.addressMapper2 = packageToAddress;
		this.addressConverter = addressToEditit;
	}

	private void performAction() {
		A address = addressMapper2.convert(item);
		// A null address leaves nothing to apply, the same test that hides the button in execute.
		if (address != null) {
			A toSend = addressConverter.create(address);
			getAdapter().execute(toSend);
			List<? extends Suggestion> suggestions = getSuggestions(item);
			// Suggestions come from the stored package but are applied against the converted
			// address, not the raw mapped one.
			applySuggestions(suggestions, toSend);
			Context context = invoke().getContext();
			ViewUtils.showToast(context, ResourceUtils.getLocalizedString(MessageIds.addressAppliedToast, settings, context.getResources()), Toast.LENGTH_SHORT);
		}
	}

	@Override
	public View createView(Context context) {
		View view = super.createView(context);
		actionView = view.findViewById(WidgetIds.actionButton);
		actionView.setOnClickListener(v -> onButtonClick(v));
		return view;
	}

	@Override
	public void execute(Package param) {
		item = param;
		// Visibility is set before the superclass fills the rest of the field.
		ViewUtils.setVisibleOrGone(actionView, addressMapper2.convert(param) != null);
		super.execute(param);
	}

	@Override
	protected int adjustIndex(int indexOf) {
		// Shifts every index by two, e.g. 0 becomes 2.
		return indexOf + 2;
	}

	private void onButtonClick(View v) {
		performAction();
	}
}
