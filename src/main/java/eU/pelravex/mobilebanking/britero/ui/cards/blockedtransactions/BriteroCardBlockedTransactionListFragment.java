/*
 * Lists blocked transactions for one card. createPresenter reads the card key and kind from the
 * bundle. The presenter serves as both model and fragment params. onFragmentReady adds a subtitle
 * bar to the header, and onBuild later sets the title, the list padding and the subtitle text from
 * the card's display text.
 */
package eu.pelravex.mobilebanking.britero.ui.cards.blockedtransactions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.modules.cards.model.CardKind;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.ui.cards.CardBlockedTransactionListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.CardBlockedPresenter;
import unnamed.FragmentParams;
import unnamed.ResourceUtils;

public class BriteroCardBlockedTransactionListFragment extends CardBlockedTransactionListFragment {
    /**
     * Set in onFragmentReady; onBuild writes to it only when card info with display text exists.
     */
    TextView subtitleView;

    @Override
    public FragmentParams getFragmentParams() {
        return getBlockedParams();
    }

    public CardBlockedPresenter getBlockedParams() {
        return (CardBlockedPresenter) getModel();
    }

    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        // Bundle.getString returns null when the key is absent, so a missing key reaches the
        // presenter as null.
        String cardKey = bundle.getString("PARAMETR");
        // Throws ClassCastException if the value stored under CARD_TYPE is not a CardKind; a
        // missing value passes null.
        final CardKind cardKind = (CardKind) bundle.get("CARD_TYPE");
        return new CardBlockedPresenter(cardKey, cardKind, bundle);
    }

    @Override
    public void onBuild(eBuildMode buildMode) throws Exception {
        super.onBuild(buildMode);
        setTitleRes(R.string.CRDCARD_BLOCKED_TRANSACTION_LIST_FORM_TITLE);
        // Padding is applied again on every build, from the four resource values.
        getListView().setPadding(ResourceUtils.getIntValue(getContext(), R.integer.paddingLeft), ResourceUtils.getIntValue(getContext(), R.integer.paddingTop),
                ResourceUtils.getIntValue(getContext(), R.integer.paddingRight), ResourceUtils.getIntValue(getContext(), R.integer.paddingBottom));
        // Missing card info or empty display text leaves the subtitle as it was.
        if (getBlockedParams().getCardInfo() != null && !TextUtils.isEmpty(getBlockedParams().getCardInfo().getDisplayText())) {
            subtitleView.setText(getBlockedParams().getCardInfo().getDisplayText());
        }
    }

    @Override
    protected synchronized void onFragmentReady(boolean firstInvocation) throws Exception {
        super.onFragmentReady(firstInvocation);
        LinearLayout topTextLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleView = (TextView) topTextLayout.findViewById(R.id.subtitle_bar_item_text);
        subtitleView.setGravity(Gravity.LEFT);
        getHeaderContainer().addView(topTextLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
