/*
 * Converter that builds a PendingIntentBuilder from one data item, with separate converters for
 * the request code, flags, intent and kind. The of factory only wraps the constructor, so results
 * can be used where a Converter is expected, as by the alarm executors.
 */
package eu.pelravex.vas.alarm;

import android.content.Intent;

import app.collect.Converter;

public class PendingIntentProvider<T>
  implements Converter<T, PendingIntentBuilder>
{
  private Converter<? super T, ? extends Integer> requestCode;
  private Converter<? super T, ? extends Integer> flags;
  private Converter<? super T, ? extends Intent> intent;
  private Converter<? super T, ? extends PendingIntentBuilder.Kind2> kind;
  
  public PendingIntentProvider(Converter<? super T, ? extends Integer> requestCode, Converter<? super T, ? extends Integer> flags, Converter<? super T, ? extends Intent> intent, Converter<? super T, ? extends PendingIntentBuilder.Kind2> kind)
  {
    this.requestCode = requestCode;
    this.flags = flags;
    this.intent = intent;
    this.kind = kind;
  }
  
  public static <T> Converter<T, PendingIntentBuilder> of(Converter<? super T, ? extends Integer> requestCode, Converter<? super T, ? extends Integer> flags, Converter<? super T, ? extends Intent> intent, Converter<? super T, ? extends PendingIntentBuilder.Kind2> kind)
  {
    return new PendingIntentProvider<>(requestCode, flags, intent, kind);
  }
  
  @Override
  public PendingIntentBuilder convert(T data)
  {
    // A null from the flags converter selects the one-shot default, and addFlags then adds the
    // platform defaults. Example on API 31 and above: 1073741824 | 167772160 = 1241513984. The
    // requestCode converter must not return null, because intValue is called on its result.
    Integer flags = this.flags.convert(data);
    // defaults to FLAG_ONE_SHOT (1073741824)
    return new PendingIntentBuilder(kind.convert(data), intent.convert(data), requestCode.convert(data).intValue()).addFlags(flags == null ? Integer.valueOf(1073741824) : flags.intValue());
  }
}
