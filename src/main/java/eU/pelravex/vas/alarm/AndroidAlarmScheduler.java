/*
 * Schedules, looks up and cancels alarms through AlarmManager, building each PendingIntent from a
 * PendingIntentBuilder and the stored context. create passes a new instance through
 * ServiceLocator.intercept and returns whatever that yields. canSchedule reports whether exact
 * alarms are allowed on API 31 and above, and returns true on older levels.
 */
package eu.pelravex.vas.alarm;

import app.intent.callers.IntentUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.pelravex.vas.util.ServiceLocator;

public final class AndroidAlarmScheduler
  implements AlarmScheduler
{
  private final AlarmManager alarmManager;
  private Context context;
  
  @Override
  public void schedule(int requestCode, long triggerTime, PendingIntentBuilder builder)
  {
    // The builder is mutated here: its intent is replaced by the IntentUtils.withExtras result
    // before the PendingIntent is made, so the caller's builder carries that intent afterwards.
    Intent intent = IntentUtils.withExtras(builder.getIntent());
    PendingIntent pendingIntent = builder.setIntent(intent).toPendingIntent(context);
    // Exceptions thrown by AlarmManager are caught and dropped, so schedule returns normally
    // whether or not the alarm was set.
    try
    {
      // type 0 is RTC_WAKEUP; without the exact-alarm permission an inexact alarm is used
      if (Build.VERSION.SDK_INT >= 31)
      {
        if (alarmManager.canScheduleExactAlarms()) {
          alarmManager.setExactAndAllowWhileIdle(0, triggerTime, pendingIntent);
        } else {
          alarmManager.set(0, triggerTime, pendingIntent);
        }
      }
      else {
        alarmManager.setExactAndAllowWhileIdle(0, triggerTime, pendingIntent);
      }
    }
    catch (Exception e) {}
  }
  
  @Override
  public boolean canSchedule()
  {
    if (Build.VERSION.SDK_INT >= 31) {
      return alarmManager.canScheduleExactAlarms();
    }
    return true;
  }
  
  AndroidAlarmScheduler(AlarmManager alarmManager, Context context)
  {
    this.alarmManager = alarmManager;
    this.context = context;
  }
  
  public static AlarmScheduler create(Context context)
  {
    return ServiceLocator.getInstance().intercept(AlarmScheduler.class, new AndroidAlarmScheduler((AlarmManager)context.getSystemService("alarm"), context));
  }
  
  /**
   * The lookup runs on a copy so that the caller's builder keeps its flags. addFlags replaces the
   * copy's flags with FLAG_NO_CREATE combined with the defaults, so a null result means no
   * matching PendingIntent exists.
   */
  @Override
  public boolean isScheduled(PendingIntentBuilder builder)
  {
    // 536870912 is FLAG_NO_CREATE: only looks up an existing PendingIntent
    return builder.copy().addFlags(536870912).toPendingIntent(context) != null;
  }
  
  @Override
  public void cancel(PendingIntentBuilder builder)
  {
    try
    {
      // The PendingIntent is rebuilt with the builder's own flags, and AlarmManager removes any
      // alarm whose intent matches it. Any exception is dropped, as in schedule.
      alarmManager.cancel(builder.toPendingIntent(context));
    }
    catch (Exception e) {}
  }
}
