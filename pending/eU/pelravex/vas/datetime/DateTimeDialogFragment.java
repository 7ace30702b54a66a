/*
 * Shows a dialog that edits one Calendar through a date field and a time picker, bounded by
 * optional min and max dates kept in the fragment arguments. newInstance rounds the minimum up to
 * a whole minute, clamps the initial value into the range and stores it, and on first creation
 * onCreate copies that value into calendar. Date changes arrive from a nested DateDialogFragment
 * shown through dialogsManager, whose events come back through onDialogEvent. The picker's hour
 * and minute are copied in when confirm is pressed. Confirm checks the result with
 * TimeDialogFragment.isValidTime and only then passes it on as a positive-button result.
 */
package eu.pelravex.vas.datetime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.LifecycleAwareDialogsManager;

import app.ui.wrapper.ButtonSpec;
import dates.DateComparator;
import dates.KeyStore2;
import dates.SharedDataInterface;

import dialogs4.DialogSelectionListener;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.vas.dialog3.BaseConfigDialog;
import eu.pelravex.vas.util.DialogsManagers;
import eu.pelravex.vas.util.TimePickerCompat;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function1;

import java.util.Calendar;

import app.view2.ViewClickListeners;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

public class DateTimeDialogFragment extends BaseConfigDialog implements DialogEventListener
{
    /**
     * Created in onCreate and used by createDatePresenter, so buildDialog must not run before
     * onCreate.
     */
    private LifecycleAwareDialogsManager dialogsManager;

    /**
     * The one value this dialog edits; the time listener, ButtonSpec, the date field and
     * createResult all work on this instance, so it must not be replaced once buildDialog has run.
     */
    private Calendar calendar;
    /**
     * Set by createTimePicker; the confirm handler calls it directly to copy the picker's hour and
     * minute into calendar.
     */
    private TimeChangeListener timeListener;

    /**
     * Decides whether min and max are equal, which locks the date field.
     */
    private static final DateComparator equalityChecker = DateComparator.equality();
    /**
     * Used by initDate to clamp the initial value into the range.
     */
    private static final DateComparator orderChecker = DateComparator.order();

    private TimePicker createTimePicker(View view)
    {
        TimePicker timePicker = (TimePicker)view.findViewById(WidgetIds.timePicker);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        // Bound to the shared calendar, so each call from the confirm handler writes into the
        // value that createResult sends.
        timeListener = new TimeChangeListener(calendar);
        ButtonSpec spec = new ButtonSpec(calendar);
        spec.execute(timePicker);
        return timePicker;
    }

    private void updateTitle(View view)
    {
        TextView titleView = (TextView)view.findViewById(WidgetIds.title);
        // The title argument must be present, because StringBuilder throws NullPointerException on
        // a null string.
        StringBuilder builder = new StringBuilder(getArguments().getString("DateTimeDialogFragment.TITLE"));

        Calendar minDate = getMinDateArgument();
        Calendar maxDate = getMaxDateArgument();
        // A second line is added only when a limit exists; with both limits it reads: title,
        // newline, min label and date, a space, then max label and date.
        if (minDate != null || maxDate != null)
        {
            builder.append('\n');
        }

        Converter<Calendar, String> formatter = KeyStore2.getDateFormatter(getContext());
        if (minDate != null)
        {
            builder.append(getContext().getString(MessageIds.minDateLabel));
            builder.append(" ");
            builder.append(formatter.convert(minDate));
        }

        if (maxDate != null)
        {
            if (minDate != null)
            {
                builder.append(" ");
            }

            builder.append(getContext().getString(MessageIds.maxDateLabel));
            builder.append(" ");
            builder.append(formatter.convert(maxDate));
        }

        ViewUtils.setTextValue(titleView, builder.toString());
    }

    private Calendar getMaxDateArgument()
    {
        return DateTimeArguments.getMaxDate(getArguments());
    }

    private Calendar getMinDateArgument()
    {
        return DateTimeArguments.getMinDate(getArguments());
    }

    /**
     * Reorders the arguments into DateDialogFragment.newInstance's date, min, max order.
     */
    private static DialogFragment createDateDialog(Calendar minDate, Calendar maxDate, Calendar initialDate)
    {
        return DateDialogFragment.newInstance(initialDate, minDate, maxDate);
    }

    public static DialogFragment newInstance(Calendar initialDate, Calendar minDate, Calendar maxDate, String title)
    {
        Bundle args = new Bundle();
        args.putString("DateTimeDialogFragment.TITLE", title);

        // Rounding comes before initDate, so the clamp compares against the whole-minute bound: a
        // minimum of 10:15:30 becomes 10:16:00 before the initial date is checked against it.
        minDate = DateTimeArguments.roundUpToMinute(minDate);
        DateTimeArguments.putMinDate(args, minDate);
        DateTimeArguments.putMaxDate(args, maxDate);

        initDate(args, initialDate, minDate, maxDate);

        args.putSerializable("CustomParkingDateTimeDialogFragment.MAX_DATE", maxDate);

        DateTimeDialogFragment fragment = new DateTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ValueAction<Calendar> createDatePresenter(ValueAction<Calendar> action, Calendar minDate,
            Calendar maxDate)
    {
        // The factory builds a date dialog with this fragment's bounds from the date the presenter
        // receives; the listener forwards that dialog's positive result to action.
        Function1<Calendar, DialogFragment> factory = currentDate -> createDateDialog(minDate,
                maxDate, currentDate);
        DialogEventListener listener = DateDialogFragment.createDateButtonListener(action);
        return new DialogPresenter<Calendar>(dialogsManager, "DateTimeDialogFragment.DateDialog", listener,
                factory);
    }

    /**
     * Ignores which and always reports BUTTON_POSITIVE, carrying calendar in the result bundle.
     */
    private DialogEvent createResult(Integer which)
    {
        Bundle result = new Bundle();
        DateTimeArguments.putCalendar(result, calendar);
        return new ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE, result);
    }

    private void setupButtons(AlertDialog.Builder builder, final TimePicker timePicker)
    {
        // The handler first copies the picker's current hour and minute into calendar and then
        // validates it; when isValidTime fails it shows a toast and the click is not passed on to
        // the base listener.
        DialogSelectionListener listener = new DialogSelectionListener(this, this::createResult)
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                timeListener.onTimeChanged(timePicker, TimePickerCompat.getHour(timePicker),
                        TimePickerCompat.getMinute(timePicker));
                if (TimeDialogFragment.isValidTime(calendar, DateTimeDialogFragment.this))
                {
                    super.onClick(dialog, which);
                }
            }
        };

        // attachButtonListeners in onCreateDialog runs after this registration, once the
        // AlertDialog exists.
        registerButtonListener(listener, DialogInterface.BUTTON_POSITIVE);
        builder.setPositiveButton(getString(MessageIds.confirm), listener);
        builder.setNegativeButton(MessageIds.cancel, getCancelListener());
    }

    /**
     * Picks the starting value: the given date, else now, clamped so a value before min becomes
     * min and one after max becomes max. Seconds are then rounded up to the next minute and
     * milliseconds cleared, so 10:15:30 becomes 10:16:00.
     */
    private static void initDate(Bundle args, Calendar initialDate, Calendar minDate,
            Calendar maxDate)
    {
        Calendar usedCalendar;
        if (initialDate == null)
        {
            usedCalendar = SharedDataInterface.now();
        }
        else
        {
            // Cloned so the rounding below never modifies the caller's Calendar.
            usedCalendar = (Calendar)initialDate.clone();
        }

        if (minDate != null && orderChecker.isAfter(minDate, usedCalendar))
        {
            usedCalendar = (Calendar)minDate.clone();
        }
        else if (maxDate != null && orderChecker.isAfter(usedCalendar, maxDate))
        {
            usedCalendar = (Calendar)maxDate.clone();
        }
        DateTimeArguments.putCalendar(args, usedCalendar);
        // The stored instance is adjusted in place after being put into the arguments
        if (usedCalendar.get(Calendar.SECOND) > 0)
        {
            usedCalendar.set(Calendar.SECOND, 0);
            usedCalendar.add(Calendar.MINUTE, 1);
        }
        usedCalendar.set(Calendar.MILLISECOND, 0);
    }
    
    private void setupDateView(View view)
    {
        Calendar maxDate = getMaxDateArgument();
        Calendar minDate = getMinDateArgument();

        final TextView dateField = (TextView) view.findViewById(WidgetIds.dateField);
        
        dateField.setText(SharedDataInterface.formatDate(calendar));
        // The date field is clickable unless both limits exist and equalityChecker judges them
        // equal, which leaves no other date to pick.
        if (maxDate == null || minDate == null || !equalityChecker.areEqual(maxDate, minDate))
        {
            // calendar is bound as the presenter's argument, and the chosen date comes back
            // through onDateChosen.
            dateField.setOnClickListener(ViewClickListeners.withArgument(createDatePresenter(
                    date -> onDateChosen(view, dateField, date), minDate, maxDate), calendar));
            dateField.setEnabled(true);
        }
        else
        {
            dateField.setEnabled(false);
        }
    }

    private void onDateChosen(View view, TextView dateField, Calendar newDate)
    {
        // Only year, month and day are copied, so the hour and minute already in calendar stay as
        // they were.
        calendar.set(newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH),
                newDate.get(Calendar.DAY_OF_MONTH));
        updateTitle(view);
        dateField.setText(SharedDataInterface.formatDate(newDate));
    }

    @Override
    public boolean isCancelable()
    {
        return true;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        dialogsManager = DialogsManagers.createDefaultDialogsManager(this);

        // On first creation a clone is stored back in the arguments, so later edits change only
        // this fragment's copy, and seconds are zeroed. After recreation the value in the
        // arguments is used as it is.
        calendar = DateTimeArguments.getCalendar(getArguments());
        if (savedInstanceState == null)
        {
            if (calendar == null)
            {
                calendar = SharedDataInterface.now();
                DateTimeArguments.putCalendar(getArguments(), calendar);
            }
            else
            {
                calendar = (Calendar)calendar.clone();
                DateTimeArguments.putCalendar(getArguments(), calendar);
            }
            calendar.set(Calendar.SECOND, 0);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        buildDialog(builder);
        AlertDialog dialog = builder.create();
        // Button listeners registered during buildDialog are attached only after the AlertDialog
        // has been created.
        attachButtonListeners(dialog);
        return dialog;
    }

    @Override
    public void onDialogEvent(DialogEvent event, DialogFragment sender)
    {
        // Passes events from nested dialogs, such as the date dialog, to dialogsManager so that it
        // can dispatch them.
        dialogsManager.onDialogEvent(event, sender);
    }

    protected void buildDialog(AlertDialog.Builder builder)
    {
        View view = View.inflate(builder.getContext(), LayoutIds2.dateTimeDialog, null);
        setupDateView(view);
        // Order matters: createTimePicker runs as setupButtons' argument and sets timeListener
        // before the confirm handler can use it, and updateTitle fills the title after the view is
        // set up.
        setupButtons(builder, createTimePicker(view));
        updateTitle(view);
        builder.setView(view);
    }

}
