/*
 * Builds a collapsible search action view for a menu item and keeps its expanded flag, query text
 * and focus in a parcelable state that survives instance-state save and restore. The constructor
 * registers the handler with a state registry, and for voice results under a string key. After
 * that, execute must receive the menu item: it creates the view, wires every listener back to this
 * object and replays the saved state. Query, expand and collapse events update the state before
 * the optional delegates see them, and the voice button starts speech recognition whose result is
 * written into the query.
 */
package search3;

import app.intent.callers.SafeIntentCaller;
import app.parcel.ParcelCreator;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.android.utils.collection.CollectionUtils;

import eu.pelravex.vas.util.ResourceUtils;

import activityresult.ActivityResultHandler;
import searchview.SuggestionSearchView;
import intents.IntentCaller;
import intents.IntentHandlerFactory;
import text.EditableTexts;

import java.util.List;

public class SearchMenuItemHandler implements IntentHandlerFactory, View.OnClickListener, MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener, StateSaver<SearchMenuItemHandler.SearchMenuState>, View.OnFocusChangeListener, ActivityResultHandler, ValueAction<MenuItem> {
    /**
     * Wraps the caller passed to the constructor; the same string key is used here to register for
     * results and to start recognition.
     */
    private final IntentCaller activityResultHandler;
    private final Context context;
    /**
     * Holds the drawable resource id resolved from the theme, not the attribute id passed in.
     */
    private final int icon;
    private final SuggestionProvider suggestionProvider;
    private final SearchView.OnQueryTextListener queryListener;
    /**
     * Optional listener that can veto expand or collapse; while it is null, both are always
     * allowed.
     */
    private MenuItem.OnActionExpandListener collapseListener;
    private MenuItem menuItem;
    private SuggestionSearchView searchView;
    /**
     * Replaced by onRestoreInstanceState and handed out by onSaveInstanceState, so the listener
     * callbacks below write straight into the saved object.
     */
    private SearchMenuState state = new SearchMenuState();

    public SearchMenuItemHandler(SuggestionProvider suggestionProvider2, Context context2, IntentCaller activityResultHandler2, StateRegistry stateRegistry, SearchView.OnQueryTextListener listener) {
        this(suggestionProvider2, context2, activityResultHandler2, stateRegistry, listener, SearchConstants.getSearchCode());
    }

    public SearchMenuItemHandler(SuggestionProvider suggestionProvider2, Context context2, IntentCaller activityResultHandler2, StateRegistry stateRegistry, SearchView.OnQueryTextListener listener, int iconId) {
        // iconId is a theme attribute, resolved against the context's theme; the
        // one-argument-shorter constructor passes the default from SearchConstants.
        this.icon = ResourceUtils.getThemeResourceId(iconId, context2);
        this.suggestionProvider = suggestionProvider2;
        this.context = context2;
        this.activityResultHandler = new SafeIntentCaller(activityResultHandler2, context2);
        this.queryListener = listener;
        this.activityResultHandler.register("SearchMenuItemHandler.searchViewVoiceInputRequestCode", this);
        // Keyed by class name so the registry can save and restore SearchMenuState through the
        // StateSaver methods.
        stateRegistry.register(getClass().getName(), this);
    }

    private void setQueryText(CharSequence question) {
        // Expanding first fires onMenuItemActionExpand, which marks the state expanded;
        // submit=false means only onQueryTextChange runs, recording the text in state.
        this.menuItem.expandActionView();
        this.searchView.setQuery(question, false);
        // Focus is kept only if the field had it when state was last recorded.
        if (!this.state.focused) {
            this.searchView.clearSearchFocus();
        }
    }

    private SuggestionSearchView createSearchView() {
        this.searchView = new SuggestionSearchView(this.context);
        this.searchView.setOnQueryTextListener(this);
        List<String> suggestions = this.suggestionProvider.getSuggestions();
        // A null or empty list leaves the view without suggestions.
        if (!CollectionUtils.isNullOrEmpty(suggestions)) {
            this.searchView.setupSuggestions(suggestions);
        }
        setupVoiceInput();
        this.searchView.setOnFocusChangeListener(this);
        return this.searchView;
    }

    private void restoreSearchState() {
        String query = this.state.query;
        // Example: saved expanded=false with query "shoes" clears focus, then setQueryText still
        // expands the item and shows "shoes"; expanded=false with no text leaves it collapsed.
        if (!this.state.expanded) {
            this.searchView.clearSearchFocus();
        }
        if (EditableTexts.hasText(query) || this.state.expanded) {
            setQueryText(query);
        }
    }

    private void setupVoiceInput() {
        this.searchView.setVoiceInputClickListener(this);
    }

    // Expands the action view with an empty query when it is collapsed; returns whether it did so.
    private boolean collapseIfExpanded() {
        boolean wasCollapsed = false;
        if (!this.menuItem.isActionViewExpanded()) {
            setQueryText("");
            wasCollapsed = true;
        }
        return wasCollapsed;
    }

    private void startVoiceRecognition() {
        android.content.Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        this.activityResultHandler.call("SearchMenuItemHandler.searchViewVoiceInputRequestCode", intent, this);
    }

    @Override
    public void collapse() {
        // Nothing happens before execute sets menuItem; a collapsed item is expanded with an empty
        // query instead, so collapseActionView runs only when it was already expanded.
        if (this.menuItem != null && !collapseIfExpanded()) {
            this.menuItem.collapseActionView();
        }
    }

    @Override
    public void execute(MenuItem menuItem2) {
        // menuItem and searchView are first set here; setQueryText, handleResultIntent and the
        // query callbacks dereference them.
        this.menuItem = menuItem2;
        menuItem2.setIcon(this.icon);
        menuItem2.setActionView(createSearchView());
        // 10 is SHOW_AS_ACTION_IF_ROOM (2) combined with SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW (8).
        menuItem2.setShowAsAction(10);
        menuItem2.setOnActionExpandListener(this);
        // Runs after the expand listener is attached, so expanding during restore updates state
        // through onMenuItemActionExpand.
        restoreSearchState();
    }

    public void onRestoreInstanceState(SearchMenuState state2) {
        this.state = state2;
    }

    public SearchMenuState onSaveInstanceState() {
        return this.state;
    }

    public void handleResultIntent(int resultCode, android.content.Intent intent) {
        String result = null;
        // -1 is RESULT_OK, and the first recognition result is used; 0 is RESULT_CANCELED, and the
        // query is cleared.
        if (resultCode == -1) {
            result = intent.getStringArrayListExtra("android.speech.extra.RESULTS").get(0);
        } else if (resultCode == 0) {
            result = "";
        }
        // Any other result code passes a null query.
        this.searchView.setQuery(result, false);
    }

    public void onClick(View v) {
        // Dynatrace click instrumentation
        com.dynatrace.android.callback.Callback.onClick_ENTER(v);
        try {
            // Invoked by the view's voice input button, which setupVoiceInput points at this
            // handler.
            startVoiceRecognition();
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    public void onFocusChange(View v, boolean hasFocus) {
        this.state.focused = hasFocus;
    }

    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing forgets the query, so a later restore reopens empty unless new text is typed.
        this.state.setExpanded(false);
        this.state.setQuery((CharSequence) null);
        // Returning true lets the menu item collapse; a listener returning false vetoes it.
        if (this.collapseListener == null || this.collapseListener.onMenuItemActionCollapse(item)) {
            return true;
        }
        return false;
    }

    public boolean onMenuItemActionExpand(MenuItem item) {
        this.state.setExpanded(true);
        if (this.collapseListener == null || this.collapseListener.onMenuItemActionExpand(item)) {
            return true;
        }
        return false;
    }

    public boolean onQueryTextChange(String newText) {
        // Returning false when no delegate handles the change lets SearchView apply its default
        // behaviour.
        this.state.setQuery((CharSequence) newText);
        if (this.queryListener != null && this.queryListener.onQueryTextChange(newText)) {
            return true;
        }
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        this.searchView.clearSearchFocus();
        // Only the flag is reset here; the query stays in state, so a restore after submit still
        // reopens with the submitted text.
        this.state.setExpanded(false);
        if (this.queryListener != null && this.queryListener.onQueryTextSubmit(query)) {
            return true;
        }
        return false;
    }

    /**
     * Parcel order is expanded, query, focused, and the Parcel constructor and writeToParcel must
     * keep the same order.
     */
    protected static class SearchMenuState implements Parcelable {
        public static final android.os.Parcelable.Creator<SearchMenuState> CREATOR = new ParcelCreator<>(SearchMenuState.class);
        private boolean expanded;
        private boolean focused;
        private String query;

        public SearchMenuState() {
        }

        public SearchMenuState(Parcel in) {
            this.expanded = ParcelUtils.readBoolean(in);
            this.query = in.readString();
            this.focused = ParcelUtils.readBoolean(in);
        }

        public int describeContents() {
            return 0;
        }

        public void setQuery(CharSequence charSequence) {
            // Stores a String copy of the text; null stays null.
            this.query = charSequence != null ? charSequence.toString() : null;
        }

        public void setExpanded(boolean expanded2) {
            this.expanded = expanded2;
        }

        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeBoolean(this.expanded, dest);
            dest.writeString(this.query);
            ParcelUtils.writeBoolean(this.focused, dest);
        }
    }
}
