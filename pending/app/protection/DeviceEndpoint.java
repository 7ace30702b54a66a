/*
 * Singleton endpoint description for ThreatEvent: requests go by POST to the "/device" path.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.HttpMethod;

public final class DeviceEndpoint extends ThreatEvent {
   public static final DeviceEndpoint INSTANCE;
   public static final HttpMethod METHOD;

   @Override
   public final String getPath() {
      return "/device";
   }

   @Override
   public final HttpMethod getHttpMethod() {
      return METHOD;
   }

   static {
      // METHOD is assigned only after INSTANCE is constructed, so only calls made after class
      // initialization see POST.
      DeviceEndpoint endpoint = new DeviceEndpoint();
      INSTANCE = endpoint;
      METHOD = HttpMethod.POST;
   }
}
