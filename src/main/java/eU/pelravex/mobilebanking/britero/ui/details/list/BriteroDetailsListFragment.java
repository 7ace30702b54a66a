/*
 * Shows generic details as a list under an optional subtitle bar, with the title and subtitle
 * taken from a DetailsPresenter.
 */
package eu.pelravex.mobilebanking.britero.ui.details.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.genericdetails.eGenericDetailsFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.DetailsPresenter;
import unnamed.ResourceUtils;

public class BriteroDetailsListFragment extends eGenericDetailsFragment {
    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        return new DetailsPresenter(bundle);
    }

    @Override
    protected synchronized void onFragmentReady(boolean fragmentReady) throws Exception {
        super.onFragmentReady(fragmentReady);
        // The subtitle bar is inflated and added to the header in a hidden state, and onBuild
        // shows it only when the presenter has a subtitle. Each call adds another bar.
        LinearLayout subtitleLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleView = (TextView) subtitleLayout.findViewById(R.id.subtitle_bar_item_text);
        subtitleView.setGravity(Gravity.LEFT);
        getHeaderContainer().addView(subtitleLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        getHeaderContainer().setVisibility(View.GONE);
    }

    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
        super.onBuild(buildMode);
        getListView().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft), ResourceUtils.getInteger(getContext(), R.integer.paddingTop)
                , ResourceUtils.getInteger(getContext(), R.integer.paddingRight), ResourceUtils.getInteger(getContext(), R.integer.paddingBottom));
        // The divider height is set in pixels.
        getListView().setDividerHeight(1);
        
        // A null or empty subtitle leaves the header hidden. This step reads subtitleView, which
        // onFragmentReady assigns.
        if (!TextUtils.isEmpty(getPresenter().getSubtitle())) {
            subtitleView.setText(getPresenter().getSubtitle());
            getHeaderContainer().setVisibility(View.VISIBLE);
        }
        setTitle(getPresenter().getTitle());
    }

    /**
     * Assigned in onFragmentReady and written in onBuild.
     */
    TextView subtitleView;
}
