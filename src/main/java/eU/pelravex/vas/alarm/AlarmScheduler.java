/*
 * Alarm operations keyed by PendingIntentBuilder. AndroidAlarmScheduler implements them on
 * AlarmManager.
 */
package eu.pelravex.vas.alarm;

public interface AlarmScheduler
{
  void schedule(int requestCode, long triggerTime, PendingIntentBuilder builder);
  
  boolean canSchedule();
  
  boolean isScheduled(PendingIntentBuilder builder);
  
  void cancel(PendingIntentBuilder builder);
}
