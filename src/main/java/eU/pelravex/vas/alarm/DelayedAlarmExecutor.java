/*
 * Turns each event into at most one alarm. lengthProvider decides whether and when, and
 * intentFactory supplies the PendingIntentBuilder. The Long is passed unchanged to
 * AlarmScheduler.schedule as the trigger time, together with the fixed requestCode.
 */
package eu.pelravex.vas.alarm;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.functional.Optional;

class DelayedAlarmExecutor<T>
  implements ValueAction<T>
{
  private Converter<? super T, ? extends Optional<Long>> lengthProvider;
  private Converter<? super T, ? extends PendingIntentBuilder> intentFactory;
  private int requestCode;
  private final AlarmScheduler scheduler;
  
  DelayedAlarmExecutor(AlarmScheduler scheduler, Converter<? super T, ? extends PendingIntentBuilder> intentFactory, Converter<? super T, ? extends Optional<Long>> lengthProvider, int requestCode)
  {
    this.scheduler = scheduler;
    this.intentFactory = intentFactory;
    this.lengthProvider = lengthProvider;
    this.requestCode = requestCode;
  }
  
  private void scheduleAt(T event, long length)
  {
    PendingIntentBuilder builder = intentFactory.convert(event);
    scheduler.schedule(requestCode, length, builder);
  }
  
  @Override
  public void execute(T event)
  {
    // An empty Optional schedules nothing and never calls intentFactory. A present value builds
    // the intent from the same event.
    lengthProvider.convert(event).ifPresent(length -> scheduleAt(event, length));
  }
}
