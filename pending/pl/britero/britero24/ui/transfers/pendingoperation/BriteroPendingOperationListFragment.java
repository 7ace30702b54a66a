/*
 * Customizes the shared pending-operation list screen. initWindow restyles the content list and
 * adds a right-aligned subtitle view inside a subtitle bar that is then hidden.
 * openPendingOperation launches a detail window for the tapped transaction. onBuildView works with
 * the presenter from createPresenter. When that presenter reports paging, it rebuilds the bottom
 * paging bar and legend, fills the per-package summary values, and shows or hides the page number
 * and the previous and next controls before refreshing the list.
 */
package pl.britero.britero24.ui.transfers.pendingoperation;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrebex.modules.common.model.PackageSummary;
import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.operation.model.pending.PendingTransaction;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.mobilebanking.ui.transfer.pendingoperation.PendingOperationListFragment;

import pl.britero.britero24.R;

import unnamed.BasePresenter;
import unnamed.PageDescriptorHelper;
import unnamed.ErrorHandler;
import unnamed.ResourceUtils;
import unnamed.AccountTable;
import unnamed.PendingOperationListPresenter;

public class BriteroPendingOperationListFragment extends PendingOperationListFragment {

    @Override
    protected synchronized void initWindow(boolean restarted) throws Exception {
        // The content list and subtitle bar used below are obtained after the base setup has run.
        super.initWindow(restarted);
        // Only clears the default divider here; onBuildView later sets a transparent divider 10
        // pixels high.
        getContentList().setDivider(null);
        // Left, top and right padding come from integer resources, while bottom padding is fixed
        // at zero.
        getContentList().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft), ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
                ResourceUtils.getInteger(getContext(), R.integer.paddingRight), 0);

        // Inflated without a parent, so layout params are supplied explicitly when the item is
        // added to the bar.
        LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleView = (TextView) item.findViewById(R.id.subtitle_bar_item_text);
        subtitleView.setGravity(Gravity.RIGHT);
        getSubtitleBar().addView(item, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The subtitle item is attached but the whole bar is hidden; nothing in this class makes
        // it visible again.
        getSubtitleBar().setVisibility(View.GONE);
    }

    TextView subtitleView;

    @Override
    public BasePresenter createPresenter(Bundle savedState) {
        // onBuildView casts getController() to PendingOperationListPresenter, so this factory and
        // that cast must stay in step.
        return new PendingOperationListPresenter(savedState);
    }

    @Override
    public void openPendingOperation(PendingTransaction item) {
        try {
            // The launcher carries the transaction's object ID under "PARAMETR" and the ordinal of
            // the PENDING_OPERATION object type under "ITEM_TYPE".
            eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(143);
            builder.putParameter("PARAMETR", item.getObjID());
            builder.putParameter("ITEM_TYPE", ObjectType.PENDING_OPERATION.ordinal());
            getController().launch(builder);
        } catch (Exception e) {
            // Failures while building or launching are passed to ErrorHandler with code 100 rather
            // than thrown to the caller.
            ErrorHandler.handle(e, 100);
        }
    }

    @Override
    protected void onBuildView(eBuildMode buildMode) throws Exception {
        super.onBuildView(buildMode);

        Context context = getContext();
        PendingOperationListPresenter presenter = (PendingOperationListPresenter) getController();

        // Without paging, everything up to refreshList is skipped and only the list refresh and
        // divider styling run.
        if (presenter.hasPaging()) {

            PageDescriptor pageDescriptor = presenter.getPageDescriptor();
            LinearLayout bottomBar = (LinearLayout) findView(R.id.simple_list_bottom_control_bar);
            RelativeLayout legendLayout = (RelativeLayout) findView(R.layout.mobilebanking_page_control_bar);
            presenter.getSummaries();
            // When the page control bar lookup finds nothing, both containers are cleared and
            // rebuilt: a fresh page control bar goes into the bottom bar and the
            // pending-operations legend goes into the legend area.
            if (legendLayout == null) {
                bottomBar.removeAllViews();
                getLegendLayout().removeAllViews();
                RelativeLayout buildedView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.mobilebanking_page_control_bar, null);
                LinearLayout legend = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.britero_pending_operations_legend_layout, null);
                getLegendLayout().addView(legend);
                bottomBar.addView(buildedView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                getLegendLayout().setClickable(false);
            }

            AccountTable<PackageSummary> summary = presenter.getSummaries();

            if (summary != null) {
                for (int i = 0; i < summary.size(); i++) {
                    PackageSummary item = summary.get(i);
                    // Each summary is written to the TextView whose resource name equals its
                    // lower-cased object ID, so an ID "ABC" targets the view named "abc".
                    // Summaries with no matching view are skipped.
                    TextView text = (TextView) findView(ResourceUtils.getIdByName(item.getObjID().toLowerCase()));
                    if (text != null) {
                        text.setText(item.getValue());
                    }
                }
            }

            pageText = (TextView) findView(R.id.mobilebanking_page_control_bar_text);
            // The page number needs a descriptor, the helper's approval and at least one list
            // item. If any of these is missing, the whole bottom bar is hidden, not just the text.
            if (pageDescriptor != null && PageDescriptorHelper.shouldShowPageNumber(pageDescriptor) && presenter.getItems().size() > 0) {
                bottomBar.setVisibility(View.VISIBLE);
                pageText.setVisibility(View.VISIBLE);
                String pageNumberText = formatPageNumber(pageDescriptor);
                pageText.setText(pageNumberText);
            } else {
                pageText.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }

            previousButton = (ImageView) findView(R.id.mobilebanking_page_control_bar_left_btn);
            // INVISIBLE rather than GONE keeps the button's space in the bar, so the layout does
            // not shift when there is no previous page.
            if (pageDescriptor != null && PageDescriptorHelper.hasPreviousPage(pageDescriptor)) {
                previousButton.setVisibility(View.VISIBLE);
            } else {
                previousButton.setVisibility(View.INVISIBLE);
            }
            updatePreviousButton();

            nextButton = (ImageView) findView(R.id.mobilebanking_page_control_bar_right_btn);
            if (pageDescriptor != null && PageDescriptorHelper.hasNextPage(pageDescriptor)) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.INVISIBLE);
            }
            updateNextButton();

            // Refreshed only after both buttons have their visibility set for the current page.
            pagingPanel.refresh();
        }

        refreshList();
        // The transparent 10-pixel divider acts as spacing between items on every build, with or
        // without paging.
        getContentList().setDivider(ResourceUtils.getDrawable(getContext(), R.drawable.transparent));
        getContentList().setDividerHeight(10);
    }

    /**
     * Looked up on each call rather than cached, so it always returns the view currently in the
     * layout.
     */
    private LinearLayout getLegendLayout() {
        return (LinearLayout) findView(R.id.simple_list_legend_layout);
    }
}
