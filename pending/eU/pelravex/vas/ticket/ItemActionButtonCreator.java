/*
 * Controls a prolong button on a single ticket row. createViewAction finds the button once for a
 * row view and returns an action the adapter runs for each LocalItem bound to that row. The action
 * shows the button only when ProlongationUtils reports the item prolongable at the current time. A
 * click runs the inherited tickets action on that item, wrapped in Dynatrace enter/exit callbacks.
 */
package eu.pelravex.vas.ticket;

import android.view.View;
import android.widget.Button;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.intent.WindowActionFactory;

import app.res.StringIds;

public final class ItemActionButtonCreator extends NotValidatedTicketsHolder implements ViewActionCreator<LocalItem, View> {


    public ItemActionButtonCreator(WindowActionFactory factory) {

        super(factory, null);
    }

    @Override
    public ValueAction<? super LocalItem> createViewAction(View view) {
        // The button is captured by the returned action, so each rebind of a recycled row reuses
        // this lookup.
        final Button button = view.findViewById(StringIds.prolongButton);
        final ItemActionButtonCreator obj = this;
        return new ValueAction<LocalItem>() {
            public void execute(LocalItem localItem) {

                bindButton(button, obj, localItem);
            }
        };
    }

    private static final void bindButton(Button button, final ItemActionButtonCreator $receiver, final LocalItem item) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a non-prolongable item leaves no gap. The
        // listener is replaced on every bind, so a recycled row always clicks for its latest item.
        button.setVisibility(ProlongationUtils.isProlongable(item, DateAndTimeUtilsKt.currentTime()) ? 0 : 8);
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ItemActionButtonCreator.onButtonClicked($receiver, item, view);
            }
        });
    }

    private static final void executeAction(ItemActionButtonCreator $receiver, LocalItem item, View it) {
        $receiver.getTickets().execute(item);
    }

    private static void onButtonClicked(ItemActionButtonCreator $receiver, LocalItem item, View view) {
        Callback.onClick_ENTER(view);
        try {
            executeAction($receiver, item, view);
            Callback.onClick_EXIT();
            return;
        } catch (Throwable e) {
            // Exit runs on the failure path as well, so every enter stays paired with an exit
            // before the throwable is rethrown unchanged.
            Callback.onClick_EXIT();
            throw e;
        }
    }

}
