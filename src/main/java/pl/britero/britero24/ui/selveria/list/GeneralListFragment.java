/*
 * Shows a searchable list of FormSymbolItem entries in a window and returns the one tapped.
 * newInstance packs the items, the title and a Param into arguments, which the annotated fields
 * read. onActivityCreated wires the recycler to a FinderAdapter and fills it with one list item
 * per entry, each reporting clicks back to this fragment. It then attaches a SearchTextWatcher,
 * which can reach the adapter through getAdapter. A click wraps the item with the Param into a
 * GeneralListDataResult and sets it as the OK result.
 */
package pl.britero.britero24.ui.selveria.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.AdapterItem;
import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.FormSymbolItem;
import unnamed.FormSymbolListItem;
import unnamed.ItemClickListener2;
import unnamed.SearchTextWatcher;

public class GeneralListFragment extends SimpleWindow implements ItemClickListener2<FormSymbolItem> {

    public final static String OBJECTS_LIST_BUNDLE_TAG = "OBJECTS_LIST_BUNDLE_TAG";
    public static final String WINDOW_TITLE_BUNDLE_TAG = "WINDOW_TITLE_BUNDLE_TAG";
    public static final String WINDOW_RESULT_BUNDLE_TAG = "WINDOW_RESULT_BUNDLE_TAG";
    /**
     * This key is private, so the Param can only be supplied through newInstance.
     */
    private static final String WINDOW_PARAMETER = "WINDOW_PARAMETER";

    /**
     * Created in onActivityCreated; getAdapter returns null before that point.
     */
    private FinderAdapter adapter;
    private TextWatcher textWatcher;

    @Parameter(name = OBJECTS_LIST_BUNDLE_TAG)
    private ArrayList<FormSymbolItem> listItems;

    @Parameter(name = WINDOW_TITLE_BUNDLE_TAG)
    private String windowTitle;

    @Parameter(name = WINDOW_PARAMETER)
    private GeneralListDataResult.Param parameter;

    @InjectView(R.id.search_view)
    private EditText searchView;

    @InjectView(R.id.city_recycler)
    private RecyclerView cityRecycler;

    public GeneralListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tax_city_list_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setTitle(windowTitle);
        // The adapter is created before the text watcher, so getAdapter already returns it by the
        // time the watcher exists.
        adapter = new FinderAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        cityRecycler.setLayoutManager(linearLayoutManager);
        cityRecycler.addItemDecoration(new DividerDecoration(getActivity()));
        cityRecycler.setAdapter(adapter);
        // Each item gets this fragment as its click listener, which is how taps reach onItemClick.
        adapter.setItems(buildItems());
        textWatcher = createTextWatcher();
        searchView.addTextChangedListener(textWatcher);
        cityRecycler.requestFocus();
    }

    public static GeneralListFragment newInstance(String title, ArrayList<FormSymbolItem> list, GeneralListDataResult.Param param) {
        GeneralListFragment generalListFragment = new GeneralListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GeneralListFragment.OBJECTS_LIST_BUNDLE_TAG, list);
        bundle.putString(GeneralListFragment.WINDOW_TITLE_BUNDLE_TAG, title);
        bundle.putSerializable(GeneralListFragment.WINDOW_PARAMETER, param);
        generalListFragment.setArguments(bundle);
        return generalListFragment;
    }

    private List<AdapterItem> buildItems() {
        List<AdapterItem> result = new ArrayList<>();
        // A null item list makes this for-each loop throw a NullPointerException, so newInstance
        // must be given a list; an empty list gives an empty view.
        for (FormSymbolItem item : listItems) {
            result.add(new FormSymbolListItem(item, this));
        }
        return result;
    }

    @Override
    public void onItemClick(FormSymbolItem item) {
        // The Param from the arguments travels with the item so the caller can tell which list the
        // choice came from; if none was given, it is null.
        final GeneralListDataResult result = new GeneralListDataResult(item, parameter);
        Intent intent = new Intent();
        intent.putExtra(WINDOW_RESULT_BUNDLE_TAG, result);
        setResult2(Activity.RESULT_OK, intent);
    }

    @NonNull
    private TextWatcher createTextWatcher() {
        return new SearchTextWatcher(this);
    }

    /**
     * Static access point to the adapter for the search watcher built with this fragment.
     */
    public static FinderAdapter getAdapter(GeneralListFragment fragment) {
        return fragment.adapter;
    }

}
