/*
 * Reacts only to the app's own package being replaced, passing the context, the AppUpdateService
 * class, the number 715 and the received intent to i_2.b.
 */
package com.ixvivia.goldenhour.domain.tasks.workmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import c.i.b.i_2

/**
 * Start running task on system events: Package update
 */
class AppUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED != intent.action) {
            return
        }

        i_2.b(
            context,
            AppUpdateService::class.java,
            715,
            intent
        )
    }
}
