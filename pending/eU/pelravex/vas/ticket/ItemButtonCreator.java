/*
 * Controls the same prolong button as ItemActionButtonCreator, but for a grouped row of LocalItems
 * keyed by String. A ProlongVisibility checker decides against the current time whether the group
 * gets a visible, clickable button. A click passes the first item of the group's data to the
 * inherited tickets action. That action runs inside Dynatrace enter/exit callbacks.
 */
package eu.pelravex.vas.ticket;

import android.view.View;
import android.widget.Button;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.date.DateAndTimeUtilsKt;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.intent.WindowActionFactory;

import app.res.StringIds;

public final class ItemButtonCreator extends NotValidatedTicketsHolder implements ViewActionCreator<SimpleGroupedItems<LocalItem, String>, View> {
    private final ProlongVisibility validityChecker;

    public ItemButtonCreator(WindowActionFactory factory) {
        super(factory, null);
        // One checker is created per creator and shared by every row this creator binds.
        this.validityChecker = new ProlongVisibility(null, 1, null);
    }

    @Override
    public ValueAction<? super SimpleGroupedItems<LocalItem, String>> createViewAction(View view) {
        final Button button = view.findViewById(StringIds.prolongButton);
        final ItemButtonCreator creator = this;
        return new ValueAction<SimpleGroupedItems<LocalItem, String>>() {
            public void execute(SimpleGroupedItems pos) {

                bindButton(creator, button, pos);
            }
        };
    }

    private static final void bindButton(final ItemButtonCreator $receiver, Button button, final SimpleGroupedItems pos) {
        // The whole group is tested, not a single item, so visibility depends on
        // ProlongVisibility.matches and not on ProlongationUtils.
        if ($receiver.validityChecker.matches(pos, DateAndTimeUtilsKt.currentTime())) {
            button.setVisibility(0);
            button.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ItemButtonCreator.onButtonClicked($receiver, pos, view);
                }
            });
        } else {
            // Only the visibility changes here. A listener left from an earlier bind of this
            // recycled button stays attached, but a GONE button cannot be tapped.
            button.setVisibility(8);
        }
    }

    /**
     * Only element 0 of the group is acted on. A group whose data list is empty would throw from
     * get(0).
     */
    private static final void executeAction(ItemButtonCreator $receiver, SimpleGroupedItems pos, View view) {
        ((ValueAction) $receiver.getTickets()).execute(pos.getData().get(0));
    }

    private static void onButtonClicked(ItemButtonCreator $receiver, SimpleGroupedItems pos, View view) {
        Callback.onClick_ENTER(view);
        try {
            executeAction($receiver, pos, view);
            Callback.onClick_EXIT();
            return;
        } catch (Throwable e) {
            // Exit also runs when the action throws, keeping the enter/exit callbacks paired.
            Callback.onClick_EXIT();
            throw e;
        }
    }

}
