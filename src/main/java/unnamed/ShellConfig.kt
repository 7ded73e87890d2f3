/*
 * Maps one JSON asset onto a tree of data classes with Gson. Nested settings come from
 * BrowserConfig and MultiWebShellConfig, whose own defaults fill in when "webViewSettings" or
 * "multiWebConfig" is absent. The asset is read again on every call to load; nothing is cached, so
 * each caller gets its own instance.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The app's settings, read from assets/app_config.json. Every field has a default, so Gson (through
 * the no-argument constructor) keeps these values for keys missing from the JSON.
 */
data class ShellConfig(
    @SerializedName("appType") val appType: String = "WEB",
    @SerializedName("targetUrl") val targetUrl: String = "",

    // Splash
    @SerializedName("splashEnabled") val splashEnabled: Boolean = false,
    @SerializedName("splashType") val splashType: String = "IMAGE",
    @SerializedName("splashDuration") val splashDuration: Int = 3,
    @SerializedName("splashClickToSkip") val splashClickToSkip: Boolean = true,
    @SerializedName("splashLandscape") val splashLandscape: Boolean = false,
    @SerializedName("splashFillScreen") val splashFillScreen: Boolean = true,
    @SerializedName("splashEnableAudio") val splashEnableAudio: Boolean = false,
    @SerializedName("splashVideoStartMs") val splashVideoStartMs: Long = 0L,
    @SerializedName("splashVideoEndMs") val splashVideoEndMs: Long = 5000L,
    @SerializedName("splashMediaPath") val splashMediaPath: String? = null,
    @SerializedName("splashEncryptedPath") val splashEncryptedPath: String? = null,
    // Base64 of the AES key the builder encrypted the splash media with (AssetEncryptor)
    @SerializedName("splashEncryptionKey") val splashEncryptionKey: String = "",

    // Activation
    @SerializedName("activationEnabled") val activationEnabled: Boolean = false,
    @SerializedName("activationCodes") val activationCodes: List<String> = emptyList(),
    @SerializedName("activationCodeRequired") val activationCodeRequired: Boolean = true,
    @SerializedName("activationCodeOpensUrl") val activationCodeOpensUrl: Boolean = false,

    // Announcement
    @SerializedName("announcementEnabled") val announcementEnabled: Boolean = false,
    @SerializedName("announcementTitle") val announcementTitle: String = "",
    @SerializedName("announcementContent") val announcementContent: String = "",
    @SerializedName("announcementLinkUrl") val announcementLinkUrl: String = "",
    @SerializedName("announcementShowOnce") val announcementShowOnce: Boolean = true,
    @SerializedName("announcementTemplate") val announcementTemplate: String = "SIMPLE",
    @SerializedName("announcementTriggerOnLaunch") val announcementTriggerOnLaunch: Boolean = true,
    @SerializedName("announcementTriggerOnNoNetwork") val announcementTriggerOnNoNetwork: Boolean = false,
    @SerializedName("announcementTriggerIntervalMinutes") val announcementTriggerIntervalMinutes: Int = 0,
    @SerializedName("announcementTriggerIntervalIncludeLaunch") val announcementTriggerIntervalIncludeLaunch: Boolean = false,

    @SerializedName("adBlockEnabled") val adBlockEnabled: Boolean = false,
    @SerializedName("requestedPermissions") val requestedPermissions: List<String> = emptyList(),
    @SerializedName("webViewSettings") val webViewSettings: BrowserConfig = BrowserConfig(),
    @SerializedName("multiWebConfig") val multiWebConfig: MultiWebShellConfig = MultiWebShellConfig(),
) {
    companion object {
        /**
         * Looked up relative to the root of the app's assets, so the file must sit directly in the
         * assets folder.
         */
        const val ASSET_NAME = "app_config.json"

        /**
         * Opens, parses and closes the asset in one pass; use closes the reader even when parsing
         * throws. A missing asset makes assets.open throw an IOException, which this method does
         * not catch, so a build without the file fails at startup.
         */
        fun load(context: Context): ShellConfig =
            context.assets.open(ASSET_NAME).bufferedReader().use { Gson().fromJson(it, ShellConfig::class.java) }
    }
}
