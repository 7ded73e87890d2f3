package com.webtoapp

import android.app.Application
import unnamed.ActivationManager
import unnamed.AdBlocker
import unnamed.AnnouncementManager

/**
 * The shell's Application: creates the managers that every screen shares.
 */
class WebToAppApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        activationManager = ActivationManager(this)
        announcementManager = AnnouncementManager(this)
        adBlocker = AdBlocker()
    }

    companion object {
        lateinit var activationManager: ActivationManager
            private set
        lateinit var announcementManager: AnnouncementManager
            private set
        lateinit var adBlocker: AdBlocker
            private set
    }
}
