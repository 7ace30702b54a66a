/*
 * Builds a list item binding that shows a Calendar as a date: the date text widget inside the date
 * item layout receives the calendar's time, formatted in the default locale's default date style.
 */
package eu.pelravex.vas.order3;

import resource.LayoutIds;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.filters.SimpleBinding;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import ui.adapter3.ItemMapper;

import java.text.DateFormat;
import java.util.Calendar;

public final class DateFieldFactory {

    public static ItemMapper<Calendar> create() {
        // The format is created once and shared by every bind made through the returned mapper.
        final DateFormat format = DateFormat.getDateInstance();
        final ViewActionCreator creator = TextBinders.textView(new Converter<Calendar, CharSequence>() {

            @Override
            public CharSequence convert(Calendar calendar) {
                return format.format(calendar.getTime());
            }
        });
        final ViewActionCreator actionCreator = ActionFactory.forChild(WidgetIds.date_text, creator);
        return new SimpleBinding<Calendar>(LayoutIds.date_item, actionCreator);
    }

}
