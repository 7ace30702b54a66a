/*
 * Parcelable recipe for a PendingIntent: the kind (activity, service or broadcast), the intent,
 * the flags and the request code. toPendingIntent hands the builder to its Kind2 constant, which
 * calls the matching PendingIntent factory. Builders start with PendingIntentFlags defaults.
 * addFlags, setIntent and copy let callers derive variants, such as the lookup-only copy
 * AndroidAlarmScheduler makes.
 */
package eu.pelravex.vas.alarm;

import app.intent.callers.IntentUtils;
import app.parcel.ParcelCreator;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

public final class PendingIntentBuilder
  implements Parcelable
{
  public static final Parcelable.Creator<PendingIntentBuilder> CREATOR = new ParcelCreator<>(PendingIntentBuilder.class);

/**
 * Chooses which PendingIntent factory toPendingIntent uses.
 */
private Kind2 scheduler;

private Intent intent;
  private int flags;
  
private int requestCode;
  
  /**
   * Fields are read in the same order that writeToParcel writes them: kind, intent, flags, request
   * code. The default flags set first are overwritten by the parcelled value.
   */
  protected PendingIntentBuilder(Parcel in)
  {
    flags = PendingIntentFlags.flags();
    scheduler = ParcelUtils.readEnum(in, Kind2.class);
    intent = ((Intent)in.readParcelable(PendingIntentBuilder.class.getClassLoader()));
    IntentUtils.withClassLoader(intent);
    flags = in.readInt();
    requestCode = in.readInt();
  }
  
  public PendingIntentBuilder(Kind2 stype, Intent intent, int requestCode)
  {
    flags = PendingIntentFlags.flags();
    scheduler = stype;
    this.intent = intent;
    this.requestCode = requestCode;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  public PendingIntent toPendingIntent(Context context)
  {
    return scheduler.create(this, context);
  }
  
  /**
   * Replaces the stored flags instead of adding to them, always combining the argument with the
   * defaults. Example on API 31 and above: addFlags(536870912) stores 536870912 | 167772160 =
   * 704643072, whatever flags were stored before.
   */
  public PendingIntentBuilder addFlags(int flags)
  {
    this.flags = (flags | PendingIntentFlags.flags());
    return this;
  }
  
  public PendingIntentBuilder setIntent(Intent intent)
  {
    this.intent = intent;
    return this;
  }
  
  public Intent getIntent()
  {
    return intent;
  }
  
  /**
   * The intent is copied so changes to the copy leave this builder untouched. Passing the stored
   * flags again through addFlags keeps them unchanged, because they already contain the defaults.
   */
  public PendingIntentBuilder copy()
  {
    return new PendingIntentBuilder(scheduler, new Intent(intent), requestCode).addFlags(flags);
  }
  
  @Override
  public String toString()
  {
    return "PendingIntentBuilder{type=" + scheduler + ", intent=" + IntentUtils.describe(intent) + ", pendingIntentFlags=" + flags + ", requestCode=" + requestCode + '}';
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // The order here must match the Parcel constructor, or every later field is read wrongly.
    ParcelUtils.writeEnum(dest, scheduler);
    dest.writeParcelable(intent, 0);
    dest.writeInt(this.flags);
    dest.writeInt(requestCode);
  }
  
  /**
   * Each constant passes the builder's request code, intent and flags to its own PendingIntent
   * factory, so toPendingIntent needs no switch on the kind.
   */
  public static enum Kind2
  {
    ACTIVITY
    {
      @Override
      PendingIntent create(PendingIntentBuilder builder, Context context)
      {
        return PendingIntent.getActivity(context, builder.requestCode, builder.intent, builder.flags);
      }
    },
    SERVICE
    {
      @Override
      PendingIntent create(PendingIntentBuilder builder, Context context)
      {
        return PendingIntent.getService(context, builder.requestCode, builder.intent, builder.flags);
      }
    },
    BROADCAST
    {
      @Override
      PendingIntent create(PendingIntentBuilder builder, Context context)
      {
        return PendingIntent.getBroadcast(context, builder.requestCode, builder.intent, builder.flags);
      }
    };
    
    abstract PendingIntent create(PendingIntentBuilder builder, Context context);
  }
}
