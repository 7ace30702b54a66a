/*
 * Builds the user-agent string from the application name and version and the device model and OS
 * version.
 */
package eu.pelravex.android.finance.app.config;

import com.google.inject.Inject;
import com.google.inject.Provider;

import unnamed.AppInfo;
import unnamed.ConnectionStatus;
import unnamed.UserAgent;

public class UserAgentProvider implements Provider<UserAgent>
{
   @Inject
   private AppInfo info;

   @Override
   public UserAgent get()
   {
      // For example, name App, version 2.0, model M and OS 9 give "App/2.0 (M; Android 9)".
      return new UserAgent(String.format("%s/%s (%s; Android %s)", info.getApplicationName(), info.getApplicationVersion(), ConnectionStatus.getDeviceModel(),
            ConnectionStatus.getOsVersion()));
   }
}
