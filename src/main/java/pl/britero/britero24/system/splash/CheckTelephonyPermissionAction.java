/*
 * Marker action yielding a TelephonyPermissionResult; its annotation binds it to
 * CheckTelephonyPermissionActionResolver.
 */
package pl.britero.britero24.system.splash;

import com.dorrebex.android.actions.DefaultResolver;

import unnamed.Action;

@DefaultResolver(resolver = CheckTelephonyPermissionActionResolver.class)
public class CheckTelephonyPermissionAction implements Action<TelephonyPermissionResult> {
}
