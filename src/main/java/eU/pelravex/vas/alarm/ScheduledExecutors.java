/*
 * Factory for the two alarm actions. create returns one that cancels an already scheduled
 * PendingIntent built from each event. createDelayed returns one that schedules an alarm for each
 * event through the given scheduler.
 */
package eu.pelravex.vas.alarm;

import android.content.Context;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.functional.Optional;

public final class ScheduledExecutors
{
  public static <T> ValueAction<T> create(Converter<? super T, ? extends PendingIntentBuilder> factory, Context context)
  {
    return new SingleAlarmExecutor<>(factory, context);
  }
  
  public static <T> ValueAction<T> createDelayed(AlarmScheduler options, Converter<? super T, ? extends PendingIntentBuilder> intentFactory, Converter<? super T, ? extends Optional<Long>> lengthProvider, int requestCode)
  {
    return new DelayedAlarmExecutor<>(options, intentFactory, lengthProvider, requestCode);
  }
}
