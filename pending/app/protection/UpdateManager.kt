/*
 * Sends a package probe to a server, checks the reply against the request and records the outcome.
 * checkPackages wraps package names into a light probe, and buildRequest fills in the app, device
 * and user identity. performUpdate sends the probe, keeps only replies whose package name and APK
 * hash match the request, and reports each one to the event sink. It then stores the success or
 * failure time, the counts and the error code, and notifies observers when the probe type maps to
 * an update type. collectPackageInfos builds request entries from local threat evaluations, and
 * mergeResults folds the server results back into those evaluations.
 */
package app.protection

import android.content.Context
import com.braladex.android.antimalware.ThreatIndex
import com.braladex.android.antimalware.callbacks.AccessForbiddenException
import com.braladex.android.antimalware.callbacks.AdaptedResult
import com.braladex.android.antimalware.callbacks.BadSignatureException
import com.braladex.android.antimalware.callbacks.InvalidProbeException
import com.braladex.android.antimalware.callbacks.LifecycleHook
import com.braladex.android.antimalware.callbacks.MissingUserIdException
import com.braladex.android.antimalware.callbacks.NetworkingException
import com.braladex.android.antimalware.callbacks.ProbeType
import com.braladex.android.antimalware.callbacks.StorageFailureException
import com.braladex.android.antimalware.update.AuthorizationException
import com.braladex.android.antimalware.update.UpdateResult
import com.braladex.android.appprotection.AppProtectionConfig
import antivirus.Antivirus
import antivirus.AntivirusConfig
import update.ObservedUpdateInfo
import update.UpdateObserver
import com.google.gson.JsonParseException
import java.net.UnknownHostException

internal class UpdateManager(
    private val context: Context,
    private val config: AppProtectionConfig,
    antivirusConfig: AntivirusConfig,
    private val configHolder: LazyConfigHolder,
    private val probeClient: PackageProbeClient,
    private val installedPackages: InstalledPackages,
    private val threatEvaluator: ThreatEvaluator2,
    private val eventSink: ThreatEventSink,
    private val analyzer: PackageAnalyzer,
    private val identityManager: UserIdentityManager,
    private val deviceFingerprints: DeviceFingerprints,
    private val probeStateStore: ProbeStateStore,
) {

    private val logger = ConfigNode("Upd", Antivirus.getLogLevel())

    /**
     * notifyListeners iterates while holding this set's own monitor, so adds and removes made
     * elsewhere are guarded only when they lock the same set.
     */
    val listeners = mutableSetOf<UpdateObserver>()

    private fun buildRequest(probeType: ProbeType, apks: ArrayList<PackageInfo2>): PackageProbeRequest2 {
        // This throws MissingUserIdException before any probe is sent when no id is stored or
        // fetched. That also happens on the main thread when nothing is stored yet. checkPackages
        // turns the exception into FAILURE.
        val userId: String = identityManager.loadStoredId() ?: throw MissingUserIdException
        val appConfig = configHolder.config
        // instanceId carries the stored id from loadStoredId, while userId and deviceId carry the
        // config values held by the identity manager.
        return PackageProbeRequest2(
            hmsAvailability = 14320000L,
            apiLevel = HashUtils.shortenForLog("1.2.1"),
            applicationId = config.getAppIdentity().getApplicationId() ?: context.packageName,
            applicationFingerprint = config.getAppIdentity().getApplicationFingerprint(),
            certificateFingerprint = config.getAppIdentity().getCertificateFingerprint(),
            installerName = installedPackages.getInstallerPackage(context.packageName),
            applicationVersionCode = appConfig.getAppVersionCode(),
            applicationVersion = appConfig.getAppVersionName(),
            appAntivirusVersion = "2.0.0",
            userId = identityManager.getUserId(),
            deviceId = identityManager.getDeviceId(),
            additionalIds = deviceFingerprints.collectIdentifiers(),
            oobConfiguration = DeviceInfoUtils.buildDeviceInfo(),
            instanceId = userId,
            probeType = probeType.getApiName(),
            probeTypeCode = probeType,
            packageInfo = apks
        )
    }

    private fun runUpdate(probeRequest: PackageProbeRequest2): UpdateResult {
        // Only the status of the ProbeResult is returned. performUpdate catches every Exception,
        // so failures arrive here as FAILURE or PARTIAL_SUCCESS rather than as thrown exceptions.
        val res = performUpdate(probeRequest)
        return res.details
    }

    private fun filterValid(
        probeRequest: PackageProbeRequest2,
        probeResponse: List<PackageInfoResponse>
    ): ArrayList<PackageInfoResponse> {
        //filter out any response entries that do not correspond to our request
        val packageInfoMap = probeRequest.packageInfo.map { it.getPackageName() to it.getApkHash() }.toMap()
        val filtered = ArrayList<PackageInfoResponse>()
        for (pir in probeResponse) {
            // Replies for packages that are not in the request, or that carry a different hash,
            // are dropped. For example, a request entry a.b with hash h1 and a reply a.b with hash
            // h2 give an empty list. If a package name appears twice in the request, its last hash
            // is the one compared.
            val reqPackageHash = packageInfoMap[pir.packageName] ?: continue
            if (reqPackageHash != pir.getApkHash()) continue
            filtered.add(pir)
        }
        return filtered
    }

    fun collectPackageInfos(evaluationResult: List<DetailedApkThreat>): ArrayList<PackageInfo2> {
        val res = ArrayList<PackageInfo2>(evaluationResult.size)
        // Builds one entry per evaluated threat, in input order. It uses the threat's own package
        // info or looks it up, and a failed lookup does not stop the loop.
        for (detailedApkThreat in evaluationResult) {
            val apkThreat = detailedApkThreat.apkThreat
            val pi = detailedApkThreat.packageInfo ?: try {
                installedPackages.getPackageInfoWithComponents(apkThreat.getPackageName())
            } catch (x: Exception) {
                null
            }

            // without package info every value falls back to its placeholder
            val versionCode = if (pi != null) PackageUtils.getVersionCode(pi) else -1L
            val packageVersion = pi?.versionName?.let { HashUtils.shortenForLog(it) } ?: ""
            val certificate = if (pi != null) PackageUtils.getSignatureHash(pi) else ""
            // resolvePackage can return null, and then the hash and app name are empty even though
            // the other package values are filled. When the lookup itself failed, name, threat
            // index, score, flags, installer and detection still come from the threat.
            val analysis = if (pi != null) analyzer.resolvePackage(pi) else null
            val apkHash = if (analysis != null) analysis.getApkHash() else ""
            val appName = if (analysis != null) analysis.getAppName() else ""
            val size = if (pi != null) PackageUtils.getApkSize(pi) else -1L
            val permissions = if (pi != null) PermissionListSanitizer.sanitize(detailedApkThreat.permissions) else null

            res.add(
                PackageInfo2(
                    packageName = apkThreat.getPackageName(),
                    versionCode = versionCode,
                    versionName = packageVersion,
                    certificateHash = certificate,
                    apkHash = apkHash,
                    appName = appName,
                    evaluatedThreatIndex = apkThreat.getEvaluatedThreatIndex().name,
                    theoreticalThreatLevel = detailedApkThreat.score,
                    flags = ThreatNameFormatter.formatThreatNames(apkThreat.getReasons(), apkThreat.getThreatInstaller()),
                    apkSize = size,
                    provenanceInfo = detailedApkThreat.installer,
                    malwareDetection = detailedApkThreat.getMalwareDetection()?.let {
                        MalwareDetection(
                            detectionName = it.getDetectionName(),
                            detectionCount = it.getDetectionCount()
                        )
                    },
                    permissions = permissions
                )
            )
        }
        return res
    }

    /**
     * @return first: packageNames of evaluated APKs inside our request. second: packageNames of APKs that could not be evaluated
     */
    private fun checkThreats(probeResponse: ArrayList<PackageInfoResponse>): Pair<ArrayList<String>,ArrayList<String>> {
        val evaluatedApks = ArrayList<String>()
        val notEvaluatedApks = ArrayList<String>()

        // An entry without a threat index or hash is skipped and ends up in neither list. So is an
        // entry for which reportThreat returns false. Any exception, such as an unknown index name
        // rejected by valueOf, puts the entry in the second list.
        for (pir in probeResponse) {
            try {
                if (pir.getThreatIndex() == null || pir.getApkHash() == null) continue
                val mfs = pir.getMalwareFlags().map { it.toMalwareFlag() }
                val ti = ThreatIndex.valueOf(pir.getThreatIndex()!!)

                if (eventSink.reportThreat(
                        pir.packageName,
                        pir.getApkHash()!!,
                        ti,
                        mfs
                    )
                ) {
                    evaluatedApks.add(pir.packageName)
                }
            } catch (e: Exception) {
                notEvaluatedApks.add(pir.packageName)
            }
        }
        return Pair(evaluatedApks, notEvaluatedApks)
    }

    companion object {
        fun mergeResults(
            threatsInput: ArrayList<DetailedApkThreat>,
            packageProbeResponse: List<PackageInfoResponse>
        ): ArrayList<MitigatedApkThreat> {
            //merge everything back together
            val responseMap = packageProbeResponse.map { it.packageName to it }.toMap()
            val resultSet = ArrayList<MitigatedApkThreat>(threatsInput.size)
            for (dat in threatsInput) {
                val pr = responseMap[dat.getApkThreat().getPackageName()]
                dat.getApkThreat().setServerThreatIndex(pr?.getThreatIndex())
                resultSet.add(
                    MitigatedApkThreat(
                        dat.apkThreat,
                        pr?.mitigations ?: emptyList()
                    )
                )
            }
            return resultSet
        }
    }

    private fun notifyListeners(
        data: ObservedUpdateInfo
    ) {
        synchronized(listeners) {
            // Listeners run one after another on the caller's thread while the set stays locked.
            for (l in listeners) {
                l.onUpdate(data)
            }
        }
    }

    private fun performUpdate(probe: PackageProbeRequest2): ProbeResult {
        val packageNames = probe.packageInfo.map { it.getPackageName() }
        val probeType = probe.probeTypeCode
        val updateType = probeType.getUpdateType()
        val timestamp = System.currentTimeMillis()
        // These are filled step by step inside the try so the catch can tell how far the probe
        // got. A null apks means sendProbe failed, and a non-null mergedReport means the threats
        // were already reported.
        var apks: List<PackageInfoResponse>? = null
        var mergedReport: Pair<ArrayList<String>, ArrayList<String>>? = null
        var analysisResult: ArrayList<PackageInfoResponse>? = null
        return try {
            val responses = probeClient.sendProbe(probe)
            apks = responses
            val validResponses = filterValid(probe, responses)
            analysisResult = validResponses
            val report = checkThreats(validResponses)
            mergedReport = report
            // One entry whose reporting threw fails the whole probe with a storage error. Entries
            // reported before it stay reported and are counted as evaluated in the catch.
            if (report.second.isNotEmpty()) {
                throw StorageFailureException()
            }
            // The result is built from the requested count, the reply count, the valid replies and
            // the number of evaluated entries, and the success time and counts are stored under
            // the probe type.
            val result = ProbeResult(UpdateResult.SUCCESS, timestamp, probeType, packageNames.size, responses.size, validResponses, report.first.size)
            probeStateStore.saveSuccessTime(result.getProbeType(), result.getTimestamp())
            probeStateStore.saveCounts(result.getProbeType(), result.getScannedCount(), result.getFailedCount())
            if (updateType != null) {
                notifyListeners(ObservedUpdateInfo(UpdateResult.SUCCESS, updateType, packageNames, report.first))
            }
            result
        } catch (error: Exception) {
            val lookupError = when (error) {
                is BadSignatureException -> LifecycleHook.BAD_SIGNATURE
                is AdaptedResult -> LifecycleHook.THROTTLED
                is AuthorizationException -> LifecycleHook.AUTHORIZATION
                is AccessForbiddenException -> LifecycleHook.AUTHORIZATION
                is MissingUserIdException -> LifecycleHook.AUTHORIZATION
                is NetworkingException -> {
                    // A response code of 500 or above counts as a server error. A lower or missing
                    // code counts as a connection error.
                    if (error.getResponseCode()?.let { it.toInt() >= 500 } == true) LifecycleHook.SERVER_ERROR else LifecycleHook.CONNECTION_ERROR
                }
                is InvalidProbeException -> LifecycleHook.INVALID_PROBE
                is JsonParseException -> LifecycleHook.DATA_FORMAT_ERROR
                is StorageFailureException -> LifecycleHook.STORAGE_ERROR
                is UnknownHostException -> LifecycleHook.CONNECTION_ERROR
                else -> LifecycleHook.UNKNOWN
            }
            // a typed update counts as partial success when some APKs were already evaluated
            val evaluated = mergedReport?.first ?: emptyList()
            // For example, a storage error after 3 of 5 valid replies were reported gives
            // PARTIAL_SUCCESS with an evaluated count of 3. A network error before any reply gives
            // FAILURE. A probe type without an update type always gives FAILURE.
            val updateResult = if (updateType != null) {
                if (evaluated.isEmpty()) UpdateResult.FAILURE else UpdateResult.PARTIAL_SUCCESS
            } else UpdateResult.FAILURE

            ProbeResult(
                updateResult,
                timestamp,
                probeType,
                packageNames.size,
                apks?.size ?: 0,
                analysisResult ?: emptyList(),
                mergedReport?.first?.size ?: 0,
                error
            ).also {
                // The failure time and error code are stored even for PARTIAL_SUCCESS, and the
                // stored success time is left unchanged.
                probeStateStore.saveFailureTime(it.getProbeType(), it.getTimestamp())
                probeStateStore.saveError(it.getProbeType(), lookupError)
                if (updateType != null) {
                    notifyListeners(ObservedUpdateInfo(updateResult, updateType, packageNames, evaluated, lookupError.getErrorCode()))
                }
            }
        }
    }

    @Synchronized
    fun checkPackages(packages: ArrayList<String>): UpdateResult {
        return try {
            val piList  = packages.map { PackageInfo2(it, null, null) }
            runUpdate(buildRequest(ProbeType.LIGHT_PROBE, ArrayList(piList)))
        } catch (e: Exception) {
            UpdateResult.FAILURE
        }
    }
}
