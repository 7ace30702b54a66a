/*
 * Formats a UserAgent from the app name and version plus device name and OS version. For example,
 * name Bank, version 2.1, device Model and OS 10 give "Bank/2.1 (Model; Android 10)", with a new
 * object made on each get().
 */
package pl.britero.britero24.system.config;

import javax.inject.Provider;

import unnamed.AppInfo;
import unnamed.ConnectionStatus;
import unnamed.UserAgent;

public class UserAgentProvider implements Provider<UserAgent> {
	
	private AppInfo info;
	
	public UserAgentProvider(AppInfo info) {
		this.info = info;
	}

	@Override
	public UserAgent get() {
		return new UserAgent(String.format("%s/%s (%s; Android %s)", info.getApplicationName(), info.getApplicationVersion(), ConnectionStatus.getDeviceName(), ConnectionStatus.getOsVersion()));
	}
}
