/*
 * Forwards scan requests to the scanner held by a WhitelistDatabase. It passes the package name,
 * package data, ThreatIndex type and clone-detection paths through unchanged and returns the
 * scanner's boolean.
 */
package app.protection;

import com.braladex.android.antimalware.ThreatIndex;

import java.util.ArrayList;

public final class ScanDelegate {
   public final WhitelistDatabase delegate;

   public ScanDelegate(WhitelistDatabase delegate) {
      this.delegate = delegate;
   }

   public final boolean scan(String packageName, String packageData, ThreatIndex packageNameType, ArrayList cloneDetectionPaths) {
      return delegate.scanner.scan(packageName, packageData, packageNameType, cloneDetectionPaths);
   }
}
