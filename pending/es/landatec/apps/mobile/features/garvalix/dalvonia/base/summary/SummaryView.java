package es.landatec.apps.mobile.features.garvalix.dalvonia.base.summary;

import app.adapter2.ItemAdapter;

import model.SummaryItem;
import app.resids.LayoutIds;
import app.resids.ResourceIds;
import presenter.DebouncedClickPresenter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.button.DebouncingButton;

import es.landatec.apps.mobile.android.views.ShareButtonsView;

/**
 * View holder for the summary screen. It holds a one-item header list, share buttons and four
 * option targets. The option targets are routed through onOptionClick by view id.
 */
public class SummaryView extends DebouncedClickPresenter<SummaryView.Listener> {

    private Context context;

    protected DebouncingButton primaryButton;
    protected DebouncingButton secondaryButton;

    protected View optionOne;
    protected View optionTwo;

    protected ShareButtonsView shareButtons;

    protected ConstraintLayout footerLayout;
    protected ConstraintLayout contentLayout;
    protected ConstraintLayout actionsLayout;

    //Summary item
    private ItemAdapter adapter;
    protected RecyclerView recyclerView;

    public SummaryView(Context context, Listener listener) {
        super(listener);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.summary;
    }

    @Override
    public void onViewReady(View view) {
        // Primary button requests closing
        primaryButton.setOnClickListener(SummaryView.this::onCloseClick);
        // Secondary button requests continuing
        secondaryButton.setOnClickListener(SummaryView.this::onContinueClick);

        // Instance a new adapter for the recycler view
        adapter = new ItemAdapter();
        // Vertical and not reversed, so the header item is shown at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Set the adapter on the recycler view
        recyclerView.setAdapter(adapter);

        // Replaces the previous secondary button listener
        secondaryButton.setOnClickListener(SummaryView.this::onRetryClick);

        // Set social share listeners
        shareButtons.setItems(adapter.getItems());
        shareButtons.setListener(new ShareButtonsView.ShareListener() {
            @Override
            public void onEmailRequested(String email, Boolean toYou) {
                SummaryView.this.listener.onShareSent(email, toYou);
            }

            @Override
            public void onCopyRequested(String feedback) {
                SummaryView.this.listener.onFeedbackSubmitted(feedback);
            }

            @Override
            public void onShareRequested() {
                SummaryView.this.listener.onShareDismissed();
            }
        });

        // Set listener for extra actions
        super.setClickListener(SummaryView.this::onOptionClick);

        // Connect the layouts with the click listener
        actionsLayout.setOnClickListener(this);
        footerLayout.setOnClickListener(this);

        // Connect the action buttons
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
    }

    @Override
    public void onBind(View view) {
        // A null view leaves every field unset, and onViewReady would then fail on them.
        if (view != null) {
            //Recycle view item
            recyclerView = view.findViewById(ResourceIds.recyclerView);

            //Buttons
            shareButtons = view.findViewById(ResourceIds.shareButtons);

            //Layouts
            contentLayout = view.findViewById(ResourceIds.contentLayout);
            primaryButton = view.findViewById(ResourceIds.primaryButton);
            secondaryButton = view.findViewById(ResourceIds.secondaryButton);

            //OPCION
            actionsLayout = view.findViewById(ResourceIds.actionsLayout);
            footerLayout = view.findViewById(ResourceIds.footerLayout);
            optionOne = view.findViewById(ResourceIds.optionOne);
            optionTwo = view.findViewById(ResourceIds.optionTwo);
        }
    }

    /**
     * Sets the text of the primary button of the summary view.
     */

    protected void setPrimaryText(CharSequence message) {
        primaryButton.setText(message);
    }

    /**
     * Shows the options layout
     */
    protected void showActions() {
        actionsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the summary content
     */
    protected void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This set the summary item, if the adapter has 0 items, makes an add
     * if it has one or more items makes a replace
     *
     * @param summaryItem values of summary
     */
    protected void setSummaryItem(SummaryItem summaryItem) {
        // After the first call the adapter always holds exactly one item. The first call adds it
        // and later calls replace index 0.
        if (adapter.getItemCount() == 0) {
            adapter.addItem(summaryItem);
        } else {
            adapter.replaceItem(summaryItem, 0);
        }
    }

    /**
     * This method hides the all the summary views and the content of them,
     * set the visibility to gone
     */
    protected void hideSummaryViews() {
        // Only visibility changes here. The adapter keeps its item.
        contentLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
    }

    private void onCloseClick(View view) {
        listener.onCloseRequested();
    }

    private void onContinueClick(View view) {
        listener.onContinue();
    }

    /**
     * Same action as onContinueClick. This is the handler left on secondaryButton after
     * onViewReady.
     */
    private void onRetryClick(View view) {
        listener.onContinue();
    }

    private void onOptionClick(View view) {
        int id = view.getId();
        // actionsLayout and optionOne open the zenredex. footerLayout and optionTwo count as done.
        // Any other id does nothing.
        if (id == ResourceIds.actionsLayout ||
                id == ResourceIds.optionOne) {
            listener.onZenredexClicked();
        } else if (id == ResourceIds.footerLayout
                || id == ResourceIds.optionTwo) {
            listener.onDoneClicked();
        }
    }

    public interface Listener {
        void onShareSent(String email, Boolean toYou);

        void onCloseRequested();

        void onContinue();

        void onZenredexClicked();

        void onFeedbackSubmitted(String feedback);

        void onDoneClicked();

        void onShareDismissed();
    }
}
