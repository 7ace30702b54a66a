/*
 * Extends the support SearchView with a microphone button inflated into its search plate, a search
 * IME action, an optional text appearance and a suggestion dropdown. init looks up the query field
 * and the plate by id and skips each setup if that view is missing. The microphone is meant to
 * show only while the query is empty and voice input is available; the text watcher and setQuery
 * hide it once there is text. Suggestions go through SuggestionAdapter, whose rows carry a button
 * with the SearchView commit icon.
 */
package eu.pelravex.vas.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import eu.pelravex.vas.R;

import java.util.List;

import unnamed.StringUtils;
import unnamed.SuggestionSelectedListener;
import unnamed.SuggestionItemClickListener;
import unnamed.ShowDropdownRunnable;
import unnamed.FillFieldClickListener;
import unnamed.VoiceInputSupport;
import unnamed.ResourceUtils;

/**
 * SearchView with a voice input button and search suggestions.
 */
public class FixedSearchView extends SearchView {
	
	private static final int SEARCH_TEXT_ID = R.id.search_src_text;
	private static final int SEARCH_PLATE_ID = R.id.search_plate;

	private boolean voiceInputEnabled = false;
	private AutoCompleteTextView queryTextView;
	private ImageView voiceInputButton;
	private ViewGroup searchPlate;
	private int commitIconRes;

	public FixedSearchView(Context context) {
		this(context, null);
	}

	public FixedSearchView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.searchViewStyle);
	}

	public FixedSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	private void init(Context context, AttributeSet attrs, int defStyle) {
		// Two attribute sets are read with the same default style: this class's own, for the text
		// appearance, and the SearchView styleable, for the commit and voice icons.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedSearchView, defStyle, 0);
		TypedArray defaultDeclaredAttrs = context.obtainStyledAttributes(attrs, R.styleable.SearchView, defStyle, 0);
		int searchTextAppearance = ta.getResourceId(R.styleable.FixedSearchView_searchTextAppearance, 0);

		// Stays 0 if the theme defines no commit icon, and that 0 is passed as is to every
		// SuggestionAdapter.
		commitIconRes = defaultDeclaredAttrs.getResourceId(R.styleable.SearchView_commitIcon, 0);
		
		setQueryHint(getResources().getString(R.string.search));
		queryTextView = (AutoCompleteTextView) findViewById(SEARCH_TEXT_ID);

		// The field may be missing from the hierarchy. In that case no listeners, IME action or
		// text appearance are applied.
		if (queryTextView != null) {
			queryTextView.addTextChangedListener(new SearchTextWatcher());
			setupItemSelectedListener();
			
			queryTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

			// 0 is the default given to getResourceId, so it means the attribute was not set.
			if (searchTextAppearance != 0)
				ResourceUtils.setTextAppearance(queryTextView, searchTextAppearance);			
		}
		
		searchPlate = (ViewGroup) findViewById(SEARCH_PLATE_ID);
		if (searchPlate != null) {
			setupVoiceInput(defaultDeclaredAttrs);
		}

		ta.recycle();
		defaultDeclaredAttrs.recycle();
	}
	
	private void setupVoiceInput(TypedArray defaultDeclaredAttrs) {
		View.inflate(getContext(), R.layout.vas_search_microphone, searchPlate);
		voiceInputButton = (ImageView) searchPlate.findViewById(R.id.voice_input_button);
		// Checked once here. The text watcher reuses this flag instead of asking again.
		voiceInputEnabled = VoiceInputSupport.isAvailable(getContext());

		if (voiceInputEnabled) {
			// The catch takes any exception raised while resolving the drawable, so init does not
			// fail.
			try {
				voiceInputButton.setImageDrawable(defaultDeclaredAttrs.getDrawable(R.styleable.SearchView_voiceIcon));
			} catch (Exception e) {
				// the voice icon could not be loaded, so the button is hidden
				hideVoiceInputButton();
			}
		} else {
			hideVoiceInputButton();
		}
	}
	
	private void setupItemSelectedListener() {
		queryTextView.setOnItemSelectedListener(new SuggestionSelectedListener(this));
	}
	
	public final void hideVoiceInputButton() {
		// Acts only while isShown() is true, which needs the button and every ancestor to be
		// visible and attached to a window. Otherwise the visibility is left unchanged.
		if ((voiceInputButton != null) && voiceInputButton.isShown()) {
			voiceInputButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces any earlier adapter. It uses queryTextView without a null check, so it needs the
	 * field found in init.
	 */
	public void setupSuggestions(List<String> suggestions) {
		SuggestionAdapter adapter = new SuggestionAdapter(suggestions, getContext(), queryTextView,
				commitIconRes);
		queryTextView.setAdapter(adapter);
		
		queryTextView.setOnItemClickListener(new SuggestionItemClickListener(this));
	}

	public void setVoiceInputClickListener(View.OnClickListener listener) {
		if ((listener != null) && (voiceInputButton != null)) {
			voiceInputButton.setOnClickListener(listener);
		}
	}

	@Override
	public void setQuery(CharSequence query, boolean submit) {
		super.setQuery(query, submit);
		// The text watcher handles typing; this covers queries set in code, hiding the microphone
		// for any non-empty value.
		if (StringUtils.isNotEmpty(query)) {
			hideVoiceInputButton();
		}
	}
	
	/**
	 * Posts a layout fix to the view's message queue.
	 */
	public void fixLayout() {
		// post runs the runnable on the UI thread only after the work currently queued there has
		// finished.
		post(new ShowDropdownRunnable(this));
	}

	public static class SuggestionAdapter extends ArrayAdapter<String> {
		private AutoCompleteTextView queryView;
		private int iconRes;
		
		public SuggestionAdapter(List<String> suggestions, Context context,
				AutoCompleteTextView outerQueryView, int iconRes) {
			super(context, R.layout.vas_historical_search_dropdown_item, android.R.id.text1, suggestions);
			queryView = outerQueryView;
			this.iconRes = iconRes;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			
			ImageView fillSearchButton = (ImageView) v.findViewById(R.id.fill_search_field);
			// Only newly created rows get the icon, since recycled rows already hold it from their
			// first bind.
			if (convertView == null) {
				fillSearchButton.setImageResource(iconRes);
			}
			// recycled views need the listener for their current position
			fillSearchButton.setOnClickListener(new FillFieldClickListener(this,
					position));

			return v;
		}
	}
	
	class SearchTextWatcher implements TextWatcher {

		private SearchTextWatcher() {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Example: clearing the text to "" with voice available shows the button. Text "ab",
			// or empty text with voice unavailable, takes the second branch and hides the button
			// if it is shown.
			if ((s.length() == 0) && (voiceInputButton != null) && voiceInputEnabled) {
				voiceInputButton.setVisibility(View.VISIBLE);
			} else if ((voiceInputButton != null) && voiceInputButton.isShown()) {
				voiceInputButton.setVisibility(View.GONE);
			}
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
