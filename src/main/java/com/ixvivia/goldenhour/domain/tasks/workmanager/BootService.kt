/*
 * When e runs, it injects the WorkScheduler from AppComponent, hands a request built for
 * NotificationGenerator to c.e0.y.g_2 under a fixed name, and then calls start on the scheduler.
 */
package com.ixvivia.goldenhour.domain.tasks.workmanager

import android.content.Intent
import app.core.base.domain.app.di.AppComponent
import app.core.base.domain.app.work.WorkScheduler
import c.e0.n
import c.e0.y.l_2
import java.util.Collections
import javax.inject.Inject

class BootService : c.i.b.g_2() {

    @Inject
    lateinit var jobScheduler: WorkScheduler

    override fun e(intent: Intent) {
        // inject dependencies from the app component explicitly
        val component = AppComponent.component
        // Throws IllegalStateException when AppComponent is unset; without injection, the first
        // read of the lateinit jobScheduler below would fail instead.
        check(component != null) { "Component is not initialized. Must call initAndGet() first." }
        component.inject(this)

        // enqueue the notification work once under a unique name
        val workManager = jobScheduler.workManager
        val request = n.a(NotificationGenerator::class.java).a()
        c.e0.y.g_2(
            workManager as l_2,
            "com.ixvivia.goldenhour.ONE_TIME_WORK",
            1,
            Collections.singletonList(request),
            null
        ).a()

        jobScheduler.start()
    }
}
