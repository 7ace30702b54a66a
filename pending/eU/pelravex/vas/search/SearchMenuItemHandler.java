package eu.pelravex.vas.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import unnamed.ActivityRequester;
import unnamed.ResultListener;
import unnamed.HandlerRegistry;
import unnamed.Collapsible;
import unnamed.StringUtils;
import eu.pelravex.android.utils.collection.CollectionUtils;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.RequestCodes;
import unnamed.SuggestionsProvider;
import app.favourites.MenuItemBinder;
import unnamed.StateSaveable;
import unnamed.DimensionUtils;

/**
 * A handler for the FixedSearchView view. Handles expanding and collapsing
 * of the search view, voice input etc.
 */
public class SearchMenuItemHandler
		implements MenuItemCompat.OnActionExpandListener, SearchView.OnQueryTextListener, View.OnClickListener,
		View.OnFocusChangeListener, ResultListener, Collapsible, MenuItemBinder, StateSaveable {

	/**
	 * The same key registers the result listener and starts recognition; the two must match.
	 */
	private static final String VOICE_INPUT_REQUEST_CODE_KEY = "SearchMenuItemHandler.searchViewVoiceInputRequestCode";
	
	private final int iconRes;
	private final SuggestionsProvider historyProvider;
	private final Context context;
	private final ActivityRequester voiceInputRequester;
	private final SearchView.OnQueryTextListener queryListener;
	
	private SearchViewState searchViewState = new SearchViewState();
	
	private MenuItemCompat.OnActionExpandListener expandListener;
	private FixedSearchView searchView;
	private MenuItem menuItem;

	/**
	 * Constructor.
	 * 
	 * @param historyProvider
	 *            holder for the search text suggestions, which are
	 *            displayed in the suggestion dropdown the user can click to
	 *            fill in the search text
	 * @param context
	 *            context
	 * @param voiceInputRequester
	 *            delegate for handling the result of the voice input request
	 * @param handlerRegistry
	 *            registry the handler registers itself with
	 * @param queryListener
	 *            query listener for the search view
	 * @param searchIconResId
	 *            icon resource id for the search view
	 */
	public SearchMenuItemHandler(SuggestionsProvider historyProvider, Context context, ActivityRequester voiceInputRequester,
			HandlerRegistry handlerRegistry, SearchView.OnQueryTextListener queryListener, int searchIconResId) {
		iconRes = DimensionUtils.resolveResourceId(searchIconResId, context);
		this.historyProvider = historyProvider;
		this.context = context;
		this.voiceInputRequester = voiceInputRequester;
		this.queryListener = queryListener;
		// Registration comes last so every final field is set before the requester or registry can
		// reach this object.
		voiceInputRequester.registerResultListener(VOICE_INPUT_REQUEST_CODE_KEY, this);
		handlerRegistry.register(getClass().getName(), this);
	}

	/**
	 * Constructor.
	 * 
	 * @param historyProvider
	 *            holder for the search text suggestions, which are
	 *            displayed in the suggestion dropdown the user can click to
	 *            fill in the search text
	 * @param context
	 *            context
	 * @param voiceInputRequester
	 *            delegate for handling the result of the voice input request
	 * @param handlerRegistry
	 *            registry the handler registers itself with
	 * @param queryListener
	 *            query listener for the search view
	 */
	public SearchMenuItemHandler(SuggestionsProvider historyProvider, Context context, ActivityRequester voiceInputRequester,
			HandlerRegistry handlerRegistry, SearchView.OnQueryTextListener queryListener) {
		this(historyProvider, context, voiceInputRequester, handlerRegistry, queryListener, RequestCodes.getSearchIcon());
	}

	/**
	 * Attach the handler to the menu item.
	 * 
	 * @param item
	 *            menu item to attach the handler
	 */
	public void attachToMenuItem(MenuItem item) {
		// Builds a fresh FixedSearchView on every call, then reapplies the saved state to it.
		menuItem = item;
		menuItem.setIcon(iconRes);
		SearchView searchView = createSearchView();
		MenuItemCompat.setActionView(menuItem, searchView);
		MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS
				| MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		// Set before applyPendingQuery so the expansion it triggers is recorded in
		// searchViewState.
		MenuItemCompat.setOnActionExpandListener(menuItem, this);

		applyPendingQuery();
	}
	
	private FixedSearchView createSearchView() {
		searchView = new FixedSearchView(context);
		searchView.setOnQueryTextListener(this);

		List<String> suggestions = historyProvider.getSuggestions();
		// With no suggestions no adapter is installed.
		if (!CollectionUtils.isNullOrEmpty(suggestions)) {
			searchView.setupSuggestions(suggestions);
		}
		setupVoiceInputClickListener();
		searchView.setOnFocusChangeListener(this);
		
		return searchView;
	}
	
	private void applyPendingQuery() {
		// Read before expanding: setQuery fires onQueryTextChange, which overwrites the stored
		// query.
		String query = searchViewState.query;
		
		if (!searchViewState.expanded) {
			searchView.fixLayout();
		}
		
		// Reopens when the view was expanded or has a non-empty query.
		if (StringUtils.isNotEmpty((CharSequence) query) || searchViewState.expanded) {
			expandAndSetQuery(query);
		}
	}
	
	private void expandAndSetQuery(CharSequence query) {
		MenuItemCompat.expandActionView(menuItem);

		// Passing false only fills the text; nothing is submitted.
		searchView.setQuery(query, false);
		
		if (!searchViewState.focused) {
			searchView.fixLayout();
		}
	}
	
	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		searchViewState.setExpanded(true);
		// Without a listener the expansion is allowed.
		return expandListener == null || expandListener.onMenuItemActionExpand(item);
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		searchViewState.setExpanded(false);
		// Clearing the query keeps a later attach from reopening with old text.
		searchViewState.setQuery(null);
		return expandListener == null || expandListener.onMenuItemActionCollapse(item);
	}

	private void setupVoiceInputClickListener() {
		searchView.setVoiceInputClickListener(this);
	}

	@Override
	public void onActivityResult(int resultCode, Intent data) {
		// RESULT_OK uses the first match, a cancel clears the query, and any other code passes
		// null to setQuery. Requires an attached search view.
		String voiceInput = null;
		if (resultCode == Activity.RESULT_OK) {
			List<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			voiceInput = matches.get(0);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			voiceInput = "";
		}
	
		searchView.setQuery(voiceInput, false);
	}

	@Override
	public void onClick(View v) {
		launchVoiceRecognition();
	}

	private void launchVoiceRecognition() {
		Intent voiceRecognition = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		voiceRecognition.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		voiceInputRequester.startActivityForResult(VOICE_INPUT_REQUEST_CODE_KEY, voiceRecognition, this);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		searchView.fixLayout();
		// Only the stored state is marked collapsed; the menu item itself is not collapsed here.
		searchViewState.setExpanded(false);
		
		// Returning false without a listener leaves the submit to SearchView's default handling.
		return queryListener != null && queryListener.onQueryTextSubmit(query);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Kept so a reattached view can show the same text.
		searchViewState.setQuery(newText);
		
		return queryListener != null && queryListener.onQueryTextChange(newText);
	}
	
	public SearchViewState getSearchViewState() {
		return searchViewState;
	}

	/**
	 * Takes effect on the next attachToMenuItem; the current view is not updated.
	 */
	public void setSearchViewState(SearchViewState searchViewState) {
		this.searchViewState = searchViewState;
	}
	
	/**
	 * Collapses the search view if it's expanded; otherwise
	 * expands it with an empty query.
	 */
	@Override
	public void collapse() {
		// Does nothing before a menu item is attached.
		if (menuItem != null && !clearQueryIfCollapsed()) {
			MenuItemCompat.collapseActionView(menuItem);
		}
	}

	
	/**
	 * Expands the search view with an empty query if it's collapsed.
	 * Does nothing if it's already expanded.
	 * 
	 * @see #collapse()
	 */
	public void expand() {
		if (menuItem != null) {
			clearQueryIfCollapsed();
		} else {
			// store expanded state so that the searchView can be expanded next time menuItem is attached
			searchViewState.setExpanded(true);
		}
	}
	
	/**
	 * Expands the search view with an empty query if it's collapsed.
	 * 
	 * @return <code>true</code> if handled a collapsed action view
	 */
	private boolean clearQueryIfCollapsed() {
		if (!MenuItemCompat.isActionViewExpanded(menuItem)) {
			expandAndSetQuery("");
			return true;
		} else {
			return false;
		}
	}
	
	public void clearSearchFocus() {
		if (menuItem != null) {
			// A non-null menuItem means attachToMenuItem ran, so searchView is set too.
			searchView.clearFocus();
		}
	}
	
	public void setExpandListener(MenuItemCompat.OnActionExpandListener expandListener) {
		this.expandListener = expandListener;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Read by expandAndSetQuery to decide whether to post the layout fix.
		searchViewState.focused = hasFocus;		
	}

	/**
	 * Written as expanded, query, focused; the Parcel constructor must read in that order. query
	 * may be null.
	 */
	public static class SearchViewState implements Parcelable {
		private boolean expanded, focused;
		private String query;

		public SearchViewState() {
			super();
		}

		public SearchViewState(Parcel source) {
			super();
			this.expanded = ParcelUtils.readBoolean(source);
			this.query = source.readString();
			this.focused = ParcelUtils.readBoolean(source);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeBoolean(expanded, dest);
			dest.writeString(query);
			ParcelUtils.writeBoolean(focused, dest);
		}
		
		public static final Parcelable.Creator<SearchViewState> CREATOR = new ClassParcelableCreator<SearchViewState>(SearchViewState.class);

		public void setExpanded(boolean expanded) {
			this.expanded = expanded;
		}

		public void setQuery(CharSequence query) {
			this.query = (query != null) ? query.toString() : null;
		}
	}

	@Override
	public void bindMenuItem(Object menuItem) {
		attachToMenuItem((MenuItem) menuItem);
	}

	@Override
	public void onRestoreInstanceState(Object savedState) {
		// A saved state of another type throws ClassCastException.
		setSearchViewState((SearchViewState) savedState);
	}

	@Override
	public Object onSaveInstanceState() {
		// Returns the live state object, not a copy; later changes show up in it.
		return getSearchViewState();
	}
}
