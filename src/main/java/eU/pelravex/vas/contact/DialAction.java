/*
 * Wraps dialing as a contextual action. processWithContext opens the dialer for the target's
 * number through DialUtils and returns null, because the action has no result. The nested Factory
 * builds a new DialAction for each listener and context it is given.
 */
package eu.pelravex.vas.contact;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.ContextActionCreator;
import eu.pelravex.vas.action2.ContextualAction;

import operation.binding.ResultErrorListener;

public class DialAction extends ContextualAction<PhoneNumberSource, Void, Void> {
  public DialAction(ResultErrorListener<? super Void, ? super Void> listener, Context context) {
    super(listener, context);
  }

  @Override
  protected Void processWithContext(PhoneNumberSource params, Context context) {
    DialUtils.dial(context, params.getPhoneNumber());
    // Void result; the listener only learns that the action ran.
    return null;
  }

  public static class Factory extends ContextActionCreator<PhoneNumberSource, Void, Void> {
    public Factory(Context context) {
      super(context);
    }

    @Override
    protected ValueAction<? super PhoneNumberSource> createInternal(ResultErrorListener<? super Void, ? super Void> listener, Context context, int code) {
      return new DialAction(listener, context);
    }
  }
}
