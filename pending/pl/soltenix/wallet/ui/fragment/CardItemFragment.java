/*
 * Lists the cards in a list view, with a long-press context menu for each card. newInstance stores
 * the list in the arguments; onCreate reads it, builds the adapter and loads the menu labels;
 * onCreateView binds the adapter and registers the list for context menus. The menu offers either
 * the on or the off state, depending on whether the card is active, plus a transactions entry.
 * Choosing a state entry refreshes CardManager and passes a card to the host activity through
 * onCardUpdated.
 */
package pl.soltenix.wallet.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import pl.soltenix.wallet.ui.R;

import unnamed.CardData;
import unnamed.CardFragmentInteractionListener;
import unnamed.CardListAdapter;
import unnamed.CardManager;

public class CardItemFragment extends Fragment
        implements AdapterView.OnItemClickListener {

    private static final String TAG = CardItemFragment.class.getSimpleName();
    private static final String LIST_KEY = "card_list";

    /**
     * Menu item ids start at Menu.FIRST, but onContextItemSelected matches the selected item by
     * its title, not by these ids.
     */
    private static final int MENU_STATE_ON = Menu.FIRST;
    private static final int MENU_STATE_OFF = Menu.FIRST + 1;
    private static final int MENU_TRANSACTIONS = Menu.FIRST + 2;
    /**
     * Static, so the labels loaded in onCreate are shared by every instance of this fragment.
     */
    private static String stateOnLabel = "";
    private static String stateOffLabel = "";
    private static String transactionsLabel = "";

    private AbsListView listView;
    private ListAdapter adapter;
    private List<CardData> cards;

    public static CardItemFragment newInstance(List<CardData> cards) {
        CardItemFragment fragment = new CardItemFragment();

        Bundle args = new Bundle();
        // The cast requires the passed list implementation to be Serializable, such as ArrayList;
        // any other list fails here with ClassCastException.
        args.putSerializable(LIST_KEY, (Serializable) cards);
        fragment.setArguments(args);

        return fragment;
    }


/**
 * Host activity, set in onAttach and cleared in onDetach.
 */
CardFragmentInteractionListener listener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (CardFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment.
     */
    public CardItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, cards stays null and the adapter is built with a null list.
        if (getArguments() != null) {
            cards = (List<CardData>) getArguments().getSerializable(LIST_KEY);
        }

        adapter = new CardListAdapter(getActivity(), cards);

        stateOffLabel = getActivity().getResources().getString(R.string.ewallet_card_list_menu_state_off);
        stateOnLabel = getActivity().getResources().getString(R.string.ewallet_card_list_menu_state_on);
        transactionsLabel = getActivity().getResources().getString(R.string.ewallet_card_list_menu_transactions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carditem, container, false);
        listView = (AbsListView) view.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        // Registering the list makes a long press call onCreateContextMenu with the list as the
        // view and an AdapterContextMenuInfo carrying the row position.
        registerForContextMenu(listView);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    /**
     * Sets the text of the list's empty view, if that view is a TextView.
     */
    public void setEmptyText(CharSequence emptyText) {
        View emptyView = listView.getEmptyView();

        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(emptyText);
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if ( v.getId() == android.R.id.list) {
            AdapterView.AdapterContextMenuInfo info =
                    (AdapterView.AdapterContextMenuInfo) menuInfo;
            // The row position indexes cards directly, so the adapter's row order must match the
            // list's order.
            CardData card = cards.get(info.position);

            menu.setHeaderTitle(card.getProductName());
            if (card.isActive())
                menu.add(Menu.NONE, MENU_STATE_OFF, Menu.NONE, stateOffLabel);
            else
                menu.add(Menu.NONE, MENU_STATE_ON,  Menu.NONE, stateOnLabel);
            menu.add(Menu.NONE, MENU_TRANSACTIONS, Menu.NONE, transactionsLabel);

        }

    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The card is later looked up by the adapter's item id, not by the row position, so that
        // id has to be a valid index into cards.
        Long cardId = adapter.getItemId(info.position);

        // Because matching is by title, the transactions entry falls through both branches and
        // only reaches the superclass call.
        if (item.getTitle().equals(stateOnLabel)) {
            CardManager.getInstance(getActivity().getApplicationContext()).refresh();
            listener.onCardUpdated(this.cards.get(cardId.intValue()));
        }
        else if (item.getTitle().equals(stateOffLabel)) {
            CardManager.getInstance(getActivity().getApplicationContext()).refresh();
            listener.onCardUpdated(this.cards.get(cardId.intValue()));
        }
        return super.onContextItemSelected(item);
    }


}//class
