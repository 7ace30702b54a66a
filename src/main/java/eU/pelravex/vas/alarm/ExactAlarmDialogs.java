/*
 * Builds the alert that asks the user to allow exact alarms. Both buttons end by running the same
 * action: the positive one first opens the system screen for granting that permission, and the
 * negative one only runs it. Callers therefore get a single continuation whichever button is
 * chosen.
 */
package eu.pelravex.vas.alarm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.android.resource.MessageIds;

import com.dorrebex.android.base.interfaces.ActionsExtensionsKt;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;

public final class ExactAlarmDialogs
{
  public static final DialogActionBuilder.Alert<Object> buildDialog(DialogActionBuilder $this$buildDialog, Context context, VoidAction action)
  {
    return $this$buildDialog.alert().withTitle(MessageIds.exactAlarmTitle).withMessage(MessageIds.exactAlarmMessage).withPositiveButton(MessageIds.exactAlarmOpenSettings, () -> {
    	openExactAlarmSettings(context, action);
    }).withNegativeButton(MessageIds.exactAlarmCancel,() -> {
    	dismiss(action);
    });
  }
  
  private static final void openExactAlarmSettings(Context context, VoidAction action)
  {
    // The package: URI limits the settings screen to this app.
    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").setData(Uri.parse("package:" + context.getPackageName()));
    context.startActivity(intent);
    ActionsExtensionsKt.run(action);
  }
  
  private static final void dismiss(VoidAction action)
  {
    ActionsExtensionsKt.run(action);
  }
}
