/*
 * A g_2 subclass whose e override only reads its own simple class name.
 */
package com.ixvivia.goldenhour.domain.tasks.workmanager

import android.content.Intent
import c.i.b.g_2

class AppUpdateService : g_2() {

    override fun e(intent: Intent) {
        val tag = this::class.java.simpleName
    }
}
