/*
 * Renders one card as a pager page. newInstance packs a serializable card and its page index into
 * the arguments; onCreateView unpacks them and looks up every text and image view. bindCard then
 * fills the views from the card, dims and greys out an inactive card, and attaches the image click
 * listener. Two listeners are held: the inherited one points at the parent fragment, while
 * listener2 is the host activity set in onAttach.
 */
package pl.soltenix.wallet.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import pl.soltenix.wallet.ui.R;

import unnamed.CardData;
import unnamed.CardFragmentInteractionListener;
import unnamed.CardImageClickListener;
import unnamed.CardImages;
import unnamed.CardPlaceholderClickListener;

public class CardFragment extends AbstractCardFragment {

    private static final String CARD_KEY = "hcecard_key";
    private static final String POSITION_KEY = "hcecard_pos";

    private TextView productNameText;
    private TextView panText;
    private TextView expiryText;
    private TextView validThruText;
    private TextView accountNameText;
    private ImageView cardImage;
    private TextView stateText;

    private CardData card;
    private int position;

    /**
     * Public and set only in onAttach, so it stays null until the fragment is attached.
     */
    public CardFragmentInteractionListener listener2;

    public static int getPosition(CardFragment f) { return f.position; }
    public static CardData getCard(CardFragment f) { return f.card; }

    public static CardFragment newInstance(CardData card, int index) {
        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putSerializable(CARD_KEY, card);
        args.putInt(POSITION_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate, so card and position are only set once
        // the view has been created.
        card = (CardData) getArguments().getSerializable(CARD_KEY);
        position = getArguments().getInt(POSITION_KEY);
        View view = inflater.inflate(R.layout.fragment_card_page, container, false);
        cardImage = (ImageView) view.findViewById(R.id.pagerDefaultCardImage);
        productNameText = (TextView) view.findViewById(R.id.pagerDefaultProductName1);
        panText = (TextView) view.findViewById(R.id.pagerPanDisplay);
        expiryText = (TextView) view.findViewById(R.id.pagerExpiryDate);
        validThruText = (TextView) view.findViewById(R.id.pagerValidThru);
        accountNameText = (TextView) view.findViewById(R.id.pagerAccountName);
        stateText = (TextView) view.findViewById(R.id.pagerCardState);
        bindCard();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener2 = (CardFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CardFragmentInteractionListener");
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindCard() {
        // Prints the expiry as a two-digit month, a spaced slash and a two-digit year; a card
        // expiring in month 3 shows "03 / " followed by the last two digits of its year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM / yy");
        // With no card in the arguments, the views keep their layout defaults and the image gets
        // no click listener.
        if (card != null) {
            cardImage.setImageResource(CardImages.getImageResource(card));
            productNameText.setText(card.getProductName());
            // Masks the number, keeping the first six and last four digits: 1234567890123456 shows
            // as "1234  56**  ****  3456". The number must have at least six digits, or the
            // substring calls throw.
            panText.setText(card.getPan().substring(0, 4) + "  " + card.getPan().substring(4, 6) + "**  ****  "
                    + card.getPan().substring(card.getPan().length() - 4, card.getPan().length()));
            expiryText.setText(sdf.format(card.getExpiryDate()));
            accountNameText.setText(card.getAccountName());

            validThruText.setVisibility(View.VISIBLE);
            // Cards whose state is "K" get opaque white text on the number, the valid-thru label
            // and the expiry; other states keep the layout colours.
            if ("K".equals(card.getState())) {
                panText.setTextColor(0xFFFFFFFF);
                validThruText.setTextColor(0xFFFFFFFF);
                expiryText.setTextColor(0xFFFFFFFF);
            }

            // An inactive card gets its texts drawn at 30% opacity and its image drawn through a
            // colour filter.
            if (!card.isActive()) {
                panText.setAlpha(0.3f);
                productNameText.setAlpha(0.3f);
                expiryText.setAlpha(0.3f);
                validThruText.setAlpha(0.3f);
                accountNameText.setAlpha(0.3f);

                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                ColorMatrix matrixA = new ColorMatrix();
                matrixA.setScale(1f, 1f, 1f, 0.3f);
                // postConcat applies the alpha scale after desaturation, so the image is first
                // turned grey and then drawn at 30% opacity, matching the texts.
                matrix.postConcat(matrixA);

                cardImage.setColorFilter(new ColorMatrixColorFilter(matrix));

                stateText.setText(getResources().getString(R.string.ewallet_card_state_off));
            } else {
                stateText.setText(getResources().getString(R.string.ewallet_card_state_on));
            }

            cardImage.setOnClickListener(new CardImageClickListener(this));
        }
    }//bindCard()


    private void showPlaceholder() {
        cardImage.setBackgroundResource(R.drawable.britero_card_profile_white);
        productNameText.setText("");
        panText.setText("");
        expiryText.setText("");
        validThruText.setVisibility(View.INVISIBLE);
        accountNameText.setText("");

        cardImage.setOnClickListener(new CardPlaceholderClickListener(this));
    }
}//class
