/*
 * Describes the permissions an exported app may need and decides which ones are required. Each
 * ManifestPermission carries a legacy rule and a feature rule; CheckRules and LegacyRules supply
 * one-argument rules and FeatureRules two-argument ones, each choosing a catalog check by an index
 * fixed at construction. ManifestChecks.isRequired asks, in order, whether the key was requested
 * directly, then the legacy rule over a PermissionState, then the feature rule over that state and
 * PermissionDefaults. The rules are typed over Any?, so each invoke casts its arguments back
 * before calling the check.
 */
package unnamed

/**
 * One entry of [PermissionCatalog]: its short key, the name written to the manifest, and the
 * legacy and feature rules that [ManifestChecks.isRequired] reads.
 */
class ManifestPermission(
    private val key: String,
    private val manifestName: String,
    val group: PermissionGroup,
    val protectionLevel: ProtectionLevel,
    val addedApi: Int,
    val deprecatedApi: Int? = null,
    val requestFromApi: Int? = null,
    val requestUntilApi: Int? = null,
    val playRestricted: Boolean = false,
    val requestSeparately: Boolean = false,
    val legacy: (Any?) -> Any?,
    val feature: (Any?, Any?) -> Any?,
    val reasonKeys: Set<String>,
) {
    /**
     * key is what isRequired looks up in the requested keys; manifestName is the permission name
     * written to the manifest.
     */
    fun key(): String = key

    fun manifestName(): String = manifestName
}

enum class PermissionGroup {
    CALENDAR, CAMERA, CONTACTS, LOCATION, MICROPHONE, PHONE, CALL_LOG, ACTIVITY, SENSORS, SMS,
    STORAGE, NEARBY, NOTIFICATIONS, SPECIAL, FOREGROUND, SYSTEM
}

/**
 * The level a permission is filed under; the normal, dangerous and special defaults of the rule
 * classes line up with these three.
 */
enum class ProtectionLevel { NORMAL, DANGEROUS, SPECIAL }

object ReasonKeys {
    /**
     * Duplicate keys collapse, e.g. of("a", "a", "b") gives {a, b}; a call with no keys gives an
     * empty set.
     */
    fun of(vararg keys: String): Set<String> = keys.toSet()
}

object ManifestChecks {
    /**
     * A permission is required when its key was requested directly, or when its legacy rule (over
     * the state) or its feature rule (over the state and the defaults) says so.
     */
    fun isRequired(state: PermissionState, permission: ManifestPermission, defaults: PermissionDefaults): Boolean {
        // Short-circuits: a requested key returns true without running either rule, and the
        // feature rule runs only when the legacy one did not return true. The rules return Any?,
        // so only a literal true counts; null or any other value means not required.
        return permission.key() in state.requestedKeys ||
            permission.legacy(state) == true ||
            permission.feature(state, defaults) == true
    }
}

/**
 * What an exported app uses. Each flag turns on the permissions whose rules read it;
 * [requestedKeys] holds catalog keys asked for directly.
 */
data class PermissionState(
    val requestedKeys: Set<String> = emptySet(),
    val usesLocation: Boolean = false,
    val usesBackgroundLocation: Boolean = false,
    val usesCamera: Boolean = false,
    val usesMicrophone: Boolean = false,
    val usesBluetooth: Boolean = false,
    val usesNearbyWifiDevices: Boolean = false,
    val usesNfc: Boolean = false,
    val usesWifi: Boolean = false,
    val usesBodySensors: Boolean = false,
    val recognizesActivity: Boolean = false,
    val usesVibration: Boolean = false,
    val usesWakeLock: Boolean = false,
    val usesForegroundService: Boolean = false,
    val receivesBootCompleted: Boolean = false,
    val postsNotifications: Boolean = false,
    val drawsOverlays: Boolean = false,
    val ignoresBatteryOptimizations: Boolean = false,
    val queriesAllPackages: Boolean = false,
    val installsPackages: Boolean = false,
    val deletesPackages: Boolean = false,
    val readsExternalStorage: Boolean = false,
    val writesExternalStorage: Boolean = false,
    val readsMediaImages: Boolean = false,
    val readsMediaVideo: Boolean = false,
    val readsMediaAudio: Boolean = false,
    val readsContacts: Boolean = false,
    val writesContacts: Boolean = false,
    val readsCalendar: Boolean = false,
    val writesCalendar: Boolean = false,
    val readsPhoneState: Boolean = false,
    val callsPhone: Boolean = false,
    val readsCallLog: Boolean = false,
    val writesCallLog: Boolean = false,
    val processesOutgoingCalls: Boolean = false,
    val readsSms: Boolean = false,
    val sendsSms: Boolean = false,
    val receivesSms: Boolean = false,
) {
    // Each function returns the property of the same name; both can exist, since the property's
    // JVM getter is named with a get prefix.
    fun usesLocation() = usesLocation
    fun usesBackgroundLocation() = usesBackgroundLocation
    fun usesCamera() = usesCamera
    fun usesMicrophone() = usesMicrophone
    fun usesBluetooth() = usesBluetooth
    fun usesNearbyWifiDevices() = usesNearbyWifiDevices
    fun usesNfc() = usesNfc
    fun usesWifi() = usesWifi
    fun usesBodySensors() = usesBodySensors
    fun recognizesActivity() = recognizesActivity
    fun usesVibration() = usesVibration
    fun usesWakeLock() = usesWakeLock
    fun usesForegroundService() = usesForegroundService
    fun receivesBootCompleted() = receivesBootCompleted
    fun postsNotifications() = postsNotifications
    fun drawsOverlays() = drawsOverlays
    fun ignoresBatteryOptimizations() = ignoresBatteryOptimizations
    fun queriesAllPackages() = queriesAllPackages
    fun installsPackages() = installsPackages
    fun deletesPackages() = deletesPackages
    fun readsExternalStorage() = readsExternalStorage
    fun writesExternalStorage() = writesExternalStorage
    fun readsMediaImages() = readsMediaImages
    fun readsMediaVideo() = readsMediaVideo
    fun readsMediaAudio() = readsMediaAudio
    fun readsContacts() = readsContacts
    fun writesContacts() = writesContacts
    fun readsCalendar() = readsCalendar
    fun writesCalendar() = writesCalendar
    fun readsPhoneState() = readsPhoneState
    fun callsPhone() = callsPhone
    fun readsCallLog() = readsCallLog
    fun writesCallLog() = writesCallLog
    fun processesOutgoingCalls() = processesOutgoingCalls
    fun readsSms() = readsSms
    fun sendsSms() = sendsSms
    fun receivesSms() = receivesSms
}

/**
 * App-wide settings of the exported app that feature rules read.
 */
data class PermissionDefaults(
    val usesNetwork: Boolean = false,
    val usesSpecialUseService: Boolean = false,
    val usesMediaPlaybackService: Boolean = false,
    val usesExactAlarms: Boolean = false,
    val usesBiometrics: Boolean = false,
) {
    /**
     * Function forms of the defaults, each returning the property of the same name, like those of
     * PermissionState.
     */
    fun usesNetwork() = usesNetwork
    fun usesSpecialUseService() = usesSpecialUseService
    fun usesMediaPlaybackService() = usesMediaPlaybackService
    fun usesExactAlarms() = usesExactAlarms
    fun usesBiometrics() = usesBiometrics
}

/**
 * Legacy rules, by index: each calls the check of the permission it is given to in the catalog
 * (21 is the normal-level default).
 */
class CheckRules(private val index: Int) : (Any?) -> Any? {
    /**
     * The state arrives as Any? and is cast back; anything other than a PermissionState throws
     * before a check runs.
     */
    override fun invoke(state: Any?): Any? {
        val s = state as PermissionState
        // with(PermissionCatalog) lets the branches call the catalog's checks unqualified.
        return with(PermissionCatalog) {
            // The index is fixed at construction and checked only here, so CheckRules(26) builds
            // fine but throws on its first call.
            when (index) {
                0 -> checkIgnoreBatteryOptimizations(s)
                1 -> checkQueryAllPackages(s)
                2 -> checkForegroundService(s)
                3 -> checkLocationService(s)
                4 -> checkCameraService(s)
                5 -> checkMicrophoneService(s)
                6 -> checkWakeLock(s)
                7 -> checkWriteContacts(s)
                8 -> checkBootCompleted(s)
                9 -> checkReadCalendar(s)
                10 -> checkVibrate(s)
                11 -> checkDeletePackages(s)
                12 -> checkWifiState(s)
                13 -> checkChangeWifiState(s)
                14 -> checkChangeNetworkState(s)
                15 -> checkCoarseLocation(s)
                16 -> checkFineLocation(s)
                17 -> checkBackgroundLocation(s)
                18 -> checkReadPhoneState(s)
                19 -> checkRecordAudio(s)
                20 -> checkModifyAudioSettings(s)
                21 -> checkNormalDefault(s)
                22 -> checkCallPhone(s)
                23 -> checkReadCallLog(s)
                24 -> checkWriteCallLog(s)
                25 -> checkProcessOutgoingCalls(s)
                else -> error("No check rule $index")
            }
        }
    }
}

/**
 * Legacy rules, by index (3 is the dangerous-level default, 24 the special-level default).
 */
class LegacyRules(private val index: Int) : (Any?) -> Any? {
    /**
     * Handles indexes 3 through 29; an index of 0, 1 or 2 falls to error when invoked, so rules
     * for those must come from CheckRules.
     */
    override fun invoke(state: Any?): Any? {
        val s = state as PermissionState
        return with(PermissionCatalog) {
            // Like CheckRules, this is one-argument, so either class fits a permission's legacy
            // slot.
            when (index) {
                3 -> checkDangerousDefault(s)
                4 -> checkActivityRecognition(s)
                5 -> checkBodySensors(s)
                6 -> checkBodySensorsBackground(s)
                7 -> checkHighSamplingRateSensors(s)
                8 -> checkSendSms(s)
                9 -> checkWriteCalendar(s)
                10 -> checkReceiveSms(s)
                11 -> checkReadSms(s)
                12 -> checkReadExternalStorage(s)
                13 -> checkWriteExternalStorage(s)
                14 -> checkReadMediaImages(s)
                15 -> checkReadMediaVideo(s)
                16 -> checkReadMediaAudio(s)
                17 -> checkBluetooth(s)
                18 -> checkBluetoothAdmin(s)
                19 -> checkBluetoothScan(s)
                20 -> checkCamera(s)
                21 -> checkBluetoothConnect(s)
                22 -> checkBluetoothAdvertise(s)
                23 -> checkNearbyWifiDevices(s)
                24 -> checkSpecialDefault(s)
                25 -> checkNfc(s)
                26 -> checkPostNotifications(s)
                27 -> checkSystemAlertWindow(s)
                28 -> checkInstallPackages(s)
                29 -> checkReadContacts(s)
                else -> error("No legacy rule $index")
            }
        }
    }
}

/**
 * Feature rules over the state and the defaults, by index (18, 22 and 28 are the dangerous,
 * special and normal defaults).
 */
class FeatureRules(private val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast back; a state or defaults of another type throws before any check
     * runs.
     */
    override fun invoke(state: Any?, defaults: Any?): Any? {
        val s = state as PermissionState
        val d = defaults as PermissionDefaults
        return with(PermissionCatalog) {
            // Covers 18 through 28 only; any other index throws on the first call, e.g.
            // FeatureRules(0).
            when (index) {
                18 -> checkDangerousDefaultFeature(s, d)
                19 -> checkLocalNetwork(s, d)
                20 -> checkScheduleExactAlarm(s, d)
                21 -> checkUseExactAlarm(s, d)
                22 -> checkSpecialDefaultFeature(s, d)
                23 -> checkForegroundServiceFeature(s, d)
                24 -> checkSpecialUseService(s, d)
                25 -> checkMediaPlaybackService(s, d)
                26 -> checkBiometric(s, d)
                27 -> checkFingerprint(s, d)
                28 -> checkNormalDefaultFeature(s, d)
                else -> error("No feature rule $index")
            }
        }
    }
}
