/*
 * Lets the user pick one item from a list supplied by an ItemsSource and keeps the picked item's
 * id as its state. The constructor registers the field with the StateRegistry. createView must run
 * before execute, because execute fills the adapter and shows or hides the view that createView
 * builds. execute settles the initial id (restored, default or first item), reloads the adapter
 * and moves the spinner to that id. Spinner selections then update selectedId and forward the item
 * to the listener. The same id is returned by getLinkedId and saved and restored as a Long.
 */
package app.dorrerex;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import adapter2.ConvertingSelectableAdapter;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.amount.HasLinkedId;
import eu.pelravex.vas.amount.VarAcceptor;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.util.ViewUtils;

import util.FragmentUnwrapper;

import java.util.Currency;

/**
 * Поле выбора элемента из списка; хранит идентификатор выбранного элемента.
 */
public class CurrencySpinnerField<Var extends SelectableItem>
		implements HasLinkedId, StateSaver<Long>, ViewCreatorAndFiller<ItemsSource<Var>>, AdapterView.OnItemSelectedListener {

	private SimpleLabeledInputSpinner spinner;
	private View view;
	private ConvertingSelectableAdapter<Var> adapter;
	private ItemsSource<Var> state;
	private Long selectedId;
	private VarAcceptor<? super Var> listener;
	private Currency currency;

	public CurrencySpinnerField(StateRegistry stateRegistry, Long restoredId, Currency currency) {
		this.selectedId = restoredId;
		this.currency = currency;
		// The registry key is the class name, so the key does not depend on the instance.
		stateRegistry.register(getClass().getName(), this);
	}

	/**
	 * Replaces the adapter contents with the current items, then positions the spinner, so it
	 * needs both createView and execute to have set spinner, adapter and state.
	 */
	private void refreshSpinner() {
		adapter.clear();
		adapter.addAll(state.getItems());
		spinner.setSelection(selectedIndex());
	}

	/**
	 * The first item flagged as default wins; otherwise the first item is used, and an empty list
	 * gives null. Example: items [A, B(default), C] give B, and [A, C] give A.
	 */
	private Var findDefault() {
		for (Var item : state.getItems()) {
			if (item.isDefaultItem()) {
				return item;
			}
		}
		return !state.getItems().isEmpty() ? state.getItems().get(0) : null;
	}

	private Var itemAt(int position) {
		return (Var) state.getItems().get(position);
	}

	/**
	 * Linear search comparing ids with FragmentUnwrapper.idsMatch. A null selectedId or no match
	 * falls back to position 0, and so does an empty list.
	 */
	private int selectedIndex() {
		if (selectedId != null) {
			int position = 0;
			for (Var entityCategory : state.getItems()) {
				if (FragmentUnwrapper.idsMatch(entityCategory.getId(), selectedId)) {
					return position;
				}
				position++;
			}
		}
		return 0;
	}

	/**
	 * itemAt throws IndexOutOfBoundsException if the position is outside the current item list.
	 */
	private void selectItem(int position) {
		Var item = itemAt(position);
		selectedId = item.getId();
		if (listener != null) {
			listener.accept(item);
		}
	}

	@Override
	public View createView(Context context) {
		view = View.inflate(context, LayoutIds2.currency_spinner, null);
		spinner = (SimpleLabeledInputSpinner)view.findViewById(WidgetIds.input_spinner);
		adapter = new ConvertingSelectableAdapter<>(context, Mappers.nameMapper(), MoneyFormats.currencyAmountFormatter(currency));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		return view;
	}

	@Override
	public void execute(ItemsSource<Var> state) {
		this.state = state;
		// A restored or earlier selected id takes priority, and the default is applied only when
		// no id is known yet.
		if (selectedId == null) {
			Var defaultValue = findDefault();
			if (defaultValue != null) {
				selectedId = defaultValue.getId();
			}
		}
		refreshSpinner();
		// With exactly one item the whole field is hidden and item 0 is selected directly, so the
		// listener still receives it. An empty list leaves the view visible.
		boolean oneItem = state.getItems().size() == 1;
		ViewUtils.setVisibleOrGone(view, !oneItem);
		if (oneItem) {
			selectItem(0);
		}
	}

	public void setListener(VarAcceptor<? super Var> listener) {
		this.listener = listener;
	}

	@Override
	public void onRestoreInstanceState(Long id) {
		// A null id is ignored, so the id passed to the constructor is kept.
		if (id != null) {
			this.selectedId = id;
		}
	}

	@Override
	public Long getLinkedId() {
		return selectedId;
	}

	@Override
	public Long onSaveInstanceState() {
		return selectedId;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		selectItem(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
