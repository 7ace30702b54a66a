/*
 * Lets the user pick which identifier of one defined payer to use: its NIP or its other
 * identifier. createItems always builds exactly two rows. Clicking a row builds a Payer from the
 * payer's id and names plus the row's type, type name and number. That Payer is set as the result
 * under CHOSEN_PAYER_KEY with code -1. The adapter is made in onCreate and the layout inflated in
 * onCreateView. Views are injected and the list filled in onActivityCreated, in that order.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.identifiertype;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.DividerDecoration;
import unnamed.DefinedPayer;
import unnamed.FinderAdapter;
import unnamed.ItemClickListener2;
import unnamed.IdentifierType;
import unnamed.IdentifierTypeRow;
import unnamed.ListItem;
import unnamed.Payer;
import unnamed.ResourceStrings;

public class IdentifierTypeForm extends SimpleWindow implements ItemClickListener2<IdentifierType> {
    public static final String DEFINED_PAYER_KEY = "DEFINED_PAYER";
    public static final String ID_TYPES_LIST_KEY = "ID_TYPES_LIST";
    public static final String ID_TYPES_NAMES_LIST_KEY = "ID_TYPES_NAMES_LIST";
    /**
     * The caller reads the chosen Payer from the result intent under this extra key.
     */
    public static final String CHOSEN_PAYER_KEY = "CHOSEN_PAYER_WITH_IDENTIFIER_TYPE";
    @SaveState(name = DEFINED_PAYER_KEY)
    @Parameter(name = DEFINED_PAYER_KEY)
    private DefinedPayer definedPayer;
    @SaveState(name = ID_TYPES_LIST_KEY)
    @Parameter(name = ID_TYPES_LIST_KEY)
    private ArrayList<String> idTypeList;
    @SaveState(name = ID_TYPES_NAMES_LIST_KEY)
    @Parameter(name = ID_TYPES_NAMES_LIST_KEY)
    private ArrayList<String> idTypeNameList;
    @InjectView(R.id.list)
    private RecyclerView recyclerView;
    /**
     * Created in onCreate and filled in onActivityCreated, so it is empty until the activity
     * exists.
     */
    protected FinderAdapter adapter;

    public IdentifierTypeForm() {
    }

    public static Fragment newInstance(DefinedPayer definedPayer, ArrayList<String> idTypeList, ArrayList<String> idTypeNameList) {
        IdentifierTypeForm fragment = new IdentifierTypeForm();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEFINED_PAYER_KEY, definedPayer);
        bundle.putSerializable(ID_TYPES_LIST_KEY, idTypeList);
        bundle.putSerializable(ID_TYPES_NAMES_LIST_KEY, idTypeNameList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent means the container's layout params are not applied to the
        // inflated root.
        return inflater.inflate(R.layout.identifier_type_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before onActivityCreated attaches it to the list.
        adapter = new FinderAdapter();
        setTitleRes(R.string.SELVERIA_IDTYPE_WINDOW_TITLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recyclerView stays null until this injection runs, so it must come before any use of the
        // list.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
        recyclerView.setAdapter(adapter);
        // The rows are rebuilt from definedPayer each time the activity is created.
        adapter.setItems(createItems());
    }

    public List<ListItem> createItems() {
        ArrayList<IdentifierType> idTypes = new ArrayList<IdentifierType>();
        // The NIP row gets a fixed name from resources rather than one looked up in the id-type
        // lists.
        idTypes.add(new IdentifierType(definedPayer.getNipType(), ResourceStrings.getInstance().getString(R.string.SELVERIA_NIP), definedPayer.getNip()));
        // The second row's display name comes from findIdTypeName and is null when the payer's
        // type is not in idTypeList.
        idTypes.add(new IdentifierType(definedPayer.getIdentifierType(), findIdTypeName(definedPayer.getIdentifierType()), definedPayer.getIdentifierNumber()));
        ArrayList<ListItem> items = new ArrayList<ListItem>();
        for (IdentifierType idType : idTypes) {
            items.add(new IdentifierTypeRow(idType, this));
        }
        return items;
    }

    @Override
    public void onItemClick(IdentifierType idType) {
        setResult2(-1, createChosenPayerIntent(idType));
    }

    private Intent createChosenPayerIntent(IdentifierType idType) {
        Intent intent = new Intent();
        Payer payer = new Payer();
        // Id, short name and name always come from the defined payer; type, type name and number
        // come from the clicked row.
        payer.setValues(definedPayer.getId(), definedPayer.getShortName(), definedPayer.getName(), idType.getType(), idType.getTypeName(), idType.getNumber());
        intent.putExtra(CHOSEN_PAYER_KEY, payer);
        return intent;
    }

    private String findIdTypeName(String idType) {
        // The two lists are read in parallel, with the name at the same index as its id. For
        // example, ids [A, B] with names [Alpha, Beta] and idType B give Beta. A null idType never
        // matches and gives null.
        for (int i = 0; i < idTypeList.size(); i++) {
            if (idTypeList.get(i).equals(idType)) {
                return idTypeNameList.get(i);
            }
        }
        return null;
    }

}
