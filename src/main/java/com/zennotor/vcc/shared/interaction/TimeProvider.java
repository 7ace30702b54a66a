/*
 * Measures elapsed time against a zero-hour tick count read from TickHelper, and exposes
 * wall-clock time through Calendar. The zero hour starts at construction time. setZeroHour can
 * move it, and doing so marks the provider as initialized.
 */
package com.zennotor.vcc.shared.interaction;

import injection.config.AppScope;
import com.zennotor.vcc.android.helpers.TickHelper;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

@AppScope
public class TimeProvider implements ITimeProvider {
   public boolean isInitialized;
   protected long zeroHourTicks;

   public TimeProvider() {
      this.zeroHourTicks = TickHelper.getCurrentTick();
   }

   private long GetCurrentTicks() {
      return this.GetTickCountInternal();
   }

   private Calendar getCalendar() {
      return Calendar.getInstance();
   }

   protected long GetTickCountInternal() {
      return TickHelper.getCurrentTick();
   }

   public Date getCurrentDate() {
      return Calendar.getInstance().getTime();
   }

   /**
    * Divides ticks by 10000 to get milliseconds. For example, 25000000 ticks since zero hour gives
    * 2500 ms.
    */
   public long getMsSinceZeroHour() {
      return this.getTicksSinceZeroHour() / 10000L;
   }

   public long getTicksSinceZeroHour() {
      return this.GetCurrentTicks() - this.zeroHourTicks;
   }

   public long getTimeInMillis() {
      return this.getCalendar().getTimeInMillis();
   }

   public long getYearInMillis() {
      // A fixed 365 days in milliseconds (365 × 86400000); leap days are not counted.
      return 31536000000L;
   }

   public boolean isInitialized() {
      return this.isInitialized;
   }

   /**
    * Rejects a zero hour later than the current tick. Because elapsed = now - zeroHour and
    * zeroHourTicks = now' - elapsed, the stored value equals zeroHour whenever both tick reads
    * agree. For example, now 1000 and zeroHour 400 give elapsed 600 and zeroHourTicks 400.
    */
   public void setZeroHour(long zeroHour) {
      long elapsed = this.GetTickCountInternal() - zeroHour;
      if (elapsed < 0L) {
         Timber.e("Zero hour < 0. TicksNow: %s, tried to set: %s", this.GetTickCountInternal(), zeroHour);
         throw new IllegalArgumentException("Zero hour cannot be in the future");
      } else {
         this.zeroHourTicks = this.GetCurrentTicks() - elapsed;
         this.isInitialized = true;
         Calendar.getInstance().setTimeInMillis(zeroHour);
      }
   }
}
