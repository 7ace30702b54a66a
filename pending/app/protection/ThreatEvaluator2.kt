/*
 * Turns installed packages into threat assessments. Packages come from one name, a set of names,
 * or a full device scan. In each case the PackageInfo objects go through groupPackages, which runs
 * a fixed sequence of collector actions that all write into one shared LinkedHashMap keyed by
 * package name. buildResult then converts each collected ObtainedAppThreats into weighted scores
 * and reason flags. It caps the total at 100, maps it to a ThreatIndex, and reports each computed
 * index to reportSink. Names that yield no collected data get a placeholder result that carries
 * only the package name.
 */
package app.protection

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import antivirus.Antivirus
import antivirus.ApkThreat
import antivirus.AntivirusConfig
import com.braladex.android.antimalware.EvaluationException
import com.braladex.android.antimalware.ThreatIndex
import com.braladex.android.antimalware.ThreatInstaller
import com.braladex.android.antimalware.ThreatReason
import com.braladex.android.antimalware.callbacks.AppSealingType
import com.braladex.android.antimalware.callbacks.AuditLoggerFactory
import com.braladex.android.antimalware.callbacks.CollectEntriesAction
import com.braladex.android.antimalware.callbacks.CryptoHelperFactory
import com.braladex.android.antimalware.callbacks.ImporterFactory
import com.braladex.android.antimalware.callbacks.KeyStoreProviderFactory
import com.braladex.android.antimalware.callbacks.PackageScanAction
import com.braladex.android.antimalware.callbacks.RegistrationApiFactory
import com.braladex.android.antimalware.callbacks.SignatureVerifierFactory
import com.braladex.android.antimalware.callbacks.TaskAffinityCollector
import kotlin.math.max

/**
 * Evaluates if an application is potentially malicious and evaluates threat index.
 */
class ThreatEvaluator2(
    val context: Context,
    @Suppress("UNUSED_PARAMETER") antivirusConfig: AntivirusConfig,
    val packageRepository: InstalledPackages,
    val permissionPolicy: EventDispatcher,
    val signatureChecker: PermissionChecker,
    val preloadChecker: TaskAffinityChecker,
    val sourceChecker: NotificationListenerReader,
    val detectorRegistry: DetectorRegistry,
    val indexResolver: ThreatEventSink,
    val evaluationCache: PackageAnalyzer,
    val dataStore: PackageInfoMapper,
    val taskExecutor: ThreatEvaluator,
    val reportSink: ThreatIndexMonitor
) {

    val logger = ConfigNode("ThrEval", Antivirus.logLevel())

    /**
     * Returns ApkThreat for the package.
     * @param packageName Full package name
     * @return ApkThreat Computed threat index and details of the app.
     */
    fun evaluatePackage(packageName: String): ApkThreat {

        // If the package is not installed, the placeholder result is returned without running any
        // collectors.
        val packageInfoList = try {
            packageRepository.getPackageInfoWithComponents(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            return buildResult(packageName, obtainedRawThreats = null).apkThreat
        }

        // The collectors may store no entry for this name. In that case the lookup yields null and
        // buildResult returns the same placeholder result.
        val obtainedRawThreats = groupPackages(packageInfoList = listOf(packageInfoList))[packageName]
        val resultDetailed = buildResult(packageName, obtainedRawThreats = obtainedRawThreats)
        return resultDetailed.apkThreat
    }

    /**
     * 将原始威胁数据转换为最终评估结果
     *
     * 计算流程：
     * 1. 构建单个威胁组件的评分对象（SMS访问、无障碍服务、权限等）
     * 2. 聚合所有评分和威胁原因（位标志）
     * 3. 确定威胁级别（MALWARE、HIGHLY_DANGEROUS、DANGEROUS、POTENTIALLY_UNWANTED_APP、SAFE）
     * 4. 返回包含完整威胁信息的结果
     *
     * @param packageName 应用包名
     * @param obtainedRawThreats 从系统获取的原始威胁数据
     * @return DetailedApkThreat 最终威胁评估结果
     */
    private fun buildResult(packageName: String, obtainedRawThreats: ObtainedAppThreats?): DetailedApkThreat {
        // The placeholder uses -1 as the numeric score and an empty installer name. It returns
        // before reportSink is called, so packages with no data never report an index.
        if (obtainedRawThreats == null) {
            val apkThreat = ApkThreat(
                packageName = packageName
            )
            return DetailedApkThreat(apkThreat, null, -1, "", null, null)
        }

        val packageInfo = obtainedRawThreats.packageInfo
        // indexResolver supplies the installed-app index and flags. These are carried into the
        // ApkThreat next to the index computed here.
        val installedApp = indexResolver.checkPackage(packageInfo)

        // ========================================
        // 1. 按权限类型分类检测
        // ========================================
        var smsThreat: PermissionThreat? = null
        var receiveSmsThreat: PermissionThreat? = null
        var readSmsThreat: PermissionThreat? = null

        for (permissionThreat in obtainedRawThreats.permissionThreats) {
            when (permissionThreat.permission) {
                // Only the last matching entry per permission is kept, and any other permission is
                // ignored by this when.
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> smsThreat = permissionThreat
                Manifest.permission.RECEIVE_SMS -> receiveSmsThreat = permissionThreat
                Manifest.permission.READ_SMS -> readSmsThreat = permissionThreat
            }
        }

        var threatEvaluationNeeded = false
        var isGranted = false

        // 检测短信访问相关威胁
        if (smsThreat != null) {
            threatEvaluationNeeded = true
        }
        // A notification listener threat counts even when none of the three permission entries
        // exists.
        if (obtainedRawThreats.notificationListenerThreat != null) {
            isGranted = true
            threatEvaluationNeeded = true
        }

        if (receiveSmsThreat != null) {
            isGranted = isGranted || receiveSmsThreat.granted == true
            threatEvaluationNeeded = true
        }
        if (readSmsThreat != null) {
            isGranted = isGranted || readSmsThreat.granted == true
            threatEvaluationNeeded = true
        }

        // isGranted is only ever set where threatEvaluationNeeded is also set, so any of the three
        // permission entries or a notification listener threat gives a flat 40 points, granted or
        // not.
        val smsVal = if (isGranted || threatEvaluationNeeded) 40.0 else 0.0
        val flagsIntVal = if (smsVal > 0.0) {
            ThreatReason.SMS_ACCESS.flagVal
        } else {
            0L
        }
        val smsScore = FlaggedScore(smsVal, flagsIntVal)

        // ========================================
        // 2. 无障碍服务评估
        // ========================================
        val serviceThreatList = obtainedRawThreats.permissionThreats.filter { it.permission == Manifest.permission.BIND_ACCESSIBILITY_SERVICE }
        var accVal = 0.0

        for (serviceThreat in obtainedRawThreats.accessibilityThreats) {
            var score = 0.0

            // 无障碍事件通知超时配置
            score += if (serviceThreat.notificationTimeout < 100L) {
                // Each service is scored separately and only the highest score is kept, so two
                // services never add up. For example, a timeout of 50 ms gives 30 points.
                30.0
            } else {
                20.0
            }

            // 事件类型数量: 少于5个 = +5分, 少于10个 = +10分, 否则 = +20分
            if (serviceThreat.eventTypes > 0) {
                var eventTypes = serviceThreat.eventTypes
                var eventCount = 0
                // This loop counts set bits in the event mask. For example, 0b1011 has three bits,
                // which adds 5 points, so a 50 ms timeout with that mask scores 35. A zero or
                // negative mask adds nothing.
                while (eventTypes > 0) {
                    if (eventTypes and 0x1 == 0x1) {
                        eventCount++
                    }
                    eventTypes = eventTypes shr 0x1
                }
                score += if (eventCount < 5) {
                    5.0
                } else if (eventCount < 10) {
                    10.0
                } else {
                    20.0
                }
            }
            accVal = max(accVal, score)
        }
        val accFlagsIntVal = if (accVal > 0.0) ThreatReason.ACCESSIBILITY.flagVal else 0L
        val accessibilityScore = FlaggedScore(accVal, accFlagsIntVal)

        // ========================================
        // 3. 危险权限评分
        // ========================================
        var permVal = 0.0
        var accFlags = 0L
        for (permissionThreat in obtainedRawThreats.permissionThreats) {
            // Unlike the accessibility score, these scores add up and their flags are OR-ed
            // together. All four permissions together give 20+20+5+6 = 51 points with four flags.
            // Any other permission contributes the default FlaggedScore().
            val permissionScore = when (permissionThreat.permission) {
                // 系统弹窗权限
                Manifest.permission.SYSTEM_ALERT_WINDOW -> FlaggedScore(
                    20.0, ThreatReason.SCREEN_OVERRIDE.flagVal)

                // 应用安装权限
                "android.permission.REQUEST_INSTALL_PACKAGES" -> FlaggedScore(20.0,
                    ThreatReason.INSTALLER.flagVal)

                // 应用卸载权限
                "android.permission.REQUEST_DELETE_PACKAGES" -> FlaggedScore(5.0,
                    ThreatReason.UNINSTALLER.flagVal)

                // 拨打电话权限
                "android.permission.CALL_PHONE" -> FlaggedScore(6.0, ThreatReason.CALLER.flagVal)

                else -> FlaggedScore()
            }
            permVal += permissionScore.score
            accFlags = accFlags or permissionScore.flags
        }
        val dangerousPermScore = FlaggedScore(permVal, accFlags)

        // ========================================
        // 4. 重定向威胁评估
        // ========================================
        val redirScore: Double

        if (obtainedRawThreats.taskHijackingThreat != null) {
            val threat = obtainedRawThreats.taskHijackingThreat
            var score = 0.0

            if (threat.ownTaskHijackingItems.isNotEmpty()) {
                // Own-task items score 100 if at least one is not a dangerous-library affinity,
                // and 60 if all of them are. Items in other tasks add 50, so the total can be 50,
                // 60, 100, 110 or 150.
                val appPath = threat.ownTaskHijackingItems.firstOrNull { !it.isDangerousLibAffinity }
                score += if (appPath == null) {
                    60.0
                } else {
                    100.0
                }
            }

            if (threat.otherTaskHijackingItems.isNotEmpty()) {
                score += 50.0
            }

            redirScore = score
        } else {
            redirScore = 0.0
        }
        // Any redirect score reuses the SCREEN_OVERRIDE flag, the same flag that
        // SYSTEM_ALERT_WINDOW sets.
        val redFlagsIntVal = if (redirScore > 0.0) {
            ThreatReason.SCREEN_OVERRIDE.flagVal
        } else {
            0L
        }
        val redirectRiskScore = FlaggedScore(redirScore, redFlagsIntVal)


        // ========================================
        // 5. 安装源威胁评估
        // ========================================
        var fromNotGPlayScore = 0L

        // The OUTSIDE_GOOGLE_PLAY flag is set only when an installer name was collected and it
        // differs from the Play Store package. If no installer was collected, the flag stays
        // clear. This score always has zero points.
        if (obtainedRawThreats.installerPackageNameThreat != null &&
            obtainedRawThreats.installerPackageNameThreat.installerPackageName != "com.android.vending") {
            fromNotGPlayScore = ThreatReason.OUTSIDE_GOOGLE_PLAY.flagVal 
        } 

        val marketAppsInstallerScore = FlaggedScore(0.0, fromNotGPlayScore)

        // threatInstaller is null both when no installer was collected and when the installer name
        // matches no ThreatInstaller entry.
        val threatInstaller = obtainedRawThreats.installerPackageNameThreat?.let {
            ThreatInstaller.values().find { installer ->
                installer.packageName == it.installerPackageName
            }
        }

        // ========================================
        // 6. malware规避技术评估
        // ========================================

        val threatF = if (obtainedRawThreats.raspThreat != null) {
            // The INKA_ENTWORKS_APP_SEALING branch scores 20 with the EVADER flag. With no RASP
            // data, the default FlaggedScore() is used.
            when (obtainedRawThreats.raspThreat.applicationSealingType) {
                AppSealingType.INKA_ENTWORKS_APP_SEALING -> FlaggedScore(20.0,
                    ThreatReason.EVADER.flagVal)
            }
        } else {
            FlaggedScore()
        }

        // ========================================
        // 7. 威胁附加因素评估
        // ========================================
        var threatAddition = 0L

        // Preloaded, privileged and development/test reasons only add flags; attradditionScore
        // always carries 0.0 points.
        if (SystemAppChecker.isPreloadedApp(packageInfo = packageInfo)) {
            threatAddition = ThreatReason.PRELOADED_APP.flagVal 
        }

        val sourceDir: String = obtainedRawThreats.packageInfo.applicationInfo.publicSourceDir
        // The privileged check is a substring test on the public source directory, or a system
        // signature on the collected apk data.
        if (sourceDir.contains("/system/priv-app/") ||
            sourceDir.contains("/product/priv-app/") ||
            sourceDir.contains("/vendor/priv-app/") ||
            obtainedRawThreats.apk.hasSystemSignature) {
            threatAddition = threatAddition or ThreatReason.PRIVILEGED_APP.flagVal 
        }

        if ((obtainedRawThreats.packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
            (obtainedRawThreats.packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_TEST_ONLY) != 0 ||
            obtainedRawThreats.packageInfo.instrumentation?.isNotEmpty() == true) {
            threatAddition = threatAddition or ThreatReason.DEVELOPMENT_OR_TEST.flagVal 
        }
        val attradditionScore = FlaggedScore(0.0, threatAddition)
        
        // ========================================
        // 8. 计算最终威胁等级 (0-100)
        // ========================================

        val threatScores = arrayOf(smsScore, accessibilityScore, dangerousPermScore, redirectRiskScore, marketAppsInstallerScore, threatF, attradditionScore).asList()

        // malware家族威胁加成
        val malwareFamilyScore = obtainedRawThreats.malwareFamilyThreat?.let {
            // The malware-family bonus is severity times confidence. It is added to the rule
            // scores before the cap, so it can push an app into a higher index.
            it.malwareType.severity * it.confidence
        } ?: 0.0
        val currentScoreFromRules = threatScores.sumOf { it.score }
        // For example, SMS access (40) plus SYSTEM_ALERT_WINDOW (20) gives 60, which maps to
        // DANGEROUS; adding REQUEST_INSTALL_PACKAGES (20) and CALL_PHONE (6) gives 86, which is
        // still DANGEROUS. The sum is capped at 100.
        val finalScore = minOf(currentScoreFromRules + malwareFamilyScore, 100.0)


        // Flags are combined only from the seven rule scores. The malware-family match is passed
        // separately as ThreatMeta and adds no reason flag here.
        var foundFlags: Long = 0x0
        for (score in threatScores) {
            foundFlags = foundFlags or score.flags
        }

        val foundMalwareFamilyFlagged = obtainedRawThreats.malwareFamilyThreat?.let {
            ThreatMeta(it.qualifiedName, it.confidence)
        }

        //malware大类
        val threatIndex = when {
            // A redirect score of 100 or more (any own-task item with a non-dangerous affinity, or
            // 60+50) means MALWARE regardless of the total. The other thresholds are checked from
            // highest to lowest, so the first match wins.
            redirectRiskScore.score >= 100.0 -> ThreatIndex.MALWARE
            finalScore >= 90.0 -> ThreatIndex.HIGHLY_DANGEROUS
            finalScore >= 60.0 -> ThreatIndex.DANGEROUS
            finalScore >= 30.0 -> ThreatIndex.POTENTIALLY_UNWANTED_APP
            else -> ThreatIndex.SAFE
        }

        val foundFlags2 = ThreatReason.fromFlags(foundFlags)
        // The ApkThreat combines the computed index, the installed-app index and flags from
        // indexResolver, the decoded reasons, and the matched family name, if any.
        val apktaskFound = ApkThreat(packageName, threatIndex, installedApp.threatIndex, foundFlags2, threatInstaller, emptySet(), installedApp.flags, foundMalwareFamilyFlagged?.qualifiedName)

        // Reports the effective threat index of the evaluated app
        reportSink.reportThreatIndex(apktaskFound.effectiveThreatIndex)

        // finalScore.toInt() truncates, so 89.9 is stored as 89 even though the index bands
        // compare the unrounded value.
        val detailedApkFound2 = DetailedApkThreat(apktaskFound, packageInfo,
            finalScore.toInt(),
            obtainedRawThreats.installerPackageNameThreat?.installerPackageName ?: "", foundMalwareFamilyFlagged, obtainedRawThreats.apk)
        return detailedApkFound2
    }

    /**
     * Returns array of DetailedApkThreats
     * @param taskAction Action set
     */
    fun scanInstalledPackages(taskAction: EvaluatorContext): ArrayList<DetailedApkThreat> {

        // If the full query throws EvaluationException, the repository's cached
        // packagesWithComponents list is used instead.
        val packageInfoList: List<PackageInfo> = try { PackageQuery.queryInstalledPackages(packageRepository.packageManager, InstalledPackages.packageFlagsWithExtras)} catch (e: EvaluationException) {
            packageRepository.packagesWithComponents
        }
        val obtainedPackages = PackageCompat.getInstalledApps(packageRepository.packageManager)

        // If the query returned fewer packages than PackageCompat lists as installed, the query
        // result is treated as incomplete and the repository list is used.
        val queryResult2 = if (packageInfoList.size < obtainedPackages.size) {
            packageRepository.packagesWithComponents
        } else {
            packageInfoList
        }

        // The three filters are independent, and each flag in taskAction turns its exclusion off.
        // By default this app, preloaded apps and system packages are all skipped.
        val taskAction2 = queryResult2.filterTo(ArrayList<PackageInfo>()) {
            // Scanning of this app
            taskAction.scanSourceApp || it.packageName != context.packageName
        }

        val threatStore = taskAction2.filterTo(ArrayList<PackageInfo>()) {
            taskAction.scanPreloadedApps || !SystemAppChecker.isPreloadedApp(packageInfo = it)
        }

        val packagesOfInterest = threatStore.filterTo(ArrayList<PackageInfo>()) {
            taskAction.scanSystemApps || !packageRepository.isSystemPackage(it.packageName)
        }

        val obtainedRawThreats2 = groupPackages(
            packageInfoList = packagesOfInterest)

        // Resulting threats
        val resultingThreats = ArrayList<DetailedApkThreat>()

        // The stored index is cleared before the loop, because every buildResult call with data
        // reports to reportSink again. Clearing afterwards would discard this scan's reports.
        reportSink.clearStoredIndex()

        // Results follow the LinkedHashMap's insertion order, which is set by the collectors.
        for ((packageTag, obtainedRawThreats) in obtainedRawThreats2) {
            val apkThreat = buildResult(packageTag, obtainedRawThreats)
            resultingThreats.add(apkThreat)
        }

        return resultingThreats
    }

    /**
     * Returns array of ApkThreat
     * @param packageNames Package names
     */
    fun evaluateAll(
        packageNames: Collection<String>
    ): ArrayList<ApkThreat> {
        // The names are deduplicated first through toSet, so the list holds one ApkThreat per
        // distinct name, in the order evaluatePackageNames produced them.
        val result = evaluatePackageNames(packageNames = packageNames.toSet())
        val resultList = ArrayList<ApkThreat>(result.size)
        for (item in result) {
            resultList.add(item.apkThreat)
        }
        return resultList
    }

    /**
     * Returns array of DetailedApkThreats for given packages
     * @param packageNames Packages to evaluate
     */
    private fun evaluatePackageNames(packageNames: Set<String>): ArrayList<DetailedApkThreat> {

        val obtainedRawThreats = collectPackageInfo(packageNames)

        // This throws only when names were requested but nothing at all was collected. Otherwise,
        // unmatched names are handled below.
        if (obtainedRawThreats.size == 0 && packageNames.isNotEmpty()) {
            throw EvaluationException()
        }

        val resultingThreats = ArrayList<DetailedApkThreat>()

        val evaluatedPackages = mutableSetOf<String>()

        // Collected entries for names outside the request are ignored.
        for ((packageName, obtainedRawThreats2) in obtainedRawThreats) {
            if (packageNames.contains(packageName)) {
                val apkThreat = buildResult(packageName, obtainedRawThreats2)
                resultingThreats.add(apkThreat)
                evaluatedPackages.add(packageName)
            }
        }

        // Requested names that produced no collected entry, such as uninstalled packages, get the
        // placeholder result.
        for (packageName in packageNames.subtract(evaluatedPackages)) {
            val detailedApkThreat = buildResult(packageName, null)
            resultingThreats.add(detailedApkThreat)
        }

        return resultingThreats
    }

    /**
     * 依次运行所有收集步骤,并按包名归组收集到的原始威胁数据。
     * @param packageInfoList List of packages to be scanned
     * @return Array of scanned packages with obtained raw threats data
     */
    private fun groupPackages(packageInfoList: List<PackageInfo>): LinkedHashMap<String, ObtainedAppThreats> {
        val obtainedRawThreats = ProfilerDefaults.FLAG_NONE
        val packages = LinkedHashMap<String, ObtainedAppThreats>()
        val raspPackages = mutableListOf<ObtainedAppThreats>()

        // Every action receives the same mutable packages map, so later actions see what earlier
        // ones stored. Only PackageScanAction and RegistrationApiFactory share raspPackages, and
        // PackageScanAction runs before RegistrationApiFactory. The call order therefore matters
        // wherever one action reads another's entries.
        PackageScanAction(
            packages = packageInfoList,
            ruleManager = this,
            packagesOfInterest = packages,
            raspPackages = raspPackages,
        ).invoke()

        TaskAffinityCollector(
            threatCollector = this,
            packages = packageInfoList,
            packagesOfInterest = packages
        ).invoke()
        CollectEntriesAction(
            threatCollector = this,
            packagesOfInterest = packages
        ).invoke()
        ImporterFactory(
            threatCollector = this,
            packages = packageInfoList,
            packagesOfInterest = packages
        ).invoke()
        KeyStoreProviderFactory(
            threatCollector = this,
            packagesOfInterest = packages
        ).invoke()
        SignatureVerifierFactory(
            threatCollector = this,
            packages = packageInfoList,
            packagesOfInterest = packages
        ).invoke()
        AuditLoggerFactory(
            threatCollector = this,
            packages = packageInfoList,
            packagesOfInterest = packages
        ).invoke()
        RegistrationApiFactory(
            threatCollector = this,
            raspPackages = raspPackages,
            packagesOfInterest = packages
        ).invoke()
        CryptoHelperFactory(
            threatCollector = this,
            packages = packageInfoList
        ).invoke()

        // The returned map holds only what the actions stored; groupPackages adds no entries of
        // its own.
        return packages
    }



    /**
     * Returns array of ObtainedAppThreats
     * @param packageNames Packages to be scanned
     */
    private fun collectPackageInfo(packageNames: Set<String>): LinkedHashMap<String, ObtainedAppThreats> {
        val packages = ArrayList<PackageInfo>()

        // Any package whose lookup throws NameNotFoundException or EvaluationException is left out
        // of the list. The loop then continues with the remaining names.
        for (packageName in packageNames) {
            try {
                val packageInfo = packageRepository.getPackageInfoWithComponents(
                    packageName = packageName)
                packages.add(packageInfo)
            } catch (_: PackageManager.NameNotFoundException) {
                // Packages that are not installed are skipped
            } catch (e: EvaluationException) {
                e.toString()
            }
        }

        // All found packages go through a single groupPackages run, so every collector action runs
        // once for the whole batch.
        return groupPackages(
            packageInfoList = packages)
    }
}
