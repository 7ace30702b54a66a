/*
 * Builds a time-picker flow. A DialogPresenter shows a DateTimeDialogFragment that starts from the
 * given calendar and is bounded by a min/max pair, and a button listener passes the picked
 * calendar to the handler. The dialog builder reads minMax each time a dialog is created, so
 * updated bounds apply to later dialogs. A fixed tag identifies the dialog to the request manager.
 */
package eu.pelravex.vas.order4;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.res.StringIds;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.vas.datetime.DateTimeArguments;
import eu.pelravex.vas.datetime.DateTimeDialogFragment;
import eu.pelravex.vas.matchers.TwoValues;

import kotlin.jvm.functions.Function1;

import java.util.Calendar;

public final class TimeDialogFactory {

    public static ValueAction<? super Calendar> createTimePicker(DialogsRequestsManager dialogsRequestManager, ValueAction<? super Calendar> handler,
                                                                 ValueGetter<TwoValues<Calendar>> minMax, Context context) {
        // minMax is read inside the lambda rather than here, so the bounds are fetched only when a
        // dialog is actually built.
        Function1<Calendar, DialogFragment> dialogBuilder = (initialTime) -> createDialog(minMax, context, initialTime);
        DialogEventListener dialogListener = createButtonListener(handler);
        return createPresenter(dialogsRequestManager, dialogBuilder, dialogListener, "CustomTimeTileFactory.TimeDialog");
    }

    private static DialogFragment createDialog(ValueGetter getter, Context context, Calendar initialTime) {
        // The pair's first and second calendars are passed after the initial time, followed by the
        // localized dialog title.
        return DateTimeDialogFragment.newInstance(initialTime, (Calendar) ((TwoValues) getter.getValue()).getFirst(), (Calendar) ((TwoValues) getter.getValue()).getSecond(), context.getString(StringIds.time_dialog_title));
    }

    private static ValueAction<Calendar> createPresenter(DialogsRequestsManager dialogsRequestManager, Function1<Calendar, DialogFragment> dialogBuilder, DialogEventListener dialogListener, String tag) {
        return new DialogPresenter<>(dialogsRequestManager, tag, dialogListener, dialogBuilder);
    }

    public static DialogEventListener createButtonListener(ValueAction<? super Calendar> handler) {
        return new DialogEventAdapter() {
            @Override
            public void onButtonClicked(ButtonClickedEvent e, int which, DialogFragment df) {
                // Negative and neutral presses are ignored, so the handler only receives a value
                // the user confirmed.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The chosen time is read back from the event's data through
                    // DateTimeArguments.
                    handler.execute(DateTimeArguments.getCalendar(e.getData()));
                }
            }
        };
    }
}
