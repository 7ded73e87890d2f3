/*
 * Builds a fixed catalog of Android manifest permissions once and turns an app's PermissionState
 * and PermissionDefaults into an ordered list of manifest permission names. The init block creates
 * every ManifestPermission through three helpers that fix the protection level and default rule
 * objects. It then indexes them by key() into byKey, stops with an error on a repeated key, and
 * sets emitOrder. buildManifestPermissions filters the catalog through ManifestChecks.isRequired
 * and assembles the names in several passes over entries and emitOrder. The three private fields
 * are written only during init and are read-only afterwards; the public check functions each read
 * one or two flags from the state or defaults.
 */
package unnamed

/**
 * As a Kotlin object, its init block runs once, on first access, under the JVM
 * class-initialization lock, so every caller sees the fully built fields.
 */
object PermissionCatalog {
    /**
     * Catalog order: it sets the order of the first filtering pass, the fallback order of the last
     * naming pass and the iteration order of byKey.
     */
    private val entries: List<ManifestPermission>
    /**
     * Lookup by key(), built from entries; init ensures it holds exactly one map entry per catalog
     * entry.
     */
    private val byKey: Map<String, ManifestPermission>
    /**
     * Preferred output order for 57 of the catalog keys; a required key not listed here, such as
     * GET_ACCOUNTS, USE_SIP or READ_PHONE_NUMBERS, falls back to catalog order in
     * buildManifestPermissions.
     */
    private val emitOrder: List<String>

    init {
        // Group values are held in locals only so that several entries can share them; each is
        // just passed on to ManifestPermission.
        val calendar = PermissionGroup.CALENDAR
        // Passing CheckRules where other entries pass LegacyRules compiles because the legacy
        // parameter is typed (Any?) -> Any?, so both classes are functions of that shape.
        val readCalendar = dangerousPermission(
            key = "READ_CALENDAR",
            group = calendar,
            addedApi = 1,
            legacy = CheckRules(9)
        )
        val writeCalendar = dangerousPermission(
            key = "WRITE_CALENDAR",
            group = calendar,
            addedApi = 1,
            legacy = LegacyRules(9)
        )
        // The "camera" reason key is also given to FOREGROUND_SERVICE_CAMERA, so both entries
        // point at the same reason.
        val camera = dangerousPermission(
            key = "CAMERA",
            group = PermissionGroup.CAMERA,
            addedApi = 1,
            legacy = LegacyRules(20),
            reasonKeys = ReasonKeys.of("camera")
        )
        val contacts = PermissionGroup.CONTACTS
        val readContacts = dangerousPermission(
            key = "READ_CONTACTS",
            group = contacts,
            addedApi = 1,
            legacy = LegacyRules(29)
        )
        val writeContacts = dangerousPermission(
            key = "WRITE_CONTACTS",
            group = contacts,
            addedApi = 1,
            legacy = CheckRules(7)
        )
        // With no legacy or feature argument, this entry gets the dangerousPermission defaults
        // LegacyRules(3) and FeatureRules(18).
        val getAccounts = dangerousPermission(
            key = "GET_ACCOUNTS",
            group = contacts,
            addedApi = 1
        )
        val location = PermissionGroup.LOCATION
        // The "location" reason key is shared by four entries: the coarse, fine and background
        // location permissions and FOREGROUND_SERVICE_LOCATION.
        val accessCoarseLocation = dangerousPermission(
            key = "ACCESS_COARSE_LOCATION",
            group = location,
            addedApi = 1,
            legacy = CheckRules(15),
            reasonKeys = ReasonKeys.of("location")
        )
        val accessFineLocation = dangerousPermission(
            key = "ACCESS_FINE_LOCATION",
            group = location,
            addedApi = 1,
            legacy = CheckRules(16),
            reasonKeys = ReasonKeys.of("location")
        )
        // One of only two entries with requestSeparately set to true; the other is
        // BODY_SENSORS_BACKGROUND.
        val accessBackgroundLocation = dangerousPermission(
            key = "ACCESS_BACKGROUND_LOCATION",
            group = location,
            addedApi = 29,
            requestFromApi = 29,
            requestSeparately = true,
            legacy = CheckRules(17),
            reasonKeys = ReasonKeys.of("location")
        )
        val accessMediaLocation = dangerousPermission(
            key = "ACCESS_MEDIA_LOCATION",
            group = location,
            addedApi = 29,
            requestFromApi = 29
        )
        // A normal permission inside the location group; the group is independent of the
        // protection level, which comes only from the chosen helper.
        val useLocationButton = normalPermission(
            key = "USE_LOCATION_BUTTON",
            group = location,
            addedApi = 37
        )
        val microphone = PermissionGroup.MICROPHONE
        val recordAudio = dangerousPermission(
            key = "RECORD_AUDIO",
            group = microphone,
            addedApi = 1,
            legacy = CheckRules(19)
        )
        val modifyAudioSettings = normalPermission(
            key = "MODIFY_AUDIO_SETTINGS",
            group = microphone,
            addedApi = 1,
            legacy = CheckRules(20)
        )
        val phone = PermissionGroup.PHONE
        val readPhoneState = dangerousPermission(
            key = "READ_PHONE_STATE",
            group = phone,
            addedApi = 1,
            legacy = CheckRules(18)
        )
        val readBasicPhoneState = normalPermission(
            key = "READ_BASIC_PHONE_STATE",
            group = phone,
            addedApi = 33
        )
        val readPhoneNumbers = dangerousPermission(
            key = "READ_PHONE_NUMBERS",
            group = phone,
            addedApi = 26,
            requestFromApi = 26
        )
        val callPhone = dangerousPermission(
            key = "CALL_PHONE",
            group = phone,
            addedApi = 1,
            legacy = CheckRules(22)
        )
        val answerPhoneCalls = dangerousPermission(
            key = "ANSWER_PHONE_CALLS",
            group = phone,
            addedApi = 26,
            requestFromApi = 26
        )
        // The only entry with an explicit manifest argument, so its manifest name does not use the
        // android.permission. prefix; only dangerousPermission accepts this override.
        val addVoicemail = dangerousPermission(
            key = "ADD_VOICEMAIL",
            group = phone,
            addedApi = 14,
            manifest = "com.android.voicemail.permission.ADD_VOICEMAIL"
        )
        val useSip = dangerousPermission(
            key = "USE_SIP",
            group = phone,
            addedApi = 9
        )
        val acceptHandover = dangerousPermission(
            key = "ACCEPT_HANDOVER",
            group = phone,
            addedApi = 28,
            requestFromApi = 28
        )
        val callLog = PermissionGroup.CALL_LOG
        // playRestricted is forwarded unchanged; the call log and SMS entries all set it to true.
        val readCallLog = dangerousPermission(
            key = "READ_CALL_LOG",
            group = callLog,
            addedApi = 16,
            playRestricted = true,
            legacy = CheckRules(23)
        )
        val writeCallLog = dangerousPermission(
            key = "WRITE_CALL_LOG",
            group = callLog,
            addedApi = 16,
            playRestricted = true,
            legacy = CheckRules(24)
        )
        // deprecatedApi and requestUntilApi are both set to 29 here; the only other deprecatedApi
        // in the catalog belongs to USE_FINGERPRINT.
        val processOutgoingCalls = dangerousPermission(
            key = "PROCESS_OUTGOING_CALLS",
            group = callLog,
            addedApi = 1,
            deprecatedApi = 29,
            requestUntilApi = 29,
            playRestricted = true,
            legacy = CheckRules(25)
        )
        val activityRecognition = dangerousPermission(
            key = "ACTIVITY_RECOGNITION",
            group = PermissionGroup.ACTIVITY,
            addedApi = 29,
            requestFromApi = 29,
            legacy = LegacyRules(4)
        )
        val sensors = PermissionGroup.SENSORS
        val bodySensors = dangerousPermission(
            key = "BODY_SENSORS",
            group = sensors,
            addedApi = 20,
            legacy = LegacyRules(5)
        )
        val bodySensorsBackground = dangerousPermission(
            key = "BODY_SENSORS_BACKGROUND",
            group = sensors,
            addedApi = 33,
            requestFromApi = 33,
            requestSeparately = true,
            legacy = LegacyRules(6)
        )
        val highSamplingRateSensors = normalPermission(
            key = "HIGH_SAMPLING_RATE_SENSORS",
            group = sensors,
            addedApi = 31,
            legacy = LegacyRules(7)
        )
        val sms = PermissionGroup.SMS
        val sendSms = dangerousPermission(
            key = "SEND_SMS",
            group = sms,
            addedApi = 1,
            playRestricted = true,
            legacy = LegacyRules(8)
        )
        val receiveSms = dangerousPermission(
            key = "RECEIVE_SMS",
            group = sms,
            addedApi = 1,
            playRestricted = true,
            legacy = LegacyRules(10)
        )
        val readSms = dangerousPermission(
            key = "READ_SMS",
            group = sms,
            addedApi = 1,
            playRestricted = true,
            legacy = LegacyRules(11)
        )
        val receiveWapPush = dangerousPermission(
            key = "RECEIVE_WAP_PUSH",
            group = sms,
            addedApi = 1,
            playRestricted = true
        )
        val receiveMms = dangerousPermission(
            key = "RECEIVE_MMS",
            group = sms,
            addedApi = 1,
            playRestricted = true
        )
        val storage = PermissionGroup.STORAGE
        // Both external storage entries stop at requestUntilApi 33, the same level at which the
        // READ_MEDIA entries below start with requestFromApi 33.
        val readExternalStorage = dangerousPermission(
            key = "READ_EXTERNAL_STORAGE",
            group = storage,
            addedApi = 16,
            requestUntilApi = 33,
            legacy = LegacyRules(12)
        )
        val writeExternalStorage = dangerousPermission(
            key = "WRITE_EXTERNAL_STORAGE",
            group = storage,
            addedApi = 4,
            requestUntilApi = 33,
            legacy = LegacyRules(13),
            reasonKeys = ReasonKeys.of("writeExternalStorage")
        )
        val readMediaImages = dangerousPermission(
            key = "READ_MEDIA_IMAGES",
            group = storage,
            addedApi = 33,
            requestFromApi = 33,
            legacy = LegacyRules(14)
        )
        val readMediaVideo = dangerousPermission(
            key = "READ_MEDIA_VIDEO",
            group = storage,
            addedApi = 33,
            requestFromApi = 33,
            legacy = LegacyRules(15)
        )
        val readMediaAudio = dangerousPermission(
            key = "READ_MEDIA_AUDIO",
            group = storage,
            addedApi = 33,
            requestFromApi = 33,
            legacy = LegacyRules(16)
        )
        val readMediaVisualUserSelected = dangerousPermission(
            key = "READ_MEDIA_VISUAL_USER_SELECTED",
            group = storage,
            addedApi = 34,
            requestFromApi = 34
        )
        // specialPermission has no parameters for deprecatedApi, the request bounds or
        // requestSeparately, so ManifestPermission's own defaults apply to those for every special
        // entry.
        val manageExternalStorage = specialPermission(
            key = "MANAGE_EXTERNAL_STORAGE",
            group = storage,
            addedApi = 30,
            playRestricted = true
        )
        val nearby = PermissionGroup.NEARBY
        val bluetooth = normalPermission(
            key = "BLUETOOTH",
            group = nearby,
            addedApi = 1,
            legacy = LegacyRules(17)
        )
        val bluetoothAdmin = normalPermission(
            key = "BLUETOOTH_ADMIN",
            group = nearby,
            addedApi = 1,
            legacy = LegacyRules(18)
        )
        val bluetoothScan = dangerousPermission(
            key = "BLUETOOTH_SCAN",
            group = nearby,
            addedApi = 31,
            requestFromApi = 31,
            legacy = LegacyRules(19)
        )
        val bluetoothConnect = dangerousPermission(
            key = "BLUETOOTH_CONNECT",
            group = nearby,
            addedApi = 31,
            requestFromApi = 31,
            legacy = LegacyRules(21)
        )
        val bluetoothAdvertise = dangerousPermission(
            key = "BLUETOOTH_ADVERTISE",
            group = nearby,
            addedApi = 31,
            requestFromApi = 31,
            legacy = LegacyRules(22)
        )
        val uwbRanging = dangerousPermission(
            key = "UWB_RANGING",
            group = nearby,
            addedApi = 31,
            requestFromApi = 31
        )
        val nearbyWifiDevices = dangerousPermission(
            key = "NEARBY_WIFI_DEVICES",
            group = nearby,
            addedApi = 33,
            requestFromApi = 33,
            legacy = LegacyRules(23)
        )
        val ranging = dangerousPermission(
            key = "RANGING",
            group = nearby,
            addedApi = 36,
            requestFromApi = 36
        )
        val nfc = normalPermission(
            key = "NFC",
            group = nearby,
            addedApi = 9,
            legacy = LegacyRules(25)
        )
        // Besides its catalog entry, this key gets special placement in buildManifestPermissions,
        // where it is emitted right after the network names.
        val accessLocalNetwork = dangerousPermission(
            key = "ACCESS_LOCAL_NETWORK",
            group = nearby,
            addedApi = 36,
            requestFromApi = 36,
            feature = FeatureRules(19)
        )
        val notifications = PermissionGroup.NOTIFICATIONS
        val postNotifications = dangerousPermission(
            key = "POST_NOTIFICATIONS",
            group = notifications,
            addedApi = 33,
            requestFromApi = 33,
            legacy = LegacyRules(26),
            reasonKeys = ReasonKeys.of("notifications")
        )
        val postPromotedNotifications = normalPermission(
            key = "POST_PROMOTED_NOTIFICATIONS",
            group = notifications,
            addedApi = 36
        )
        val useFullScreenIntent = specialPermission(
            key = "USE_FULL_SCREEN_INTENT",
            group = notifications,
            addedApi = 29
        )
        val accessNotificationPolicy = normalPermission(
            key = "ACCESS_NOTIFICATION_POLICY",
            group = notifications,
            addedApi = 23
        )
        val special = PermissionGroup.SPECIAL
        val systemAlertWindow = specialPermission(
            key = "SYSTEM_ALERT_WINDOW",
            group = special,
            addedApi = 1,
            legacy = LegacyRules(27),
            reasonKeys = ReasonKeys.of("systemAlertWindow")
        )
        val writeSettings = specialPermission(
            key = "WRITE_SETTINGS",
            group = special,
            addedApi = 1
        )
        val requestInstallPackages = specialPermission(
            key = "REQUEST_INSTALL_PACKAGES",
            group = special,
            addedApi = 23,
            playRestricted = true,
            legacy = LegacyRules(28)
        )
        val packageUsageStats = specialPermission(
            key = "PACKAGE_USAGE_STATS",
            group = special,
            addedApi = 23,
            playRestricted = true
        )
        val scheduleExactAlarm = specialPermission(
            key = "SCHEDULE_EXACT_ALARM",
            group = special,
            addedApi = 31,
            feature = FeatureRules(20)
        )
        // A normal permission can still be playRestricted, since normalPermission forwards that
        // flag even though it forwards no request bounds.
        val useExactAlarm = normalPermission(
            key = "USE_EXACT_ALARM",
            group = special,
            addedApi = 33,
            playRestricted = true,
            feature = FeatureRules(21)
        )
        val requestIgnoreBatteryOptimizations = normalPermission(
            key = "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
            group = special,
            addedApi = 23,
            legacy = CheckRules(0),
            reasonKeys = ReasonKeys.of("requestIgnoreBatteryOptimizations")
        )
        val queryAllPackages = normalPermission(
            key = "QUERY_ALL_PACKAGES",
            group = special,
            addedApi = 30,
            playRestricted = true,
            legacy = CheckRules(1)
        )
        val foreground = PermissionGroup.FOREGROUND
        // The "foregroundService" reason key is shared with the SPECIAL_USE and MEDIA_PLAYBACK
        // variants; the other foreground service entries carry their own reason key or none.
        val foregroundService = normalPermission(
            key = "FOREGROUND_SERVICE",
            group = foreground,
            addedApi = 28,
            legacy = CheckRules(2),
            feature = FeatureRules(23),
            reasonKeys = ReasonKeys.of("foregroundService")
        )
        val foregroundServiceSpecialUse = normalPermission(
            key = "FOREGROUND_SERVICE_SPECIAL_USE",
            group = foreground,
            addedApi = 34,
            feature = FeatureRules(24),
            reasonKeys = ReasonKeys.of("foregroundService")
        )
        // Entries like this one supply neither rule object, so they get normalPermission's
        // defaults CheckRules(21) and FeatureRules(28).
        val foregroundServiceDataSync = normalPermission(
            key = "FOREGROUND_SERVICE_DATA_SYNC",
            group = foreground,
            addedApi = 34
        )
        val foregroundServiceMediaPlayback = normalPermission(
            key = "FOREGROUND_SERVICE_MEDIA_PLAYBACK",
            group = foreground,
            addedApi = 34,
            feature = FeatureRules(25),
            reasonKeys = ReasonKeys.of("foregroundService")
        )
        val foregroundServiceLocation = normalPermission(
            key = "FOREGROUND_SERVICE_LOCATION",
            group = foreground,
            addedApi = 34,
            legacy = CheckRules(3),
            reasonKeys = ReasonKeys.of("location")
        )
        val foregroundServiceCamera = normalPermission(
            key = "FOREGROUND_SERVICE_CAMERA",
            group = foreground,
            addedApi = 34,
            legacy = CheckRules(4),
            reasonKeys = ReasonKeys.of("camera")
        )
        val foregroundServiceMicrophone = normalPermission(
            key = "FOREGROUND_SERVICE_MICROPHONE",
            group = foreground,
            addedApi = 34,
            legacy = CheckRules(5)
        )
        val foregroundServiceConnectedDevice = normalPermission(
            key = "FOREGROUND_SERVICE_CONNECTED_DEVICE",
            group = foreground,
            addedApi = 34
        )
        val foregroundServiceMediaProjection = normalPermission(
            key = "FOREGROUND_SERVICE_MEDIA_PROJECTION",
            group = foreground,
            addedApi = 34
        )
        val foregroundServicePhoneCall = normalPermission(
            key = "FOREGROUND_SERVICE_PHONE_CALL",
            group = foreground,
            addedApi = 34
        )
        val foregroundServiceHealth = normalPermission(
            key = "FOREGROUND_SERVICE_HEALTH",
            group = foreground,
            addedApi = 34
        )
        val foregroundServiceRemoteMessaging = normalPermission(
            key = "FOREGROUND_SERVICE_REMOTE_MESSAGING",
            group = foreground,
            addedApi = 34
        )
        val foregroundServiceSystemExempted = normalPermission(
            key = "FOREGROUND_SERVICE_SYSTEM_EXEMPTED",
            group = foreground,
            addedApi = 34
        )
        val foregroundServiceMediaProcessing = normalPermission(
            key = "FOREGROUND_SERVICE_MEDIA_PROCESSING",
            group = foreground,
            addedApi = 35
        )
        // This group is used only by the entries built inline at the end of the list below.
        val system = PermissionGroup.SYSTEM
        // Only what appears in this list is in the catalog: a val defined above but left out here
        // would never be filtered, emitted or indexed. The last eleven entries are built inline.
        entries = listOf(
            readCalendar,
            writeCalendar,
            camera,
            readContacts,
            writeContacts,
            getAccounts,
            accessCoarseLocation,
            accessFineLocation,
            accessBackgroundLocation,
            accessMediaLocation,
            useLocationButton,
            recordAudio,
            modifyAudioSettings,
            readPhoneState,
            readBasicPhoneState,
            readPhoneNumbers,
            callPhone,
            answerPhoneCalls,
            addVoicemail,
            useSip,
            acceptHandover,
            readCallLog,
            writeCallLog,
            processOutgoingCalls,
            activityRecognition,
            bodySensors,
            bodySensorsBackground,
            highSamplingRateSensors,
            sendSms,
            receiveSms,
            readSms,
            receiveWapPush,
            receiveMms,
            readExternalStorage,
            writeExternalStorage,
            readMediaImages,
            readMediaVideo,
            readMediaAudio,
            readMediaVisualUserSelected,
            manageExternalStorage,
            bluetooth,
            bluetoothAdmin,
            bluetoothScan,
            bluetoothConnect,
            bluetoothAdvertise,
            uwbRanging,
            nearbyWifiDevices,
            ranging,
            nfc,
            accessLocalNetwork,
            postNotifications,
            postPromotedNotifications,
            useFullScreenIntent,
            accessNotificationPolicy,
            systemAlertWindow,
            writeSettings,
            requestInstallPackages,
            packageUsageStats,
            scheduleExactAlarm,
            useExactAlarm,
            requestIgnoreBatteryOptimizations,
            queryAllPackages,
            foregroundService,
            foregroundServiceSpecialUse,
            foregroundServiceDataSync,
            foregroundServiceMediaPlayback,
            foregroundServiceLocation,
            foregroundServiceCamera,
            foregroundServiceMicrophone,
            foregroundServiceConnectedDevice,
            foregroundServiceMediaProjection,
            foregroundServicePhoneCall,
            foregroundServiceHealth,
            foregroundServiceRemoteMessaging,
            foregroundServiceSystemExempted,
            foregroundServiceMediaProcessing,
            normalPermission(
                key = "WAKE_LOCK",
                group = system,
                addedApi = 1,
                legacy = CheckRules(6),
                reasonKeys = ReasonKeys.of("wakeLock")
            ),
            normalPermission(
                key = "RECEIVE_BOOT_COMPLETED",
                group = system,
                addedApi = 1,
                legacy = CheckRules(8),
                reasonKeys = ReasonKeys.of("bootCompleted")
            ),
            normalPermission(
                key = "VIBRATE",
                group = system,
                addedApi = 1,
                legacy = CheckRules(10)
            ),
            normalPermission(
                key = "REQUEST_DELETE_PACKAGES",
                group = system,
                addedApi = 26,
                legacy = CheckRules(11)
            ),
            normalPermission(
                key = "USE_BIOMETRIC",
                group = system,
                addedApi = 28,
                feature = FeatureRules(26)
            ),
            normalPermission(
                key = "USE_FINGERPRINT",
                group = system,
                addedApi = 23,
                deprecatedApi = 28,
                feature = FeatureRules(27)
            ),
            normalPermission(
                key = "DETECT_SCREEN_CAPTURE",
                group = system,
                addedApi = 34
            ),
            normalPermission(
                key = "DETECT_SCREEN_RECORDING",
                group = system,
                addedApi = 35
            ),
            normalPermission(
                key = "ACCESS_WIFI_STATE",
                group = system,
                addedApi = 1,
                legacy = CheckRules(12)
            ),
            normalPermission(
                key = "CHANGE_WIFI_STATE",
                group = system,
                addedApi = 1,
                legacy = CheckRules(13)
            ),
            normalPermission(
                key = "CHANGE_NETWORK_STATE",
                group = system,
                addedApi = 1,
                legacy = CheckRules(14)
            )
        )
        // The map size comes from mapCapacity with the entry count. Any result
        // below 16 is raised to 16.
        val capacity = mapCapacity(entries.size).let { value ->
            if (value < 16) 16 else value
        }
        // With the 87 entries in the list, mapCapacity gives 87 / 0.75 + 1 = 117, so the floor of
        // 16 does not apply, and the map holds every entry without growing at the default load
        // factor.
        val map = LinkedHashMap<String, ManifestPermission>(capacity)
        // An entry whose key() matches an earlier one replaces it in the map, which leaves the map
        // smaller than the list.
        for (value in entries) {
            map[value.key()] = value
        }
        byKey = map
        // A smaller map means at least one key() repeats; error throws IllegalStateException from
        // the object's initializer, so the first use of PermissionCatalog fails instead of
        // silently dropping an entry.
        if (byKey.size != entries.size) {
            error("Duplicate export permission keys")
        } else {
            // Assigning emitOrder only in this branch still satisfies Kotlin's definite-assignment
            // rule, because error returns Nothing.
            emitOrder = listOf(
                "CAMERA",
                "RECORD_AUDIO",
                "MODIFY_AUDIO_SETTINGS",
                "ACCESS_COARSE_LOCATION",
                "ACCESS_FINE_LOCATION",
                "ACCESS_BACKGROUND_LOCATION",
                "POST_NOTIFICATIONS",
                "READ_EXTERNAL_STORAGE",
                "WRITE_EXTERNAL_STORAGE",
                "READ_MEDIA_IMAGES",
                "READ_MEDIA_VIDEO",
                "READ_MEDIA_AUDIO",
                "BLUETOOTH",
                "BLUETOOTH_ADMIN",
                "BLUETOOTH_SCAN",
                "BLUETOOTH_CONNECT",
                "BLUETOOTH_ADVERTISE",
                "NFC",
                "ACCESS_WIFI_STATE",
                "CHANGE_WIFI_STATE",
                "CHANGE_NETWORK_STATE",
                "NEARBY_WIFI_DEVICES",
                "QUERY_ALL_PACKAGES",
                "BODY_SENSORS",
                "BODY_SENSORS_BACKGROUND",
                "HIGH_SAMPLING_RATE_SENSORS",
                "ACTIVITY_RECOGNITION",
                "READ_PHONE_STATE",
                "CALL_PHONE",
                "READ_CONTACTS",
                "WRITE_CONTACTS",
                "READ_CALENDAR",
                "WRITE_CALENDAR",
                "READ_SMS",
                "SEND_SMS",
                "RECEIVE_SMS",
                "READ_CALL_LOG",
                "WRITE_CALL_LOG",
                "PROCESS_OUTGOING_CALLS",
                "FOREGROUND_SERVICE",
                "FOREGROUND_SERVICE_SPECIAL_USE",
                "FOREGROUND_SERVICE_DATA_SYNC",
                "FOREGROUND_SERVICE_MEDIA_PLAYBACK",
                "WAKE_LOCK",
                "REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                "RECEIVE_BOOT_COMPLETED",
                "VIBRATE",
                "REQUEST_INSTALL_PACKAGES",
                "REQUEST_DELETE_PACKAGES",
                "SYSTEM_ALERT_WINDOW",
                "FOREGROUND_SERVICE_LOCATION",
                "FOREGROUND_SERVICE_CAMERA",
                "FOREGROUND_SERVICE_MICROPHONE",
                "SCHEDULE_EXACT_ALARM",
                "USE_EXACT_ALARM",
                "USE_BIOMETRIC",
                "USE_FINGERPRINT"
            )
        }
    }

    // Rule checks invoked by the legacy and feature rule classes.
    fun checkCoarseLocation(state: PermissionState): Boolean {
        // Accepts either flag. For example, usesLocation false and usesBackgroundLocation true
        // gives true; checkFineLocation computes exactly the same thing.
        return state.usesLocation() || state.usesBackgroundLocation()
    }

    fun checkNormalDefault(state: PermissionState): Boolean {
        // Returns false whatever the state. The same holds for checkSpecialDefault,
        // checkDangerousDefault and the three DefaultFeature variants, which also ignore their
        // defaults argument.
        return false
    }

    fun checkProcessOutgoingCalls(state: PermissionState): Boolean {
        return state.processesOutgoingCalls()
    }

    fun checkBackgroundLocation(state: PermissionState): Boolean {
        return state.usesBackgroundLocation()
    }

    fun checkWriteCallLog(state: PermissionState): Boolean {
        return state.writesCallLog()
    }

    fun checkFineLocation(state: PermissionState): Boolean {
        return state.usesLocation() || state.usesBackgroundLocation()
    }

    fun checkSpecialUseService(state: PermissionState, defaults: PermissionDefaults): Boolean {
        // Like every check that takes both arguments, this one ignores state and reads only the
        // defaults.
        return defaults.usesSpecialUseService()
    }

    fun checkModifyAudioSettings(state: PermissionState): Boolean {
        return state.usesMicrophone()
    }

    fun checkBodySensorsBackground(state: PermissionState): Boolean {
        // Reads the same usesBodySensors flag as checkBodySensors and
        // checkHighSamplingRateSensors, so these three checks always return the same value.
        return state.usesBodySensors()
    }

    fun checkSendSms(state: PermissionState): Boolean {
        return state.sendsSms()
    }

    fun checkIgnoreBatteryOptimizations(state: PermissionState): Boolean {
        return state.ignoresBatteryOptimizations()
    }

    fun checkSystemAlertWindow(state: PermissionState): Boolean {
        return state.drawsOverlays()
    }

    fun checkBiometric(state: PermissionState, defaults: PermissionDefaults): Boolean {
        return defaults.usesBiometrics()
    }

    fun checkForegroundService(state: PermissionState): Boolean {
        return state.usesForegroundService()
    }

    fun checkWriteCalendar(state: PermissionState): Boolean {
        return state.writesCalendar()
    }

    fun checkDeletePackages(state: PermissionState): Boolean {
        return state.deletesPackages()
    }

    fun checkForegroundServiceFeature(state: PermissionState, defaults: PermissionDefaults): Boolean {
        // True if either defaults flag is set. For example, usesSpecialUseService false and
        // usesMediaPlaybackService true gives true.
        return (defaults.usesSpecialUseService() || defaults.usesMediaPlaybackService())
    }

    fun checkScheduleExactAlarm(state: PermissionState, defaults: PermissionDefaults): Boolean {
        return defaults.usesExactAlarms()
    }

    fun checkMediaPlaybackService(state: PermissionState, defaults: PermissionDefaults): Boolean {
        return defaults.usesMediaPlaybackService()
    }

    fun checkWakeLock(state: PermissionState): Boolean {
        return state.usesWakeLock()
    }

    fun checkReadContacts(state: PermissionState): Boolean {
        return state.readsContacts()
    }

    fun checkQueryAllPackages(state: PermissionState): Boolean {
        return state.queriesAllPackages()
    }

    fun checkWriteContacts(state: PermissionState): Boolean {
        return state.writesContacts()
    }

    fun checkLocationService(state: PermissionState): Boolean {
        // Unlike checkCoarseLocation and checkFineLocation, this check reads only usesLocation, so
        // background location alone gives false here.
        return state.usesLocation()
    }

    fun checkBluetooth(state: PermissionState): Boolean {
        // checkBluetooth, checkBluetoothAdmin, checkBluetoothScan, checkBluetoothConnect and
        // checkBluetoothAdvertise all return usesBluetooth, so they always agree.
        return state.usesBluetooth()
    }

    fun checkReadMediaImages(state: PermissionState): Boolean {
        return state.readsMediaImages()
    }

    fun checkCamera(state: PermissionState): Boolean {
        return state.usesCamera()
    }

    fun checkBodySensors(state: PermissionState): Boolean {
        return state.usesBodySensors()
    }

    fun checkPostNotifications(state: PermissionState): Boolean {
        return state.postsNotifications()
    }

    fun checkBootCompleted(state: PermissionState): Boolean {
        return state.receivesBootCompleted()
    }

    fun checkWriteExternalStorage(state: PermissionState): Boolean {
        return state.writesExternalStorage()
    }

    fun checkChangeNetworkState(state: PermissionState): Boolean {
        // Reads usesWifi, the same flag as checkWifiState and checkChangeWifiState.
        return state.usesWifi()
    }

    fun checkReadMediaVideo(state: PermissionState): Boolean {
        return state.readsMediaVideo()
    }

    fun checkHighSamplingRateSensors(state: PermissionState): Boolean {
        return state.usesBodySensors()
    }

    fun checkFingerprint(state: PermissionState, defaults: PermissionDefaults): Boolean {
        // Same result as checkBiometric, since both return defaults.usesBiometrics.
        return defaults.usesBiometrics()
    }

    fun checkRecordAudio(state: PermissionState): Boolean {
        return state.usesMicrophone()
    }

    fun checkReadExternalStorage(state: PermissionState): Boolean {
        return state.readsExternalStorage()
    }

    fun checkNormalDefaultFeature(state: PermissionState, defaults: PermissionDefaults): Boolean {
        return false
    }

    fun checkBluetoothConnect(state: PermissionState): Boolean {
        return state.usesBluetooth()
    }

    fun checkNfc(state: PermissionState): Boolean {
        return state.usesNfc()
    }

    fun checkSpecialDefaultFeature(state: PermissionState, defaults: PermissionDefaults): Boolean {
        return false
    }

    fun checkWifiState(state: PermissionState): Boolean {
        return state.usesWifi()
    }

    fun checkChangeWifiState(state: PermissionState): Boolean {
        return state.usesWifi()
    }

    fun checkSpecialDefault(state: PermissionState): Boolean {
        return false
    }

    fun checkInstallPackages(state: PermissionState): Boolean {
        return state.installsPackages()
    }

    fun checkDangerousDefaultFeature(state: PermissionState, defaults: PermissionDefaults): Boolean {
        return false
    }

    fun checkMicrophoneService(state: PermissionState): Boolean {
        // Reads the same usesMicrophone flag as checkRecordAudio and checkModifyAudioSettings.
        return state.usesMicrophone()
    }

    fun checkNearbyWifiDevices(state: PermissionState): Boolean {
        return state.usesNearbyWifiDevices()
    }

    fun checkReadPhoneState(state: PermissionState): Boolean {
        return state.readsPhoneState()
    }

    fun checkReadCalendar(state: PermissionState): Boolean {
        return state.readsCalendar()
    }

    fun checkCallPhone(state: PermissionState): Boolean {
        return state.callsPhone()
    }

    fun checkCameraService(state: PermissionState): Boolean {
        // Identical in result to checkCamera.
        return state.usesCamera()
    }

    fun checkReadSms(state: PermissionState): Boolean {
        return state.readsSms()
    }

    fun checkBluetoothAdmin(state: PermissionState): Boolean {
        return state.usesBluetooth()
    }

    fun checkLocalNetwork(state: PermissionState, defaults: PermissionDefaults): Boolean {
        // Reads the same defaults.usesNetwork flag that makes buildManifestPermissions add
        // INTERNET and ACCESS_NETWORK_STATE.
        return defaults.usesNetwork()
    }

    fun checkReadMediaAudio(state: PermissionState): Boolean {
        return state.readsMediaAudio()
    }

    fun checkReceiveSms(state: PermissionState): Boolean {
        return state.receivesSms()
    }

    fun checkDangerousDefault(state: PermissionState): Boolean {
        return false
    }

    fun checkBluetoothScan(state: PermissionState): Boolean {
        return state.usesBluetooth()
    }

    fun checkVibrate(state: PermissionState): Boolean {
        return state.usesVibration()
    }

    fun checkUseExactAlarm(state: PermissionState, defaults: PermissionDefaults): Boolean {
        // Same result as checkScheduleExactAlarm, since both return defaults.usesExactAlarms.
        return defaults.usesExactAlarms()
    }

    fun checkBluetoothAdvertise(state: PermissionState): Boolean {
        return state.usesBluetooth()
    }

    fun checkReadCallLog(state: PermissionState): Boolean {
        return state.readsCallLog()
    }

    fun checkActivityRecognition(state: PermissionState): Boolean {
        return state.recognizesActivity()
    }

    /**
     * Sets the manifest name to "android.permission." plus the key and the level to SPECIAL. The
     * remaining values are passed by name because the request-bound parameters are skipped.
     */
    private fun specialPermission(key: String, group: PermissionGroup, addedApi: Int, playRestricted: Boolean = false, legacy: (Any?) -> Any? = LegacyRules(24), feature: (Any?, Any?) -> Any? = FeatureRules(22), reasonKeys: Set<String> = emptySet()): ManifestPermission {
        return ManifestPermission(key, "android.permission." + key, group, ProtectionLevel.SPECIAL, addedApi, playRestricted = playRestricted, legacy = legacy, feature = feature, reasonKeys = reasonKeys)
    }

    /**
     * The only helper that forwards every field positionally and allows a manifest override; the
     * default manifest may use key because a Kotlin default can refer to earlier parameters.
     */
    private fun dangerousPermission(key: String, group: PermissionGroup, addedApi: Int, deprecatedApi: Int? = null, requestFromApi: Int? = null, requestUntilApi: Int? = null, playRestricted: Boolean = false, requestSeparately: Boolean = false, legacy: (Any?) -> Any? = LegacyRules(3), feature: (Any?, Any?) -> Any? = FeatureRules(18), manifest: String = "android.permission." + key, reasonKeys: Set<String> = emptySet()): ManifestPermission {
        return ManifestPermission(key, manifest, group, ProtectionLevel.DANGEROUS, addedApi, deprecatedApi, requestFromApi, requestUntilApi, playRestricted, requestSeparately, legacy, feature, reasonKeys)
    }

    /**
     * Sets the level to NORMAL and the manifest to "android.permission." plus the key. It forwards
     * deprecatedApi but no request bounds, no requestSeparately and no manifest override.
     */
    private fun normalPermission(key: String, group: PermissionGroup, addedApi: Int, deprecatedApi: Int? = null, playRestricted: Boolean = false, legacy: (Any?) -> Any? = CheckRules(21), feature: (Any?, Any?) -> Any? = FeatureRules(28), reasonKeys: Set<String> = emptySet()): ManifestPermission {
        return ManifestPermission(key, "android.permission." + key, group, ProtectionLevel.NORMAL, addedApi, deprecatedApi, playRestricted = playRestricted, legacy = legacy, feature = feature, reasonKeys = reasonKeys)
    }

    // Builds the manifest permission names: fixed ones first, then the required ones in emit order, then the rest in catalog order.
    fun buildManifestPermissions(packageName: String, permissions: PermissionState, defaults: PermissionDefaults, downloadWithoutNotification: Boolean): List<String> {
        // First pass: keeps the required permissions in catalog order; whether one is required is
        // decided entirely by ManifestChecks.isRequired.
        val required = ArrayList<ManifestPermission>()
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val permission = iterator.next()
            if (ManifestChecks.isRequired(permissions, permission, defaults)) {
                required.add(permission)
            }
        }
        // Presized to the number of required permissions, since exactly one key is added per
        // permission.
        val keys = ArrayList<String>(required.size)
        for (permission in required) {
            keys.add(permission.key())
        }
        // A set of the required keys, so the later passes can test membership without scanning the
        // list.
        val requiredKeys = keys.toSet()
        // Insertion order is output order, and a name added twice keeps its first place. Example:
        // package "com.example.app", network on (which also requires ACCESS_LOCAL_NETWORK), CAMERA,
        // VIBRATE and GET_ACCOUNTS required gives
        // com.example.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, android.permission.INTERNET,
        // android.permission.ACCESS_NETWORK_STATE, android.permission.ACCESS_LOCAL_NETWORK,
        // android.permission.CAMERA,
        // android.permission.VIBRATE, android.permission.GET_ACCOUNTS.
        val names = LinkedHashSet<String>()
        // Added unconditionally and first. With nothing required, network off and
        // downloadWithoutNotification false, the result is only this name; for example, package
        // "a.b" gives "a.b.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION".
        names.add(packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")
        // These two names have no catalog entry; only defaults.usesNetwork decides whether they
        // appear.
        if (defaults.usesNetwork()) {
            names.add("android.permission.INTERNET")
            names.add("android.permission.ACCESS_NETWORK_STATE")
        }
        // Whenever this key is required, its name comes before every name from the emitOrder pass.
        if (requiredKeys.contains("ACCESS_LOCAL_NETWORK")) {
            names.add("android.permission.ACCESS_LOCAL_NETWORK")
        }
        // Second pass: each required key in emitOrder is added in that list's order, not catalog
        // order. The lookup only runs for keys in requiredKeys, and every key there came from entries,
        // so byKey always has it. A key misspelled in emitOrder never matches and its permission
        // is emitted by the next pass instead.
        for (key in emitOrder) {
            if (requiredKeys.contains(key) && key != "ACCESS_LOCAL_NETWORK") {
                names.add(byKey.getValue(key).manifestName())
            }
        }
        // Third pass: required permissions not yet named, typically those absent from emitOrder,
        // are appended in catalog order. For example, with GET_ACCOUNTS and USE_SIP required,
        // GET_ACCOUNTS comes first because it comes first in entries.
        for (permission in entries) {
            if (requiredKeys.contains(permission.key()) && !names.contains(permission.manifestName())) {
                names.add(permission.manifestName())
            }
        }
        // Not a catalog entry. When the flag is set it is always the last name, because every
        // earlier pass has already run.
        if (downloadWithoutNotification) {
            names.add("android.permission.DOWNLOAD_WITHOUT_NOTIFICATION")
        }
        // A new list is returned on each call, in the set's insertion order.
        return names.toList()
    }

    /**
     * Returns the map built once in init, not a copy, with entries in catalog order.
     */
    val permissionsByKey: Map<String, ManifestPermission> get() = byKey
    /**
     * Returns the same list instance built once in init, in catalog order.
     */
    val permissions: List<ManifestPermission> get() = entries
}

// Room for expectedSize entries at the default load factor, as the collections of the standard library size their maps.
private fun mapCapacity(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1.0f).toInt()
