/*
 * Reacts only to the boot-completed broadcast, passing the context, the BootService class, the
 * number 714 and the intent to i_2.b; other actions return early.
 */
package com.ixvivia.goldenhour.domain.tasks.workmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import c.i.b.i_2

/**
 * Start running task on boot
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_BOOT_COMPLETED != intent.action) {
            return
        }

        i_2.b(
            context,
            BootService::class.java,
            714,
            intent
        )
    }
}
