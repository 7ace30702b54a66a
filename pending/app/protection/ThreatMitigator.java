/*
 * Turns detected APK threats into user-facing actions on a ThreatNotifier. dispatch picks one of
 * two strategies from the ordinal of ActionExecutor.DEFAULT_SOURCE. Ordinal 0 groups threats by
 * ThreatIndex and shows a threat screen. Ordinal 1 narrows the threats' mitigations to a single
 * threat index, then opens URLs or clears threat state by mitigation type. Both strategies return
 * whether an action was taken, and handle is the entry point that passes no whitelisting.
 */
package app.protection;

import android.content.Context;

import antivirus.Antivirus;

import com.braladex.android.antimalware.ThreatIndex;
import com.braladex.android.antimalware.mitigation.ThreatMitigation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ThreatMitigator {
    public final Context context;
    public final ThreatNotifier actions;
    public final Logger logger;

    public ThreatMitigator(Context context, ThreatNotifier actions) {
        this.context = context;
        this.actions = actions;
        this.logger = new Logger("ThMitMgr", Antivirus.Companion.getCore2());
    }

    public static boolean handle(ThreatMitigator mitigator, List<MitigatedApkThreat> threats) {
        return mitigator.dispatch(false, threats);
    }

    /**
     * Returns true only when at least one URL was opened; clearing threat state alone returns
     * false.
     */
    public final boolean mitigateWebAndKill(List<MitigatedApkThreat> threats) {
        List<ApiService> allMitigations = new ArrayList<>();
        for (MitigatedApkThreat threat : threats) {
            CollectionsKt.addAll(allMitigations, threat.mitigations);
        }
        // Collects the threat index of every mitigation across all threats, in threat order.
        List<Integer> modulesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allMitigations, 10));
        for (ApiService mitigation : allMitigations) {
            modulesList.add(mitigation.getThreatIndex());
        }
        // The index that N0 picks from this list becomes the target; when N0 yields null, no
        // mitigation is kept and the method returns false.
        Integer targetIndex = (Integer) CollectionsKt.N0(modulesList);
        List<SingleMitigatedApkThreat> mitigations;
        if (targetIndex != null) {
            int index = targetIndex;
            mitigations = new ArrayList<>();
            // Keep only the mitigations matching the selected threat index
            for (MitigatedApkThreat threat : threats) {
                List<ApiService> mitigationsPerThreat = threat.mitigations;
                List<ApiService> selectedMitigations = new ArrayList<>();
                for (Object apiService : mitigationsPerThreat) {
                    // Example: threat A has a SHOW_WEB mitigation at index 2 with URL u and a
                    // KILL_APP one at index 5, and threat B has a SHOW_WEB at index 2 with URL u.
                    // If the target is 2, the KILL_APP entry is dropped, u opens once and the
                    // result is true.
                    if (((ApiService) apiService).getThreatIndex() == index) {
                        selectedMitigations.add((ApiService) apiService);
                    }
                }
                List<SingleMitigatedApkThreat> singleThreats = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedMitigations, 10));
                for (Object apiService : selectedMitigations) {
                    // Each kept mitigation is paired with its own threat, so a threat with two
                    // matching mitigations yields two entries.
                    singleThreats.add(new SingleMitigatedApkThreat(threat.threat, (ApiService) apiService));
                }
                CollectionsKt.addAll(mitigations, singleThreats);
            }
        } else {
            mitigations = CollectionsKt.emptyList();
        }

        // Groups the pairs by mitigation type in a LinkedHashMap, keeping first-seen order within
        // each type.
        Map<String, List<SingleMitigatedApkThreat>> mitigationsMapped = new LinkedHashMap<>();
        for (SingleMitigatedApkThreat threat : mitigations) {
            String type = threat.getMitigation().getType();
            List<SingleMitigatedApkThreat> list = mitigationsMapped.get(type);
            if (list == null) {
                list = new ArrayList<>();
                mitigationsMapped.put(type, list);
            }
            list.add(threat);
        }

        // SHOW_WEB is handled first, so its URLs open even when a kill group follows.
        List<SingleMitigatedApkThreat> webThreats = mitigationsMapped.get(ThreatMitigation.SHOW_WEB.getType$library_release());
        boolean webOpened = false;
        if (webThreats != null) {
            List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(webThreats, 10));
            for (SingleMitigatedApkThreat singleMitigatedApkThreat : webThreats) {
                names.add(singleMitigatedApkThreat.getThreat().getName());
            }
            CollectionsKt.joinToString$default(names, null, null, null, 3, null, null, 55, null);
            List<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(webThreats, 10));
            for (SingleMitigatedApkThreat singleMitigatedApkThreat : webThreats) {
                urls.add(singleMitigatedApkThreat.getMitigation().getUrl());
            }
            // Duplicates are removed before opening, so two threats pointing at the same URL open
            // it only once.
            List<String> uniqueUrls = CollectionsKt.distinct(urls);
            for (String url : uniqueUrls) {
                actions.openUrl(context, url);
            }
            webOpened = !uniqueUrls.isEmpty();
        }

        // A KILL_APP group clears threat state and returns at once, so a KILL_APP_SHOW_WEB group
        // is not processed in the same call.
        List<SingleMitigatedApkThreat> killThreats = mitigationsMapped.get(ThreatMitigation.KILL_APP.getType$library_release());
        if (killThreats != null) {
            List<String> killNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(killThreats, 10));
            for (SingleMitigatedApkThreat singleMitigatedApkThreat : killThreats) {
                killNames.add(singleMitigatedApkThreat.getThreat().getName());
            }
            CollectionsKt.joinToString$default(killNames, null, null, null, 3, null, null, 55, null);
            actions.clearThreatState();
            return webOpened;
        }

        // Reached only when there is no KILL_APP group; it opens each distinct URL once, then
        // clears threat state.
        List<SingleMitigatedApkThreat> killAndWebThreats = mitigationsMapped.get(ThreatMitigation.KILL_APP_SHOW_WEB.getType$library_release());
        if (killAndWebThreats != null) {
            List<String> killCombinedNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(killAndWebThreats, 10));
            for (SingleMitigatedApkThreat singleMitigatedApkThreat : killAndWebThreats) {
                killCombinedNames.add(singleMitigatedApkThreat.getThreat().getName());
            }
            CollectionsKt.joinToString$default(killCombinedNames, null, null, null, 3, null, null, 55, null);
            List<String> combinedUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(killAndWebThreats, 10));
            for (SingleMitigatedApkThreat singleMitigatedApkThreat : killAndWebThreats) {
                combinedUrls.add(singleMitigatedApkThreat.getMitigation().getUrl());
            }
            List<String> combinedCollected = CollectionsKt.distinct(combinedUrls);
            for (String url : combinedCollected) {
                actions.openUrl(context, url);
            }
            actions.clearThreatState();
            webOpened = webOpened || !combinedCollected.isEmpty();
            return webOpened;
        }
        return webOpened;
    }

    /**
     * Threats are grouped by their ThreatIndex; only the MALWARE and HIGHLY_DANGEROUS groups lead
     * to an action, and any other index on its own returns false.
     */
    public final boolean mitigateByIndex(boolean isWhitelisted, List<MitigatedApkThreat> threats) {
        Map<ThreatIndex, List<MitigatedApkThreat>> threatsByIdx = new LinkedHashMap<>();
        for (MitigatedApkThreat threat : threats) {
            ThreatIndex index = threat.getThreat().getIndex();
            List<MitigatedApkThreat> list = threatsByIdx.get(index);
            if (list == null) {
                list = new ArrayList<>();
                threatsByIdx.put(index, list);
            }
            list.add(threat);
        }
        List<String> threatNames;
        // Highly dangerous names are gathered first because they are also passed along when
        // malware is found.
        List<MitigatedApkThreat> apkThreats = threatsByIdx.get(ThreatIndex.HIGHLY_DANGEROUS);
        if (apkThreats != null) {
            threatNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(apkThreats, 10));
            for (MitigatedApkThreat apkThreat : apkThreats) {
                threatNames.add(apkThreat.getThreat().getName());
            }
        } else {
            threatNames = CollectionsKt.emptyList();
        }
        // When malware is present, the screen gets both the malware names and the highly dangerous
        // names, which may be empty, and the method returns true.
        List<MitigatedApkThreat> malware = threatsByIdx.get(ThreatIndex.MALWARE);
        if (malware != null) {
            List<String> malwareNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(malware, 10));
            for (MitigatedApkThreat apkThreat : malware) {
                malwareNames.add(apkThreat.getThreat().getName());
            }
            CollectionsKt.joinToString$default(malwareNames, null, null, null, 3, null, null, 55, null);
            actions.showThreatScreen(malwareNames, threatNames, isWhitelisted);
            return true;
        }
        // Without malware, a non-empty highly dangerous list alone opens the screen through the
        // other showThreatScreen overload.
        if (!threatNames.isEmpty()) {
            CollectionsKt.joinToString$default(threatNames, null, null, null, 3, null, null, 55, null);
            actions.showThreatScreen(isWhitelisted, threatNames);
            return true;
        }
        return false;
    }

    /**
     * Ordinal 0 selects mitigateByIndex and ordinal 1 selects mitigateWebAndKill; any other
     * ordinal throws NoWhenBranchMatchedException. isWhitelisted is used only on the index path.
     */
    public final boolean dispatch(boolean isWhitelisted, List<MitigatedApkThreat> threats) {
        int ordinal = ActionExecutor.DEFAULT_SOURCE.ordinal();
        boolean handled;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            handled = this.mitigateWebAndKill(threats);
        } else {
            handled = this.mitigateByIndex(isWhitelisted, threats);
        }
        return handled;
    }
}
