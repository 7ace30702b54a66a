package eu.pelravex.base.mobilebanking.ui.base.tab;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eFragment;
import eu.pelravex.base.utils.Parameter;
import eu.pelravex.mobilebanking.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import unnamed.ErrorLogger;
import unnamed.FormEvent;
import unnamed.StateSaver;
import unnamed.TabPagerAdapter;

/**
 * A base class for implementing a tab UI on a fragment.
 */
public abstract class TabbedWindow extends eFragment implements TabHost.OnTabChangeListener {

    public static final String SAVE_TAB_TAG_KEY = "SAVE_TAB_TAG45353";

    @Parameter(name = SAVE_TAB_TAG_KEY)
    protected String savedTabTag;

    protected TabPagerAdapter fragmentAdapter;

    /**
     * Tag of current tab.
     */
    protected String currentTag;

    TabHost tabHost;

    List<TabHost.TabSpec> tabSpecs = new ArrayList<>();

    private Set<String> tabTags = new LinkedHashSet<String>();

    /**
     * Call to add a tab
     */
    protected void addTab(TabHost.TabSpec ts) {
        // TabHost refuses a tab spec with no content, so every tab gets an empty placeholder view.
        ts.setContent(new EmptyTabContentFactory(getContext()));
        tabHost.addTab(ts);
        // Kept in step with the TabHost so hasTab can check tags without querying it.
        tabSpecs.add(ts);
    }

    public String getFragmentTag(int id) {
        Fragment f = getChildFragmentManager().findFragmentById(id);
        // Null when the child fragment manager holds no fragment with this id.
        return f != null ? f.getTag() : null;
    }

    public String getCurrentTag() {
        return currentTag;
    }

    /**
     * Call in onSetupTabs to set a tag as current.
     *
     * @param currentTag tag of the tab to be selected.
     */
    public void setCurrentTag(String currentTag) {
        // Only takes effect when no saved tab tag is restored, because the saved tag is checked
        // first.
        this.currentTag = currentTag;
    }

    /**
     * Returns an adapter of fragments. Use it in {@link #onSetupTabs} to add
     * fragments to tabs.
     */
    public TabPagerAdapter getFragmentAdapter() {
        return fragmentAdapter;
    }

    /**
     * Returns an indicator view like as in
     * {@link TabHost.TabSpec#setIndicator(CharSequence)}.
     *
     * @param label A label.
     * @return a view of given indicator.
     */
    public View createIndicator(CharSequence label) {
        return createIndicatorView(label, null);
    }

    /**
     * Returns an indicator view with a title and an optional icon. This view
     * contains default tab with title and icon, however you could override
     * it.
     *
     * @param label A label.
     * @param icon  A resource id of the icon, or null.
     * @return a view of given indicator.
     */
    public View createIndicatorView(CharSequence label, Integer icon) {
        // The tab_indicator layout must contain android.R.id.title, android.R.id.icon and
        // R.id.separator. Without an icon, icon and separator keep their visibility from the
        // layout.
        View view = getActivity().getLayoutInflater().inflate(R.layout.tab_indicator, null);
        TextView labelView = (TextView) view.findViewById(android.R.id.title);
        labelView.setText(label);
        if (icon != null) {
            ImageView iconView = (ImageView) view.findViewById(android.R.id.icon);
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.separator).setVisibility(View.VISIBLE);
        }
        return view;
    }

    public TabHost getTabHost() {
        return tabHost;
    }

    /**
     * Order matters: setup() before any addTab, onSetupTabs before restoreState, and the listener
     * last. A tag restored from saved state therefore overrides the one chosen in onSetupTabs.
     */
    private void setupTabs(Bundle savedInstanceState) {
        tabHost = (TabHost) findView(android.R.id.tabhost);

        // clear a list of tabs
        tabSpecs.clear();

        tabHost.setup();

        onSetupTabs(tabHost, getArguments());

        restoreState(savedInstanceState);

        // getCurrentTabTag is null when onSetupTabs added no tab, so a tag to select requires at
        // least one tab.
        if (savedTabTag != null) {
            if (!getTabHost().getCurrentTabTag().equals(savedTabTag)) {
                getTabHost().setCurrentTabByTag(savedTabTag);
            }
        } else if (currentTag != null) {
            if (!getTabHost().getCurrentTabTag().equals(currentTag)) {
                getTabHost().setCurrentTabByTag(currentTag);
            }
            // The listener is not registered yet, so the initial selection is reported by hand.
            onTabChanged(currentTag);
        }

        tabHost.setOnTabChangedListener(this);


    }

    /**
     * tag must not be null; only tabs added through addTab are found.
     */
    public boolean hasTab(String tag) {
        boolean result = false;
        for (int i = 0; i < tabSpecs.size(); ++i) {
            if (tag.equals(tabSpecs.get(i).getTag())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Initiates the given tabHost. Add tabs and fragments to the given tabHost. Add a
     * tab using the method {@link #addTab(TabHost.TabSpec)}.
     * <p>
     * To add fragments an adapter of fragments may be used. Use
     * {@link #getFragmentAdapter()} to add fragments.
     * <p>
     * A tab specification ({@link TabHost.TabSpec}) can be created by
     * {@link android.widget.TabHost#newTabSpec(String)}. Use there {@link #createIndicator(CharSequence)} to set an indicator View.
     * </p>
     * This method is called when the view of this fragment is created.
     *
     * @param tabHost    A tab host to be initialized
     * @param parameters Given arguments when this class is created. It returns the same value like {@link #getArguments()}.
     */
    public abstract void onSetupTabs(TabHost tabHost, Bundle parameters);

    @Override
    protected BasePresenter createPresenter(Bundle parameters) {
        // The tab container itself has no presenter.
        return null;
    }

    /**
     * Back first pops the child fragments' back stack; only when it is empty does the event go to
     * the event listener.
     */
    public void handleBackEvent(FormEvent p1) {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else {
            // nothing to pop in the tabs, pass the event on
            getEventListener().handleEvent(p1);
        }
    }

    @Override
    public void handleEvent(FormEvent p1) {
        switch (p1.getType()) {
            // Type 10 goes through the child back stack; every other type goes to the superclass.
            case 10:
                handleBackEvent(p1);
                break;
            default:
                super.handleEvent(p1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the adapter exists for anything that call runs, and
        // before onCreateView hands it to onSetupTabs.
        fragmentAdapter = new TabPagerAdapter(getChildFragmentManager());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInf) {
        super.onCreateOptionsMenu(menu, menuInf);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(
                R.layout.tabbed_fragment, null);

        setupTabs(savedInstanceState);
        return rootView;
    }


    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                // A failed restore is only logged; the fragment keeps the values set in
                // onSetupTabs.
                StateSaver.restore(this, savedInstanceState, true);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // remember the selected tab so it is saved with the other parameters
        savedTabTag = getTabHost().getCurrentTabTag();
        saveState(outState);

    }

    public void saveState(Bundle outState) {
        try {
            StateSaver.save(this, outState, true);
        } catch (Exception e) {
            // Save failures are reported with code 614 and do not propagate out of
            // onSaveInstanceState.
            ErrorHandler.handle(e, 614);
        }
    }

    // Dummy factory to create empty content of tabs
    public static class EmptyTabContentFactory implements TabHost.TabContentFactory {
        private final Context context;

        public EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            // Zero minimum size keeps the placeholder from reserving space in the tab content
            // area.
            View view = new View(context);
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }
}
