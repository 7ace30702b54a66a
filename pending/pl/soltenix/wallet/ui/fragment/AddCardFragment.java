/*
 * Shows the extra pager page that follows the last card. newInstance stores the page index in the
 * arguments, onCreate reads it back, and onCreateView inflates the page and hands the fragment
 * itself to the click listener on its image.
 */
package pl.soltenix.wallet.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pl.soltenix.wallet.ui.R;

import unnamed.AddCardClickListener;

public class AddCardFragment extends AbstractCardFragment {

    private static final String CARD_POS_KEY = "card_pos";

    private int position;

    public AddCardFragment() {
    }

    /**
     * Static accessor that exposes the page index to code outside the fragment.
     */
    public static int getPosition(AddCardFragment f) { return f.position; }

    public static AddCardFragment newInstance(int index) {
        AddCardFragment fragment = new AddCardFragment();
        Bundle args = new Bundle();
        args.putInt(CARD_POS_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance; a fragment built with the bare constructor has
        // none, and this call fails.
        position = getArguments().getInt(CARD_POS_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_card_page, container, false);
        ImageView addCardImage = (ImageView) view.findViewById(R.id.addCardImage);
        addCardImage.setOnClickListener(new AddCardClickListener(this));
        return view;
    }
}
