/*
 * Builds a list item view and drives a ContainerSectionController from lifecycle, action and text
 * callbacks. createView inflates the listing item layout, attaches the controller to the root,
 * keeps the title TextView and wires the header click to the event callback given at construction.
 * The callbacks start, getText3, getSecondaryView and setText5 each hand their work to one
 * PausableExecutor. The collapse, expand, refresh and title updates therefore all pass through
 * that executor.
 */
package listing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.lifecycle5.Lifecycle2;
import app.ui.sections.ContainerSectionController;
import app.view2.TextConsumer;
import app.view2.ViewClickListeners;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider;
import com.dorrebex.android.toolkit.view.BaseItemViewProvider;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.query.Action3;

import operation.binding.PausableExecutor;

public class ListItemViewProvider extends BaseItemViewProvider implements Lifecycle2, Action3, TextConsumer, AdapterPendingViewProvider
{
    private ContainerSectionController viewModel = new ContainerSectionController();
    private PausableExecutor actionRunner = new PausableExecutor();
    private TextView titleView;

    /**
     * getText3 runs this action, which collapses the controller, while getSecondaryView runs
     * closeAction, which expands it.
     */
    private VoidAction openAction = () -> collapseItems();
    private VoidAction closeAction = () -> expandItems();
    private VoidAction refreshAction = () -> refreshItems();

    private EventPropagator<Void> callback;

    @Override
    public void getSecondaryView()
    {
        actionRunner.execute(closeAction);
    }

    @Override
    public void start()
    {
        actionRunner.execute(refreshAction);
    }

    @Override
    public void getText3()
    {
        actionRunner.execute(openAction);
    }

    @Override
    public void setText5(CharSequence text)
    {
        // The title goes to titleView, which is assigned only in createView, and the controller is
        // then expanded.
        actionRunner.execute(() -> showTitle(text));
    }

    public ListItemViewProvider(boolean expanded, EventPropagator<Void> eventCallback)
    {
        // The identity function passes the context through unchanged, and expanded is forwarded to
        // the base provider.
        super(context -> context, LayoutIds2.listing_list_item, expanded);

        this.callback = eventCallback;

        actionRunner.setPaused(false);
    }

    private void collapseItems()
    {
        viewModel.collapse();
    }


    private void showTitle(CharSequence text)
    {
        titleView.setText(text);
        viewModel.expand();
    }

    private void expandItems()
    {
        viewModel.expand();
    }

    private void refreshItems()
    {
        viewModel.refresh();
    }

    @Override
    public View createView(ViewGroup parent)
    {
        ViewGroup view = (ViewGroup) super.createView(parent);
        viewModel.attachTo(view);
        titleView = (TextView) view.findViewById(WidgetIds.listingItem_TV_title);

        // A click on the header is adapted through ActionCallbacks so that it fires the
        // EventPropagator given to the constructor.
        view.findViewById(WidgetIds.listingItem_listingsHeader).setOnClickListener(ViewClickListeners.clickListener(ActionCallbacks.emptyAction(ActionCallbacks.fromPropagator(callback))));
        actionRunner.setPaused(true);
        return view;
    }
}
