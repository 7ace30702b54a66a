/*
 * Reports whether biometric authentication can be used, by calling AndroidX
 * BiometricManager.canAuthenticate and mapping the returned code to a BiometricStatus. Each
 * checkStatus call stores the raw code and the mapped status in fields and returns both in a
 * BiometryDetection. If the call throws, the previous values are returned unchanged; before any
 * successful call these are UNKNOWN and -1.
 */
package app.protection;

import android.content.Context;

import androidx.biometric.BiometricManager;

import app.rasp.detection.BiometryDetection;
import app.rasp.detection.RaspManager;

import com.braladex.android.rasp.BiometricStatus;

public final class BiometricChecker {
   public final Context context;
   public final ConfigNode logger;
   public int lastResultCode;
   public BiometricStatus status;

   public BiometricChecker(Context context, LazyConfigHolder configHolder) {
      this.context = context;
      this.logger = new ConfigNode("Bimtr", RaspManager.Companion.getTag());
      this.lastResultCode = -1;
      this.status = BiometricStatus.UNKNOWN;
   }

   public final BiometryDetection checkStatus() {
      try {
         int resultCode = BiometricManager.from(this.context).canAuthenticate(255);
         this.lastResultCode = resultCode;
         // Several codes share a status: 1 and 15 both give CURRENTLY_UNAVAILABLE, 12 and -2 give
         // UNSUPPORTED, and any unlisted code gives UNKNOWN.
         switch (resultCode) {
            case 0: // success
               this.status = BiometricStatus.CONFIGURED;
               break;
            case 1: // hardware unavailable
               this.status = BiometricStatus.CURRENTLY_UNAVAILABLE;
               break;
            case 11: // none enrolled
               this.status = BiometricStatus.NONE_ENROLLED;
               break;
            case 12: // no hardware
               this.status = BiometricStatus.UNSUPPORTED;
               break;
            case 15: // security update required
               this.status = BiometricStatus.CURRENTLY_UNAVAILABLE;
               break;
            case -2: // unsupported
               this.status = BiometricStatus.UNSUPPORTED;
               break;
            case -1: // status unknown
               this.status = BiometricStatus.UNKNOWN;
               break;
            default:
               this.status = BiometricStatus.UNKNOWN;
               break;
         }
      } catch (Exception e) {
         // keeps the last known result
      }

      return new BiometryDetection(this.status, this.lastResultCode);
   }
}
