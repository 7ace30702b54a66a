/*
 * Builds two HTTP header values once, in the constructor: an optional Basic authorization value
 * from the config credentials, and a user agent string. The user agent joins the device brand, the
 * device locale's language tag, the current network type name, the package name, the version name
 * and short signature hash from the config holder, and the system http.agent property.
 * getNetworkTypeName asks ConnectivityManager for the active network and, on mobile, maps
 * TelephonyManager's network type to a label. Because both values are fixed at construction, later
 * network or credential changes don't show in them.
 */
package app.protection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.braladex.android.appprotection.AppProtection;
import com.braladex.android.appprotection.AppProtectionConfig;

public final class ApiRequestHeaders {
   public final Context context;
   public final AppProtectionConfig config;
   public final ConfigNode logger;
   public final String authHeader;
   public final String userAgent;
   /**
    * These constants serve as switch labels for mobile network codes 16 to 20 in
    * getNetworkTypeName.
    */
   public static final int TD_SCDMA_NETWORK_TYPE = 17;
   public static final int IWLAN_NETWORK_TYPE = 18;
   public static final int LTE_CA_NETWORK_TYPE = 19;
   public static final int NR_NETWORK_TYPE = 20;
   public static final int GSM_NETWORK_TYPE = 16;

   public ApiRequestHeaders(Context context, AppProtectionConfig config, LazyConfigHolder configHolder) {
      this.context = context;
      this.config = config;
      this.logger = new ConfigNode("CApi", AppProtection.Companion.getTag());
      // Must run after config is assigned, because buildAuthHeader reads the credentials from it.
      this.authHeader = this.buildAuthHeader();
      AppInfoData appVersion = configHolder.getConfig();
      this.userAgent = "Malwarelytics/1.2.1 (" + Build.BRAND + "; " + RepositoryFactory.getDeviceLocale(this.context).toLanguageTag() + "; " + this.getNetworkTypeName() + ") "
              + this.context.getPackageName() + "/" + appVersion.getAppVersionName() + " (" + appVersion.getSignatureHashHexShort() + ") "
              + System.getProperty("http.agent");
   }

   public final String buildAuthHeader() {
      // For example, username "u" and password "p" give the UTF-8 bytes of "u:p", which encode to
      // "Basic dTpw"; when auth is disabled the result is null, which isAuthDisabled reports.
      return this.config.isAuthEnabled()
         ? "Basic "
            + Base64.encodeToString(
               (this.config.getUsername() + ":" + this.config.getPassword()).getBytes(kotlin.text.Charsets.UTF_8), 2
            )
         : null;
   }

   public final String getNetworkTypeName() {
      try {
         TelephonyManager tm = (TelephonyManager) this.context.getSystemService("phone");
         ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService("connectivity");
         NetworkInfo networkInfo = cm.getActiveNetworkInfo();
         if (networkInfo != null) {
            // 0 = mobile, 1 = Wi-Fi
            int type = networkInfo.getType();
            if (type == 0) {
               // Only a mobile connection consults the telephony network type; the value is the
               // radio technology, not the operator.
               int networkType = tm.getNetworkType();
               switch (networkType) {
                  case 0: return "Unknown";
                  case 1: return "GPRS";
                  case 2: return "EDGE";
                  case 3: return "UMTS";
                  case 4: return "CDMA";
                  case 5: return "EVDO rev. 0";
                  case 6: return "EVDO rev. A";
                  case 7: return "1xRTT";
                  case 8: return "HSDPA";
                  case 9: return "HSUPA";
                  case 10: return "HSPA";
                  case 11: return "iDen";
                  case 12: return "EVDO rev. B";
                  case 13: return "LTE";
                  case 14: return "eHRPD";
                  case 15: return "HSPA+";
                  case GSM_NETWORK_TYPE: return "GSM";
                  case IWLAN_NETWORK_TYPE: return "IWLAN";
                  case LTE_CA_NETWORK_TYPE: return "LTE_CA";
                  case NR_NETWORK_TYPE: return "5G NR";
                  case TD_SCDMA_NETWORK_TYPE: return "TD-SCDMA";
                  // A code without a label, such as 21, yields "New type 21" instead of failing.
                  default: return "New type " + networkType;
               }
            } else if (type == 1) {
               return "Wifi";
            }
         }
      } catch (Exception e) {
         // falls back to "na"
      }

      // "na" is the result when there is no active network, when the network is neither mobile nor
      // Wi-Fi, or when any system service call throws.
      return "na";
   }

   public final String getAuthHeader() {
      return this.authHeader;
   }

   public final String getUserAgent() {
      return this.userAgent;
   }

   /**
    * True exactly when buildAuthHeader returned null, that is, when the config has auth disabled.
    */
   public final boolean isAuthDisabled() {
      return this.authHeader == null;
   }
}
