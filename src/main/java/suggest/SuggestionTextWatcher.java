package suggest;

import android.text.Editable;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.text.EmptyTextWatcher;

import java.util.List;

import com.dorrebex.android.toolkit.view.MainThreadDispatcherKt;

import operation.binding.Loader;
import operation.binding.ResultListener;

/**
 * Class loading suggestions for the typed text.
 * 
 */
public class SuggestionTextWatcher<Suggestion> extends EmptyTextWatcher implements ResultListener<SuggestionResult<Suggestion>>
{
	private boolean enabled = true;
	private SuggestionPolicy policy;
	/**
	 * Holds the query of the last displayed result. It stays null until the first display, so the
	 * first non-null query always passes the check.
	 */
	private String lastQuery;
	private ValueAction<? super List<? extends Suggestion>> resultConsumer;
	private Loader<? extends SuggestionResult<Suggestion>, ? super String> suggester;
	private TextView textView;
	private EventFilter<? super TextView> eventHandler;

	/**
	 * 
	 * @param policy
	 *            policy defining which changes on the text field triggers loading of the suggestions
	 * @param resultConsumer
	 *            consumer for the list of loaded suggestions
	 * @param textView
	 *            the text field on which the listener should be attached
	 * @param suggester
	 *            Loader which loads the suggestions for the given input string
	 * @param eventHandler
	 *            filters whether the loaded suggestions should be displayed for the given view
	 */
	public <TV extends TextView> SuggestionTextWatcher(SuggestionPolicy policy, ValueAction<? super List<? extends Suggestion>> resultConsumer,
			TV textView, Loader<? extends SuggestionResult<Suggestion>, ? super String> suggester, EventFilter<? super TextView> eventHandler)
	{
		super();
		this.policy = policy;
		this.resultConsumer = resultConsumer;
		this.suggester = suggester;
		this.eventHandler = eventHandler;
		// Checked before registering, because the watcher cannot work without a view to listen to.
		if (textView == null)
		{
			throw new IllegalArgumentException("TextView cannot be null!");
		}
		this.textView = textView;
		// Registration happens here, so merely constructing the watcher starts loading on edits.
		textView.addTextChangedListener(this);
	}

	/**
	 * Posts the result for display if the query differs from the last displayed one or the policy forces an update.
	 * 
	 * @param result
	 * @param query
	 */
	private void handleResult(List<? extends Suggestion> result, String query)
	{
		// Results without a query are dropped entirely, whatever the policy says.
		if (query != null)
		{
			// Unless the policy forces an update, a result for the currently displayed query is
			// skipped. lastQuery changes only when a posted display runs, so two results for "ab"
			// arriving before that run can both be shown.
			if (policy.isForceUpdate() || !query.equals(lastQuery))
			{
				postSuggestions(query, result);
			}
		}
	}

	/**
	 * Checks with the policy whether the query should be processed.
	 * 
	 * @param query
	 * @return true if suggestions should be loaded for the query
	 */
	private boolean isValid(String query)
	{
		return policy.accepts(query);
	}

	/**
	 * Displays the suggestions if the event filter accepts the text field
	 * 
	 * @param query
	 * @param suggestions
	 */
	private void displayIfVisible(String query, List suggestions)
	{

		// A result the filter rejects leaves lastQuery unchanged, so a later result for the same
		// query can still be displayed.
		if (eventHandler.accepts(textView))
		{
			applySuggestions(query, suggestions);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorrebex.android.toolkit.text.EmptyTextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s)
	{
		// Text set from code also arrives here, which starts a load just as typing does.
		String query = s.toString();
		onQueryChanged(query);
	}

	@Override
	public void onResult(SuggestionResult<Suggestion> result)
	{
		handleResult(result.getSuggestions(), result.getQuery());
	}

	protected void postSuggestions(final String query, final List<? extends Suggestion> suggestions)
	{
		// Display is deferred to the dispatcher instead of running inside onResult.
		MainThreadDispatcherKt.runOnMainThread(new Runnable()
		{
			@Override
			public void run()
			{
				displayIfVisible(query, suggestions);
			}
		});
	}

	/**
	 * Performs the logic when the query is detected to be changed.
	 * 
	 * @param candidate
	 */
	protected void onQueryChanged(String candidate)
	{
		if (!enabled)
		{
			return;
		}
		// The policy checks the normalized text, and that same normalized string is what the
		// loader receives.
		String query = policy.normalize(candidate);
		if (isValid(query))
		{
			suggester.load(this, query);
		}
	}

	/**
	 * Remembers the query and passes the suggestions to the result consumer
	 * @param query
	 * @param suggestions
	 * 
	 */
	protected void applySuggestions(String query, List<? extends Suggestion> suggestions)
	{
		lastQuery = query;
		// A null list still counts as displayed, but the consumer keeps its previous suggestions.
		if (suggestions != null)
		{
			resultConsumer.execute(suggestions);
		}
	}
}
