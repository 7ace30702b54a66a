/*
 * For each event, builds a PendingIntentBuilder and cancels the matching alarm if one exists; it
 * never schedules anything. Its scheduler comes from AndroidAlarmScheduler.create, so
 * ServiceLocator interception applies to it.
 */
package eu.pelravex.vas.alarm;

import android.content.Context;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

class SingleAlarmExecutor<T>
  implements ValueAction<T>
{
  private AlarmScheduler scheduler;
  private final Converter<? super T, ? extends PendingIntentBuilder> source;
  
  SingleAlarmExecutor(Converter<? super T, ? extends PendingIntentBuilder> source, Context context)
  {
    this.source = source;
    scheduler = AndroidAlarmScheduler.create(context);
  }
  
  @Override
  public void execute(T event)
  {
    PendingIntentBuilder builder = source.convert(event);
    if (scheduler.isScheduled(builder)) {
      scheduler.cancel(builder);
    }
  }
}
