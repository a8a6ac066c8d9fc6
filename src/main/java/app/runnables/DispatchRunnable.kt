package app.runnables

import perfmodel.MetricMessage
import perfmodel.MetricMessageBuilder
import perfmodel.ProcessState

import components.LateProvider
import components.LazyValueSet

import core.RetryResult

import workimpl.StopToken
import workimpl.TaskProcessor
import workimpl.TaskRunner

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Process
import android.os.StrictMode

import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace

import model.EventLogger
import model.WorkKey
import model.WorkStarter

import workutils.ForegroundTask

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import perfconfig.DeviceCache

import analytics.AnalyticsClient
import callbacks.CallbackDispatcher
import concurrency.ScheduledResult
import concurrency.ThreadConfig
import constraints.StateListener
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import fonts.FontListener
import inject.ProviderHandler
import inject.ValueProvider
import listenable.PendingFuture
import priority.Priority
import resolvable.SettableResult
import scheduling.TaskTimeLimiter
import app.settings.SettingsFragment
import startup.StartupUploader
import trackers.StateTracker
import transport.PendingMetric
import transport.MetricTransport
import uimode.NightModeDelegate
import uimode.SerialTaskExecutor
import workfutures.BaseTaskFuture
import workfutures.CancelledState
import workfutures.SettableTaskFuture

/**
 * Runs one of several actions chosen by kind; target and argument are cast to that action's types,
 * so a mismatched pair throws ClassCastException here. Any kind other than 0 to 16 falls through
 * to the DeviceCache branch.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val appStartTrace = target as AppStartTrace
                val currentActivityRef = argument as MetricMessageBuilder
                val activity = currentActivityRef.build() as MetricMessage
                val timer: ProcessState = ProcessState.FOREGROUND_BACKGROUND
                appStartTrace.y.log(activity, timer)
            }

            1 -> {
                val cacheReturnValueAspect = target as MetricTransport
                val joinPoint = argument as PendingMetric
                cacheReturnValueAspect.sendNow(joinPoint.builder, joinPoint.state)
            }

            2 -> {
                val font = target as FontListener
                font.onLoaded(argument as Typeface)
            }

            3 -> {
                val fragment = target as SettingsFragment
                val pref = fragment.analyticsHolder().second as AnalyticsClient
                val result = argument as String
                // The raw choice is logged before it is mapped, so the event keeps the string as
                // given.
                EventLogger.logEvent(pref, "theme_changed", result, null, 4)
                val mode = when (result) {
                    // night mode off
                    "light" -> 1
                    // night mode on
                    "dark" -> 2
                    else -> {
                        // Any string other than "light" or "dark" lands here, so the fallback
                        // depends on the API level.
                        if (Build.VERSION.SDK_INT >= 28) {
                            // follow the system setting
                            -1
                        } else {
                            // follow battery saver
                            3
                        }
                    }
                }
                NightModeDelegate.setNightMode(mode)
            }

            4 -> {
                val settable = target as LateProvider
                val value = argument as ValueProvider
                // A second provide() fails before the lock is taken, leaving the current delegate
                // in place.
                if (settable.delegate !== LateProvider.NO_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val observer: ProviderHandler
                // The handler is read and cleared in the same locked step that sets the delegate,
                // so it is handed a value only once; it runs after the lock is released.
                synchronized(settable) {
                    observer = settable.handler
                    settable.handler = null
                    settable.delegate = value
                }
                observer.handle(value)
            }

            5 -> {
                val pendingResults = target as LazyValueSet
                val provider = argument as ValueProvider
                synchronized(pendingResults) {
                    // A null values set means the providers are still queued; once values exists,
                    // the provider is resolved at once inside the lock.
                    if (null == pendingResults.values) {
                        pendingResults.providers.add(provider)
                    } else {
                        pendingResults.values.add(provider.get())
                    }
                }
            }

            6 -> {
                val thread = target as ThreadConfig
                // Priority and policy are set on the running thread before the command, so the
                // command runs under them.
                Process.setThreadPriority(thread.priority)
                val strictMode = thread.threadPolicy
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode)
                }
                val command = argument as Runnable
                command.run()
            }

            7 -> {
                val callable = target as Callable<*>
                val action = argument as CallbackDispatcher
                val taskCompleter: SettableResult = action.target as ScheduledResult
                // Any Exception from the callable completes the result exceptionally; Errors still
                // propagate out of run().
                try {
                    taskCompleter.set(callable.call())
                } catch (exception: Exception) {
                    taskCompleter.setException(exception)
                }
            }

            8 -> {
                val client = target as TaskProcessor
                val action = argument as WorkKey
                // Listeners are called while holding client.lock, each with false for the same
                // key.
                synchronized(client.lock) {
                    for (candidate in client.listeners) {
                        candidate.onExecuted(action, false)
                    }
                }
            }

            9 -> {
                val worker = target as TaskRunner
                val future: BaseTaskFuture = argument as SettableTaskFuture
                // Only a cancelled worker result is passed on; otherwise the future is left as is.
                if (worker.resultFuture.value is CancelledState) {
                    future.cancel(true)
                }
            }

            10 -> {
                val overlay = target as TaskTimeLimiter
                val request = argument as StopToken
                val logger = overlay.launcher as WorkStarter
                logger.stopWork(request, 3)
            }

            11 -> {
                val initStartupManager = target as StartupUploader
                // Upload failures are dropped so the latch below is always counted down and
                // waiting threads are released.
                try {
                    val holder = initStartupManager.transportHolder
                    val context = (holder.first as DeliveryContext).withPriority(Priority.HIGHEST)
                    DeliveryRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // ignored.
                }
                val signal = argument as CountDownLatch
                signal.countDown()
            }

            12 -> {
                val list = target as List<StateListener>
                val patch = argument as StateTracker
                for (callback in list) {
                    callback.onStateChanged(patch.currentState)
                }
            }

            13 -> {
                val task = argument as Runnable
                val tracedRunnable = target as SerialTaskExecutor
                // The finally block schedules the next task even if this one throws, so the serial
                // queue keeps draining.
                try {
                    task.run()
                } finally {
                    tracedRunnable.scheduleNext()
                }
            }

            14 -> {
                val worker = target as ForegroundTask
                val future = argument as SettableTaskFuture
                // Foreground info is requested only while the worker's future is not cancelled;
                // otherwise the caller's future is cancelled too.
                if (worker.future.value !is CancelledState) {
                    val info = worker.worker.getForegroundInfoAsync()
                    future.setFuture(info)
                } else {
                    future.cancel(true)
                }
            }

            15 -> {
                val worker = target as ConstraintTrackingWorker
                val future = argument as PendingFuture
                val lock = worker.C
                // The flag check and the update of E happen under one lock, so they cannot
                // interleave with other holders of C.
                synchronized(lock) {
                    if (worker.D) {
                        val signal = worker.E
                        signal.set(RetryResult())
                    } else {
                        worker.E.setFuture(future)
                    }
                }
            }

            16 -> {
                val jobInfo = target as JobInfoSchedulerService
                // false tells JobScheduler the job needs no reschedule.
                val needsReschedule = false
                jobInfo.jobFinished(argument as JobParameters, needsReschedule)
            }

            else -> {
                val holder = target as DeviceCache
                val context = argument as Context?
                // Initialize the sharedPrefs if it hasn't already been initialized.
                if (holder.prefs == null && context != null) {
                    holder.prefs =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
        }
    }
}
