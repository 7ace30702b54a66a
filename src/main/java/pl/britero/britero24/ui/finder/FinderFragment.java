package pl.britero.britero24.ui.finder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.searchmenu.SearchResultMode;

import roboguice.inject.InjectView;

import unnamed.AccountItem2;
import unnamed.RecyclerItem;
import unnamed.FinderAdapter;
import unnamed.ItemClickListener2;
import unnamed.DividerDecoration;
import unnamed.ConfirmClickListenerFactory2;
import unnamed.FilterResultListenerFactory;
import unnamed.SelectableItem;
import unnamed.SearchListener;
import unnamed.SearchResultFactory;

/**
 * Komponent reprezentujący szukarkę.
 * <p>
 * Po wykonaniu akcji wybrania elementu szukarki, obiekty reprezentujące wybrane elementy umieszczane są w wyniku pod kluczem
 * {@link FinderFragment#finderFragmentResultObjectKey}.
 * 
 */
public class FinderFragment extends SimpleWindow implements SearchView.OnQueryTextListener, ItemClickListener2<AccountItem2> {

	// parametry uruchomienia w formie obiektów serializowalnych
	/**
	 * Tytuł szukarki.
	 */
	public static final String windowTitleKey = "WINDOW_TITLE";

	/**
	 * Lista obiektów kwalifikujących się do operacji wybierznia elementu szukarki.
	 */
	public static final String finderObjectKey = "FINDER_OBJECT";

	/**
	 * Minimalna liczba elementów, która musi zostać zaznaczona
	 */
	public static final String minimumSelectedItemsKey = "MINIMUM_SELECTED_ITEMS";

	/**
	 * Komunikat w przypadku kiedy zaznaczymy mniej elementów niż kwestia {@link FinderFragment#minimumSelectedItemsKey} stanowi.
	 */
	public static final String minimumItemsMessageKey = "MINIMUM_ITEMS_MESSAGE";

	/**
	 * Maksymalna liczba elementów, która może zostać zaznaczona
	 */
	public static final String maxSelectedItemsKey = "MAX_SELECTED_ITEMS";

	/**
	 * Komunikat w przypadku kiedy zaznaczymy więcej elementów niż kwestia {@link FinderFragment#maxSelectedItemsKey} stanowi.
	 */
	public static final String limitExceededMessageKey = "LIMIT_EXCEEDED_MESSAGE";

	/**
	 * Equals Toast.LENGTH_SHORT.
	 */
	public static final int toastDuration = 0;

	/**
	 * Parametr uruchomienia szukarki.
	 * <p>
	 * Jeśli podane jest true, w menu opcji dostępne jest wyszukiwanie.
	 */
	public static final String isSearchAvailableKey = "IS_SEARCH_AVAILABLE";

	/**
	 * Lista obiektów rezprezentujących elementy szukarki.
	 */
	@SaveState(name = finderObjectKey)
	@Parameter(name = finderObjectKey)
	private ArrayList<AccountItem2> finderObjectArray;

	@SaveState(name = windowTitleKey)
	@Parameter(name = windowTitleKey)
	private String windowTitle;

	/**
	 * Not kept in saved state, and unboxed in both onCreate and onActivityCreated, so it must be
	 * present in the arguments. createInstance always puts it.
	 */
	@Parameter(name = isSearchAvailableKey)
	private Boolean isSearchAvailable;

	/**
	 * Komunikat w przypadku kiedy zaznaczymy więcej elementów niż {@link FinderFragment#maxSelectedItemsKey} stanowi.
	 */
	@SaveState(name = limitExceededMessageKey)
	@Parameter(name = limitExceededMessageKey)
	private String limitExceededMessage;

	/**
	 * Komunikat w przypadku kiedy zaznaczymy mniej elementów niż {@link FinderFragment#minimumSelectedItemsKey} stanowi.
	 */
	@SaveState(name = minimumItemsMessageKey)
	@Parameter(name = minimumItemsMessageKey)
	private String selectMinimumItemsMessage;

	/**
	 * Minimalna liczba elementów, którą musimy zaznaczyć
	 */
	@SaveState(name = minimumSelectedItemsKey)
	@Parameter(name = minimumSelectedItemsKey)
	private int minimumSelectedItems;

	/**
	 * Maksymalna liczba elementów, która może zostać zaznaczona
	 */
	@SaveState(name = maxSelectedItemsKey)
	@Parameter(name = maxSelectedItemsKey)
	private int maxSelectedItems;

	/**
	 * Lista elementów szukarki.
	 */
	private ArrayList<RecyclerItem> items;

	/**
	 * Lista obiektów finder'a.
	 */
	private ArrayList<AccountItem2> finderObjects;

	/**
	 * Holds an ArrayList of the selected items, or null when nothing was selected.
	 */
	public final static String finderFragmentResultObjectKey = "FINDER_FRAGMENT_RESULT_OBJECT";

	/**
	 * Adapter.
	 */
	private FinderAdapter finderAdapter;

	@InjectView(R.id.finder_recycler)
	private RecyclerView finderRecycler;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	/**
	 * Informacja o pustej liście.
	 */
	@InjectView(R.id.list_empty_text)
	private TextView emptyText;

	public void onFilterResult(String query, int resultsCount) {
		// Shows or hides the empty-list text from the number of filter matches.
		updateEmptyState(SearchResultFactory.fromResultCount(resultsCount, query));
	}

	@Override
	public boolean onQueryTextChange(String querytext) {
		finderAdapter.getFilter().filter(querytext, FilterResultListenerFactory.create(this, querytext));
		finderAdapter.notifyDataSetChanged();
		// Returning true marks the change as handled by this listener.
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// False leaves submit to SearchView's default handling. Filtering already happens on each
		// change.
		return false;
	}

	private void updateEmptyState(SearchResultMode searchResultMode) {
		// Any mode other than RESULTS_AVAILABLE shows the empty-list text.
		if (searchResultMode == SearchResultMode.RESULTS_AVAILABLE) {
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A static method for the creation of FinderFragment instance.
	 * 
	 * @return instance
	 */
	public static FinderFragment createInstance(@NonNull String windowTitle, @NonNull ArrayList<AccountItem2> finderObject, int minimumSelectedItems,
			@NonNull String selectMinimumItemsMessage, int maxSelectedItems, @NonNull String limitExceededMessage, @Nullable Boolean isSearchAvailable) {
		// All values go into the arguments under the keys the @Parameter fields are named by.
		FinderFragment finderFragment = new FinderFragment();

		Bundle arguments = new Bundle();
		arguments.putSerializable(windowTitleKey, windowTitle);
		arguments.putSerializable(finderObjectKey, finderObject);
		arguments.putSerializable(minimumSelectedItemsKey, minimumSelectedItems);
		arguments.putSerializable(minimumItemsMessageKey, selectMinimumItemsMessage);
		arguments.putSerializable(maxSelectedItemsKey, maxSelectedItems);
		arguments.putSerializable(limitExceededMessageKey, limitExceededMessage);
		// A null flag means search is available.
		boolean searchAvailableArgument = isSearchAvailable != null ? isSearchAvailable : true;
		arguments.putBoolean(isSearchAvailableKey, searchAvailableArgument);
		finderFragment.setArguments(arguments);

		return finderFragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fills the @InjectView fields, which every step below uses, including loadItems.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		bindConfirmButton();
		setTitle(windowTitle);

		// layutManager ustawia recycler
		finderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

		// pytamy o to indykator w postaci linii pomiędzy obiektami
		finderRecycler.addItemDecoration(new DividerDecoration(getActivity()));

		// zmatchuj obiekty na listę obiektów elementów
		finderAdapter = new FinderAdapter();
		finderRecycler.setAdapter(finderAdapter);
		// Must run before setItems, which receives the list built here.
		loadItems();
		finderAdapter.setItems(items);

		// The search menu provider was added in onCreate. Here the menu is only enabled and
		// refreshed.
		if (isSearchAvailable) {
			setHasOptionsMenu(true);
			optionsMenuHandler.invalidate();
		}
	}

	/**
	 * Buduje listę elementów.
	 */
	private void loadItems() {

		// This is the same list object as the parameter, so selection flags set here are seen
		// through both fields.
		finderObjects = finderObjectArray;

		items = new ArrayList<>();
		for (int i = 0; i < finderObjects.size(); i++) {
			items.add(new SelectableItem(finderObjects.get(i), this));
		}

		// An empty list leaves nothing to confirm. The button stays disabled and the empty text
		// stays shown.
		if (finderObjects.isEmpty()) {
			confirmButton.setEnabled(false);
			emptyText.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Czyści kwestię "Wybrany".
	 */
	private void clearSelection() {
		for (int i = 0; i < finderObjects.size(); i++) {
			finderObjects.get(i).setSelected(false);
		}
		finderAdapter.notifyDataSetChanged();
	}

	/**
	 * Zlicza zaznaczone elementy.
	 * 
	 */
	private Integer countSelected() {
		Integer selectedElements = 0;
		for (int i = 0; i < finderObjects.size(); i++) {
			if (finderObjects.get(i).isSelected()) {
				selectedElements++;
			}
		}
		return selectedElements;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Attaching to the container is left to the fragment manager.
		View mainView = inflater.inflate(R.layout.finder_fragment, container, false);
		return mainView;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The flag is unboxed here, so the argument must be set before onCreate runs.
		if (isSearchAvailable) {
			SearchListener searchListener = new SearchListener(this);
			optionsMenuHandler.register(searchListener);
		}

	}

	/**
	 * Podłączenie zdarzenia na potwierdzenie wyboru
	 */
	private void bindConfirmButton() {
		confirmButton.setOnClickListener(ConfirmClickListenerFactory2.create(this));
	}

	/**
	 * Kliknięcie na przycisk "Potwierdzam".
	 * 
	 * @param view
	 */
	public void onConfirmClicked(View view) {
		// Both bounds are inclusive. With minimum 1 and maximum 3, 0 selected shows the minimum
		// message, 4 shows the limit message, and 1 to 3 succeed.
		if (countSelected() <= maxSelectedItems && countSelected() >= minimumSelectedItems) {
			ArrayList<AccountItem2> selectedObjects = new ArrayList<AccountItem2>();
			for (int i = 0; i < finderObjects.size(); i++) {
				if (finderObjects.get(i).isSelected()) {
					selectedObjects.add(finderObjects.get(i));
				}
			}
			// Possible only when the minimum is 0. The result then carries null, not an empty
			// list.
			if (selectedObjects.isEmpty()) {
				selectedObjects = null;
			}
			Intent intentResult = new Intent();
			intentResult.putExtra(finderFragmentResultObjectKey, selectedObjects);
			setResult2(Activity.RESULT_OK, intentResult);

		} else if (countSelected() < minimumSelectedItems) {
			Toast.makeText(getContext(), selectMinimumItemsMessage, toastDuration).show();
		} else if (countSelected() > maxSelectedItems) {
			Toast.makeText(getContext(), limitExceededMessage, toastDuration).show();
		}

	}

	@Override
	public void onItemClick(AccountItem2 item) {
		// The item is flipped first, so the count below already includes it.
		item.setSelected(!item.isSelected());
		// Only a new selection can exceed the maximum. Deselecting never triggers this.
		if (item.isSelected() && countSelected() > maxSelectedItems) {

			// trybujemy z jedną wartością - niech sam wybiera
			if (this.maxSelectedItems == 1) {
				// Clears every item, including this one, which the flip below selects again. With
				// A selected and B tapped, B ends up as the only choice.
				clearSelection();
			}

			// trybujemy z większą liczbą, więc trzeba tylko wyświetlić komunikat
			else {
				// With a larger maximum, the selection stays as it was and only a message is
				// shown.
				Toast.makeText(getContext(), limitExceededMessage, toastDuration).show();
			}

			// Undoes the toggle above. After clearSelection it reselects the item; otherwise it
			// deselects it.
			item.setSelected(!item.isSelected());
		}
	}

}
