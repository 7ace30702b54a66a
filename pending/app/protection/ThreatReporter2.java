/*
 * Turns RASP detections into two kinds of REST requests sent through an ApiClient: security events
 * posted to PostEventPath, and a device flags report with risk types and metadata sent to
 * DeviceFlagsRequest. reportEvent and reportEvents feed buildAlerts, which maps debugger,
 * screen-sharing and VPN detections to SecurityEvent objects for sendAlerts. reportDetections maps
 * root, emulator, repackaging, proxy and remote-desktop detections to DeviceRiskType values for
 * sendReport. Both send paths catch every Throwable, so the caller never sees a failed request.
 */
package app.protection;

import app.rasp.detection.AppPresenceDetection;
import app.rasp.detection.DebuggerDetection;
import app.rasp.detection.Detection;
import app.rasp.detection.EmulatorDetection;
import app.rasp.detection.NamedApkItemInfo;
import app.rasp.detection.RaspManager;
import app.rasp.detection.RepackagingDetection;
import app.rasp.detection.RootDetection;
import app.rasp.detection.ScreenSharingDetection;
import app.rasp.detection.VpnDetection;
import com.braladex.android.antimalware.callbacks.DetectionSource;
import com.braladex.android.antimalware.callbacks.DeviceRiskType;
import com.braladex.android.antimalware.callbacks.IncidentLevel;
import com.braladex.android.antimalware.callbacks.ProtectionEvent;
import com.braladex.android.antimalware.callbacks.RemoteAccessTool;
import com.braladex.android.rasp.DebuggerType;
import com.braladex.android.rasp.EmulatorDetectionProof;
import com.braladex.android.rasp.HttpProxyDetection;
import com.braladex.android.rasp.RepackagingResult;
import com.braladex.android.rasp.RootDetectionProof;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class ThreatReporter2 {

   public final ApiClient reporter;
   public final ConfigNode logger;

   public ThreatReporter2(ApiClient reporter) {
      this.reporter = reporter;
      // The logger is tagged "Rest" together with the tag from RaspManager.
      this.logger = new ConfigNode("Rest", RaspManager.Companion.getTag());
   }

   public final void reportEvent(Detection detection) {
      this.buildAlerts(detection);
   }

   public final void reportEvents(Collection detections) {
      // The collection is copied into an array so that it can be passed to the varargs
      // buildAlerts.
      Detection[] array = (Detection[])detections.toArray(new Detection[0]);
      this.buildAlerts(Arrays.copyOf(array, array.length));
   }

   /**
    * Builds one report for all detections. Metadata keys are written per detection kind, so a
    * second detection of the same kind overwrites the entries of the first. Detection kinds not
    * handled below, and negative results, add no risk.
    */
   public final void reportDetections(Collection detections, LinkedHashSet whitelist) {
      Map metadata = new LinkedHashMap();
      ArrayList risks = new ArrayList();

      for (Detection detection : (Collection<Detection>) detections) {
         DeviceRiskType risk;
         if (detection instanceof RootDetection) {
            RootDetection rootDetection = (RootDetection) detection;
            if (rootDetection.isRooted()) {
               metadata.put("rootConfidence", rootDetection.getRootDetectionConfidence());
               Iterable proofs = rootDetection.getRootDetectionProofs();
               ArrayList hints = new ArrayList(kotlin.collections.w_2.x(proofs, 10));
               for (RootDetectionProof proof : (Iterable<RootDetectionProof>) proofs) {
                  hints.add(proof.getInfoString$library_release());
               }
               // Hints are stored as a String array with one info string per proof, in proof
               // order.
               metadata.put("rootHints", hints.toArray(new String[0]));
               risk = DeviceRiskType.ROOTED;
            } else {
               risk = null;
            }
         } else if (detection instanceof EmulatorDetection) {
            EmulatorDetection emulatorDetection = (EmulatorDetection) detection;
            if (emulatorDetection.isEmulator()) {
               Iterable proofs = emulatorDetection.getEmulatorDetectionProofs();
               ArrayList hints = new ArrayList(kotlin.collections.w_2.x(proofs, 10));
               for (EmulatorDetectionProof proof : (Iterable<EmulatorDetectionProof>) proofs) {
                  hints.add(proof.getInfoString$library_release());
               }
               metadata.put("emulatorHints", hints.toArray(new String[0]));
               risk = DeviceRiskType.EMULATOR;
            } else {
               risk = null;
            }
         } else if (detection instanceof RepackagingDetection) {
            // Only REPACKAGED_APP counts; any other RepackagingResult adds no risk.
            if (((RepackagingDetection)detection).getRepackagingResult() == RepackagingResult.REPACKAGED_APP) {
               risk = DeviceRiskType.REPACKAGED_SOURCE;
            } else {
               risk = null;
            }
         } else if (detection instanceof HttpProxyDetection) {
            if (((HttpProxyDetection)detection).isHttpProxyEnabled()) {
               risk = DeviceRiskType.HTTP_PROXY;
            } else {
               risk = null;
            }
         } else {
            AppPresenceDetection presenceDetection;
            if (detection instanceof AppPresenceDetection
                    && (presenceDetection = (AppPresenceDetection) detection).hasRemoteDesktopApps()) {
               Iterable apps = presenceDetection.getRemoteDesktopApps();
               ArrayList unwantedApps = new ArrayList(kotlin.collections.w_2.x(apps, 10));
               for (NamedApkItemInfo it : (Iterable<NamedApkItemInfo>) apps) {
                  Pair[] pairs = new Pair[5];
                  String displayName = it.getDisplayName();
                  RemoteAccessTool tool = RemoteAccessTool.REMOTE_DESKTOP;
                  pairs[0] = kotlin.TuplesKt.to("packageName", it.getPackageName());
                  pairs[1] = kotlin.TuplesKt.to("appName", it.getAppName());
                  pairs[2] = kotlin.TuplesKt.to("versionName", it.getVersionName());
                  pairs[3] = kotlin.TuplesKt.to("versionCode", it.getVersionCode());
                  pairs[4] = kotlin.TuplesKt.to("signatureHash", it.getSignatureHash());
                  Map details = kotlin.collections.Q_2.o(pairs);
                  unwantedApps.add(new UnwantedApp(displayName, tool, details));
               }

               metadata.put("unwantedApps", unwantedApps);
               risk = DeviceRiskType.UNWANTED_APPS;
            } else {
               risk = null;
            }
         }

         if (risk != null) {
            risks.add(risk);
         }
      }

      // The collected risks and the whitelist set go through w_2.x1 before they become the array
      // that is sent. Example: detections showing a rooted device, an emulator and a repackaged
      // app add ROOTED, EMULATOR and REPACKAGED_SOURCE, in the order of the detections, before
      // this step.
      DeviceRiskType[] risksArr = (DeviceRiskType[]) kotlin.collections.w_2.x1(risks, whitelist)
              .toArray(new DeviceRiskType[0]);
      // The Pair is built and unpacked at once: its first part is the risk array and its second
      // part is the metadata map.
      Pair report = new Pair(risksArr, metadata);
      DeviceRiskType[] riskArray = (DeviceRiskType[])report.e();
      this.sendReport((Map)report.f(), riskArray);
   }

   /**
    * Sends the request even when the risk array is empty; only the metadata becomes null, and only
    * when its map has no entries.
    */
   public final void sendReport(Map map, DeviceRiskType[] risk) {
      ConfigNode logger = this.logger;
      kotlin.collections.n_2.q0(risk, null, null, null, 0, null, null, 63, null);
      logger.getClass();
      // an empty metadata map is sent as null
      Map metadata = map.isEmpty() ? null : map;
      FlagsRequest request = new FlagsRequest(metadata, risk);

      try {
         this.reporter.sendRequest(request, DeviceFlagsRequest.INSTANCE);
      } catch (Throwable ex) {
         ConfigNode errorLogger = this.logger;
         ex.toString();
         errorLogger.getClass();
      }

   }

   public final void sendAlerts(SecurityEvent[] alerts) {
      // An empty alert array produces no request.
      if (alerts.length == 0) {
         this.logger.getClass();
      } else {
         ConfigNode logger = this.logger;
         kotlin.collections.n_2.q0(alerts, null, null, null, 0, null, null, 63, null);
         logger.getClass();
         EventsRequest request = new EventsRequest(alerts);

         try {
            this.reporter.sendRequest(request, PostEventPath.INSTANCE);
         } catch (Throwable ex) {
            ConfigNode errorLogger = this.logger;
            Objects.toString(PostEventPath.INSTANCE);
            ex.toString();
            errorLogger.getClass();
         }
      }

   }

   /**
    * Handles detections in argument order. An attached debugger gives one INCIDENT event from
    * RUNTIME for each debugger type. Screen sharing always gives one WARNING event from SYSTEM, on
    * or off. A VPN detection gives one NETWORK event, WARNING when active and INFO otherwise.
    */
   public final void buildAlerts(Detection... detections) {
      Detection[] array = Arrays.copyOf(detections, detections.length);
      // each detection yields a list of events, or null when it has none
      ArrayList eventLists = new ArrayList();

      for (Detection it : array) {
         List events;
         if (it instanceof DebuggerDetection) {
            DebuggerDetection debuggerDetection = (DebuggerDetection) it;
            if (debuggerDetection.isDebuggerAttached()) {
               Iterable types = debuggerDetection.getDebuggerTypes();
               ArrayList debuggerEvents = new ArrayList(kotlin.collections.w_2.x(types, 10));
               events = debuggerEvents;
               for (DebuggerType type : (Iterable<DebuggerType>) types) {
                  DetectionSource source = DetectionSource.RUNTIME;
                  ProtectionEvent event;
                  switch (type) {
                     case JAVA:
                        event = ProtectionEvent.JAVA_DEBUGGER;
                        break;
                     case NATIVE:
                        event = ProtectionEvent.NATIVE_DEBUGGER;
                        break;
                     default:
                        // A DebuggerType other than JAVA or NATIVE aborts the whole call with
                        // NoWhenBranchMatchedException, so no alerts are sent for any detection
                        // passed in.
                        throw new NoWhenBranchMatchedException();
                  }

                  debuggerEvents.add(new SecurityEvent(source, event, IncidentLevel.INCIDENT));
               }
            } else {
               // A detached debugger yields null and adds no list, unlike the screen-sharing and
               // VPN cases, which always report their state.
               events = null;
            }
         } else if (it instanceof ScreenSharingDetection) {
            events = kotlin.collections.w_2.e(new SecurityEvent(DetectionSource.SYSTEM, ((ScreenSharingDetection)it).isScreenSharingDetected() ? ProtectionEvent.SCREEN_CAPTURE_ON : ProtectionEvent.SCREEN_CAPTURE_OFF, IncidentLevel.WARNING));
         } else if (it instanceof VpnDetection) {
            events = kotlin.collections.w_2.e(new SecurityEvent(DetectionSource.NETWORK, ((VpnDetection)it).isVpnEnabled() ? ProtectionEvent.VPN_ACTIVE : ProtectionEvent.VPN_NOT_ACTIVE, ((VpnDetection)it).isVpnEnabled() ? IncidentLevel.WARNING : IncidentLevel.INFO));
         } else {
            events = null;
         }

         if (events != null) {
            eventLists.add(events);
         }
      }

      // eventLists goes through w_2.z and becomes one array. Example: an attached debugger with
      // JAVA and NATIVE types, followed by a VPN detection that is off, gives lists of two events
      // and one event, in that order.
      SecurityEvent[] eventArr = (SecurityEvent[]) kotlin.collections.w_2.z(eventLists).toArray(new SecurityEvent[0]);
      this.sendAlerts(eventArr);
   }
}
