/*
 * Marks an activity's window as secure so its content is kept out of screenshots and non-secure
 * displays.
 */
package eu.pelravex.vas.actions;

import androidx.fragment.app.FragmentActivity;

public final class WindowSecurity
{
  public static final void setSecure(FragmentActivity paramFragmentActivity)
  {
    // 8192 is WindowManager.LayoutParams.FLAG_SECURE, passed as both the value and the mask so
    // only that flag changes.
    paramFragmentActivity.getWindow().setFlags(8192, 8192);
  }
}
