/*
 * Hosts a swipeable pager of card pages followed by one extra add-card page, plus a wave image, an
 * info text and an NFC button that reflect the selected page. newInstance stores the cards and the
 * start page. onCreateView wires the pager, the indicator and the NFC button, then setupPager
 * installs the adapter and jumps to the start page. updateWave recomputes the wave area for a
 * given page, and an NFC state broadcast receiver is registered for the fragment's lifetime.
 */
package pl.soltenix.wallet.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import pl.soltenix.wallet.ui.R;
import pl.soltenix.wallet.ui.view.ViewPagerIndicator;

import unnamed.CardData;
import unnamed.CardPageTransformer;
import unnamed.NfcButtonClickListener;
import unnamed.NfcStateReceiver;
import unnamed.PageChangeListener2;

public class CardPagerFragment extends Fragment implements AbstractCardFragment.CardClickListener  {

    private static final String TAG = CardPagerFragment.class.getSimpleName();

    private static final String CARD_LIST_KEY = "card_list";
    private static final String ITEM_KEY = "current_item";

    private List<CardData> cards;
    private int currentItem;

    private ViewPager pager;
    private ImageView waveImage;
    private TextView waveInfoText;
    private Button nfcButton;

    /**
     * Static accessors give code outside the fragment the pager and a way to redraw the wave area
     * for a given page.
     */
    public static ViewPager getPager(CardPagerFragment f) { return f.pager; }
    public static void setPage(CardPagerFragment f, int page) { f.updateWave(page); }

    public static CardPagerFragment newInstance(List<CardData> cards, int currentItem) {
        CardPagerFragment fragment = new CardPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable(CARD_LIST_KEY, (Serializable) cards);
        args.putInt(ITEM_KEY, currentItem);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls form a pair and must move
        // together, or the receiver is left registered or unregistered twice.
        getActivity().registerReceiver(nfcReceiver, new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(nfcReceiver);
    }

    public CardPagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cards = (List<CardData>) getArguments().getSerializable(CARD_LIST_KEY);
            currentItem = getArguments().getInt(ITEM_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_pager, container, false);
        waveImage = (ImageView) view.findViewById(R.id.pagerWave);
        waveInfoText = (TextView) view.findViewById(R.id.pagerWaveInfo);
        nfcButton = (Button) view.findViewById(R.id.pagerNfcOn);
        nfcButton.setOnClickListener(new NfcButtonClickListener(this));
        ViewPagerIndicator indicator =
                (ViewPagerIndicator) view.findViewById(R.id.vpCardIndicator);
        pager = (ViewPager) view.findViewById(R.id.vpCardPager);
        pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.viewpager_margin));
        pager.setPageTransformer(true, new CardPageTransformer(getActivity()));
        // Keeps two pages on each side alive, so neighbouring card fragments are not rebuilt on
        // every swipe.
        pager.setOffscreenPageLimit(2);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new PageChangeListener2(this));

        setupPager();
        return view;
    }

    private final BroadcastReceiver nfcReceiver = new NfcStateReceiver(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the request and result codes and redraws the wave area for currentItem, the
        // start page taken from the arguments.
        updateWave(currentItem);
    }

    private void setupPager() {
        // Requires cards to be non-null, because getCount and updateWave both call cards.size().
        CardPagerAdapter pagerAdapter = new CardPagerAdapter(getChildFragmentManager(), cards);
        pager.setAdapter(pagerAdapter);
        updateWave(currentItem);
        pager.setCurrentItem(currentItem);
        pagerAdapter.notifyDataSetChanged();
        pager.invalidate();
    }

    private void updateWave(int itemPos) {
        // Stops any running animation first, so the previous page's wave does not keep playing
        // after its image is replaced or hidden.
        Drawable bg = waveImage.getBackground();
        if (bg instanceof AnimationDrawable) {
            ((AnimationDrawable)bg).stop();
        }
        // The add page sits at index cards.size(): with three cards, pages 0 to 2 are cards and
        // page 3 is the add page. That page, like an empty list, hides the whole wave area.
        boolean isAddPage = (itemPos == cards.size());
        if (cards.size() == 0 || isAddPage) {
            waveImage.setVisibility(View.INVISIBLE);
            waveInfoText.setVisibility(View.INVISIBLE);
            nfcButton.setVisibility(View.GONE);
        } else {
            waveImage.setVisibility(View.VISIBLE);
            // For an active card with NFC off, the static image and the NFC button are shown; with
            // NFC on, the animation starts and the info text is shown. An inactive card gets the
            // static image and neither.
            if (cards.get(itemPos).isActive()) {
                if (!isNfcEnabled()) {
                    waveImage.setBackgroundResource(R.drawable.paywave_0);
                    waveInfoText.setVisibility(View.INVISIBLE);
                    nfcButton.setVisibility(View.VISIBLE);
                } else {
                    waveImage.setBackgroundResource(R.drawable.paywave_animation);
                    bg = waveImage.getBackground();
                    ((AnimationDrawable)bg).start();
                    waveInfoText.setVisibility(View.VISIBLE);
                    nfcButton.setVisibility(View.GONE);
                }
            } else {
                waveImage.setBackgroundResource(R.drawable.paywave_0);
                waveInfoText.setVisibility(View.INVISIBLE);
                nfcButton.setVisibility(View.GONE);
            }
        }
    }

    private boolean isNfcEnabled() {
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(getActivity());
        // A device with no NFC adapter counts as disabled.
        return !(nfc == null || !nfc.isEnabled());
    }

    @Override
    public boolean selectCard(int position) {
        // Returns true only when the pager actually moved; selecting the page already shown does
        // nothing and returns false.
        if (position != pager.getCurrentItem()) {
            pager.setCurrentItem(position);
            return true;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Makes the pager re-read getCount, so a shared list that grew or shrank while the
        // fragment was paused gets the right number of pages.
        pager.getAdapter().notifyDataSetChanged();
    }


    static class CardPagerAdapter extends FragmentStatePagerAdapter {

        List<CardData> cards;

        public CardPagerAdapter(FragmentManager fm, List<CardData> data) {
            super(fm);
            this.cards = data;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            androidx.fragment.app.Fragment frag;
            if (position == cards.size())
                frag = AddCardFragment.newInstance(position);
            else
                frag = CardFragment.newInstance(cards.get(position), position);

            return frag;
        }

        @Override
        public int getCount() {
            // One page more than there are cards, for the trailing add page; an empty list still
            // yields that single page.
            return cards.size() + 1;
        }

    }


}
