/*
 * Shows the buy-card screen with a cancel and an OK button, each wired to its own click listener
 * that receives this fragment. The host activity must implement CardFragmentInteractionListener.
 * onAttach stores it, and the static getListener exposes it to code outside the fragment, so the
 * button handlers can reach the activity through the fragment they were given.
 */
package pl.soltenix.wallet.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import pl.soltenix.wallet.ui.R;

import unnamed.BuyCardCancelClickListener;
import unnamed.BuyCardOkClickListener;
import unnamed.CardFragmentInteractionListener;

public class BuyCardFragment extends Fragment {

    private CardFragmentInteractionListener listener;

    public static CardFragmentInteractionListener getListener(BuyCardFragment f) { return f.listener; }

    public static BuyCardFragment newInstance() {
        return new BuyCardFragment();
    }

    public BuyCardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_buy_card, container, false);
        Button cancel = (Button) view.findViewById(R.id.btnBuyCardCancel);
        Button ok = (Button) view.findViewById(R.id.btnBuyCardOk);
        cancel.setOnClickListener(new BuyCardCancelClickListener(this));
        ok.setOnClickListener(new BuyCardOkClickListener(this));
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails at attach time and is rethrown with a message naming the activity, so a
        // host without the interface is reported before any button is pressed.
        try {
            listener = (CardFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CardFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
