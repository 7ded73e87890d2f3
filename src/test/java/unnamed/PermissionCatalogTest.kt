/*
 * Checks PermissionCatalog.buildManifestPermissions against exact, ordered lists of permission
 * names built from a package name, a PermissionState, PermissionDefaults and a trailing flag.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionCatalogTest {
    /**
     * Adds the android.permission. prefix to bare keys. Names that already contain a dot, such as
     * the package's receiver permission or the voicemail one, pass through unchanged.
     */
    private fun names(vararg keys: String) = keys.map { if ('.' in it) it else "android.permission.$it" }

    @Test
    fun workedExampleFromTheComments() {
        val state = PermissionState(requestedKeys = setOf("GET_ACCOUNTS", "CAMERA"), usesVibration = true)
        // CAMERA comes out before GET_ACCOUNTS even though GET_ACCOUNTS is requested first.
        // Network use adds three permissions right after the package's receiver permission.
        val result = PermissionCatalog.buildManifestPermissions("com.example.app", state, PermissionDefaults(usesNetwork = true), false)
        assertEquals(names("com.example.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", "INTERNET", "ACCESS_NETWORK_STATE",
            "ACCESS_LOCAL_NETWORK", "CAMERA", "VIBRATE", "GET_ACCOUNTS"), result)
    }

    @Test
    fun rulesPickPermissionsInEmitOrderThenCatalogOrder() {
        // Even an empty state with empty defaults yields the package's receiver permission.
        assertEquals(names("p.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"),
            PermissionCatalog.buildManifestPermissions("p", PermissionState(), PermissionDefaults(), false))
        val state = PermissionState(
            requestedKeys = setOf("ADD_VOICEMAIL", "READ_PHONE_NUMBERS"),
            readsContacts = true, usesBackgroundLocation = true, usesBluetooth = true, writesCallLog = true,
        )
        val defaults = PermissionDefaults(usesMediaPlaybackService = true, usesExactAlarms = true, usesBiometrics = true)
        // With the flag set to true, DOWNLOAD_WITHOUT_NOTIFICATION comes last, after all the
        // rule-picked permissions.
        assertEquals(names("p.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION",
            "ACCESS_COARSE_LOCATION", "ACCESS_FINE_LOCATION", "ACCESS_BACKGROUND_LOCATION",
            "BLUETOOTH", "BLUETOOTH_ADMIN", "BLUETOOTH_SCAN", "BLUETOOTH_CONNECT", "BLUETOOTH_ADVERTISE",
            "READ_CONTACTS", "WRITE_CALL_LOG", "FOREGROUND_SERVICE", "FOREGROUND_SERVICE_MEDIA_PLAYBACK",
            "SCHEDULE_EXACT_ALARM", "USE_EXACT_ALARM", "USE_BIOMETRIC", "USE_FINGERPRINT",
            "READ_PHONE_NUMBERS", "com.android.voicemail.permission.ADD_VOICEMAIL",
            "DOWNLOAD_WITHOUT_NOTIFICATION"),
            PermissionCatalog.buildManifestPermissions("p", state, defaults, true))
    }
}
