/*
 * Bundles what one app context needs on screen: the wrapped context, a name, shop settings, a
 * navigator, an action target, localized strings, view state and a list of search suggestions. One
 * object serves as strings provider, search callback, context provider and action source. Most
 * members are plain getters over values fixed at construction. Only the suggestion list changes
 * afterwards, growing through onQueryChanged.
 */
package eu.pelravex.vas.context;

import android.util.SparseIntArray;

import app.state.ViewState;
import eu.pelravex.vas.action2.ActionSource;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.strings.LocalizedStrings;
import eu.pelravex.vas.strings.PluralStrings;
import eu.pelravex.vas.strings.StringsProvider;
import search3.SearchCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ContextData implements StringsProvider, SearchCallbacks,
		ContextProvider2, ActionSource
{
	private List<String> names;
	private String name;
	private ParcelableTarget handler;
	private AppContext context;
	private ShopSettings settings;
	private ViewState tracker;
	private final LocalizedStrings intArray;
	private ScreenNavigator options;

	/**
	 * Falls back to ShopSettings.createDefault(), so a holder built this way gets default
	 * settings.
	 */
	public ContextData( AppContext context, String name,
			ScreenNavigator options, ParcelableTarget action,
			SparseIntArray localized )
	{
		this( context, name, ShopSettings.createDefault(), options, action,
				localized );
	}

	/**
	 * Passes no AppContext and no action target, so getAppContext and getAction return null for
	 * this holder.
	 */
	public static ContextData createWithName( String name,
			ScreenNavigator options, SparseIntArray localized )
	{
		return new ContextData( null, name, options, null, localized );
	}

	public static ContextData createWithContext( AppContext context,
			ScreenNavigator options, SparseIntArray localized )
	{
		return new ContextData( context, null, options, null, localized );
	}

	public ContextData( AppContext context, String name,
			ShopSettings settings, ScreenNavigator options,
			ParcelableTarget action, SparseIntArray localized )
	{
		this.handler = action;
		// A null context stays null instead of being wrapped, and ContextManager relies on that
		// null to store the holder as its root.
		if( context != null )
		{
			this.context = new SimpleContext( context );
		}
		this.settings = settings;
		this.options = options;
		this.names = new ArrayList<String>();
		this.name = name;
		this.intArray = new LocalizedStrings( localized );
		this.tracker = new ViewState();
	}

	/**
	 * Records each distinct query once, in first-seen order; a repeated query leaves the list
	 * unchanged.
	 */
	@Override
	public void onQueryChanged( String name )
	{
		if( names != null && !names.contains( name ) )
			names.add( name );
	}

	/**
	 * Returns the live field rather than a copy, so callers see queries added later.
	 */
	@Override
	public List<String> getSuggestions()
	{
		return names;
	}

	public String getName()
	{
		return name;
	}

	public String getContextId()
	{
		return ContextUtils.lastCodeOf( context );
	}

	public ShopSettings getSettings()
	{
		return settings;
	}

	@Override
	public AppContext getAppContext()
	{
		return context;
	}

	@Override
	public ParcelableTarget getAction()
	{
		return handler;
	}

	@Override
	public PluralStrings strings()
	{
		return intArray;
	}

	public ViewState getTracker()
	{
		return tracker;
	}

	public ScreenNavigator getOptions()
	{
		return options;
	}
}
