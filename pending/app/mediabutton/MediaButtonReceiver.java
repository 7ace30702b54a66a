/*
 * Looks up the broadcast receiver in the calling app's own package that handles
 * ACTION_MEDIA_BUTTON and returns its component name, or null.
 */
package app.mediabutton;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class MediaButtonReceiver extends BroadcastReceiver {
  public static ComponentName findMediaButtonReceiver(Context context) {
    Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
    intent.setPackage(context.getPackageName());
    List<ResolveInfo> resolveInfos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
    // Only exactly one match yields a component; zero or several matches both return null.
    if (resolveInfos.size() == 1) {
      ResolveInfo resolveInfo = resolveInfos.get(0);
      return new ComponentName(
          resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    }
    resolveInfos.size();
    return null;
  }
}
