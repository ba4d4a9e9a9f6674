/*
 * Routes many unrelated callback interfaces through one class, whose constructor value kind picks
 * how each overridden method behaves. The main entry is e(enabled), a switch over kind. In most
 * branches, when enabled is true, it sets a feature flag or runs a setup step. Many branches skip
 * the step when CrashReporter.isReported is true for a key, and catch failures and pass them to
 * CrashReporter.report under that same key. Branch 2 builds three more ModuleDispatcher instances,
 * with kinds 17, 18 and 19, and hands each to b0_2.c. createComponent and apply also choose their
 * result by kind, and any kind without a case in e falls through to startPeriodicWork.
 */
package sdk.bootstrap

import analysis.AnalysisModels
import analysis.ExceptionAnalyzer
import anr.AnrDetector
import anr.AnrWatcher
import billing.BillingInfo
import checks.Checks
import cloudbridge.CloudBridgeManager
import cloudbridge.SettingsCallback
import components.ComponentFactory
import components.RegistrarProcessor
import crashreport.CrashHandler
import app.fensatix.CrashReporter
import deactivation.EventDeactivationManager
import di.DependencyContainer
import errorreport.ErrorReport
import filtering.ParamFilter
import iap.InAppPurchaseManager
import instrument.InstrumentData
import metadata.MetadataIndexer
import ordering.ReportComparator
import protection.ProtectedModeManager
import protection.RuleMatchingManager
import requests.GraphRequests
import restrictive.RestrictiveDataManager
import runtime.ShieldState
import useragent.DefaultUserAgentPublisher
import useragent.LibraryVersion
import useragent.PublisherFactory
import useragent.VersionRegistry

import android.app.Activity
import android.app.ActivityManager

import com.facebook.e0_2
import com.facebook.g0_2
import com.facebook.i0_2
import com.facebook.internal.a0_2
import com.facebook.internal.b0_2
import com.facebook.internal.f0_2
import com.facebook.internal.k0_2
import com.facebook.internal.t0_2
import com.facebook.internal.w0_2
import com.facebook.internal.x_2
import com.facebook.internal.y_2
import com.facebook.internal.z_2
import com.facebook.j0
import com.facebook.p0_2
import com.facebook.v_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.E2
import io.appmetrica.analytics.impl.Em
import io.appmetrica.analytics.impl.Sn
import io.appmetrica.analytics.impl.Tn
import io.appmetrica.analytics.impl.Vn
import io.appmetrica.analytics.impl.j2_2
import io.appmetrica.analytics.impl.s6_2

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.l_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction and read on every call, so each role needs its own instance, as
 * branch 2 shows when it builds separate instances for kinds 17, 18 and 19.
 */
@Suppress("UNUSED_VARIABLE")
class ModuleDispatcher(val kind: Int) :
  ComponentFactory, x_2, PublisherFactory, RegistrarProcessor,
  INativeTokenGeneratorListener, IInvocationCallbackInvoker,
  FunctionWithThrowable, Vn, s6_2 {
  /**
   * Kind 0 hands both objects to Sn.a. Every other kind goes to Tn.a, including kinds that exist
   * only for e or createComponent.
   */
  override fun a(obj: JSONObject, source: JSONObject): JSONObject =
    when (kind) {
      0 -> Sn.a(obj, source)
      else -> Tn.a(obj, source)
    }

  /**
   * Only kind 16 acts when enabled is false; every other branch, and startPeriodicWork, does
   * nothing for false.
   */
  override fun e(enabled: Boolean) {
    when (kind) {
      14 ->
        if (enabled && !CrashReporter.isReported(RuleMatchingManager::class.java)) {
          try {
            val adapter = RuleMatchingManager.INSTANCE
            if (!CrashReporter.isReported(adapter)) {
              try {
                val settingsManager = f0_2.a
                // When f0_2.h returns null, rules keeps whatever value it had before, so the check
                // that follows can still see a value from an earlier call.
                val settings = f0_2.h(v_2.b(), false)
                if (settings != null) RuleMatchingManager.rules = settings.o
              } catch (t: Throwable) {
                CrashReporter.report(adapter, t)
              }
            }
            // The flag turns on only once rules holds a value. A failure while loading is reported
            // under the INSTANCE key and caught there, so this line still runs.
            if (RuleMatchingManager.rules != null) RuleMatchingManager.enabled = true
          } catch (t: Throwable) {
            CrashReporter.report(RuleMatchingManager::class.java, t)
          }
        }
      16 -> {
        val label = BillingInfo.label
        // Unlike the other branches, InAppPurchaseManager.enabled follows enabled in both
        // directions. Once isReported is true for the class, the flag keeps its last value.
        if (enabled) {
          val manager = InAppPurchaseManager.INSTANCE
          if (!CrashReporter.isReported(InAppPurchaseManager::class.java)) {
            try {
              InAppPurchaseManager.enabled.set(true)
            } catch (t: Throwable) {
              CrashReporter.report(InAppPurchaseManager::class.java, t)
            }
          }
        } else {
          val manager = InAppPurchaseManager.INSTANCE
          if (!CrashReporter.isReported(InAppPurchaseManager::class.java)) {
            try {
              InAppPurchaseManager.enabled.set(false)
            } catch (t: Throwable) {
              CrashReporter.report(InAppPurchaseManager::class.java, t)
            }
          }
        }
      }
      8 ->
        if (enabled) {
          val adapter = MetadataIndexer.INSTANCE
          if (!CrashReporter.isReported(MetadataIndexer::class.java)) {
            try {
              try {
                // The work is handed to the executor from v_2.c(), so e returns before it
                // finishes. An Exception from execute goes to w0_2.D with a fixed tag, so only
                // other Throwables reach CrashReporter.report.
                v_2.c().execute(com.facebook.appevents.c_2(4))
              } catch (e1: Exception) {
                w0_2.D("p3.a", e1)
              }
            } catch (t: Throwable) {
              CrashReporter.report(MetadataIndexer::class.java, t)
            }
          }
        }
      2 -> {
        val sdk = v_2.a
        // Each new instance is paired with a y_2 key through z_2. Kinds 17 and 18 match branches
        // below, while kind 19 has no case in e, so an e call on it goes to startPeriodicWork.
        if (enabled && p0_2.c()) {
          val adapter = a0_2.a
          // CrashReport
          val k = y_2.CrashReport
          val self = ModuleDispatcher(17)
          b0_2.c(
            z_2(
              self,
              k
            )
          )

          // ErrorReport
          val k2 = y_2.ErrorReport
          val self2 = ModuleDispatcher(18)
          b0_2.c(
            z_2(
              self2,
              k2
            )
          )

          // AnrReport
          val k3 = y_2.AnrReport
          val instance3 = ModuleDispatcher(19)
          b0_2.c(
            z_2(
              instance3,
              k3
            )
          )
        }
      }
      // Kinds 5, 4 and 6 only ever set their v_2 flag to true; a false value leaves it unchanged,
      // and nothing here resets it.
      5 ->
        if (enabled) v_2.n = true
      4 ->
        if (enabled) v_2.m = true
      11 ->
        if (enabled) {
          // Kinds 11, 9 and 13 share one order: the flag is set first, then initialize runs and
          // sees it already true. If initialize throws, the flag stays true and the failure is
          // reported under the class key.
          val adapter = EventDeactivationManager.INSTANCE
          if (!CrashReporter.isReported(EventDeactivationManager::class.java)) {
            try {
              EventDeactivationManager.enabled = true
              val atb = EventDeactivationManager.INSTANCE
              atb.initialize()
            } catch (t: Throwable) {
              CrashReporter.report(
                EventDeactivationManager::class.java,
                t
              )
            }
          }
        }
      9 ->
        if (enabled) {
          val adapter = RestrictiveDataManager.INSTANCE
          if (!CrashReporter.isReported(RestrictiveDataManager::class.java)) {
            try {
              RestrictiveDataManager.enabled = true
              val atb = RestrictiveDataManager.INSTANCE
              atb.initialize()
            } catch (t: Throwable) {
              CrashReporter.report(
                RestrictiveDataManager::class.java,
                t
              )
            }
          }
        }
      10 ->
        if (enabled) {
          val adapter = AnalysisModels.INSTANCE
          if (!CrashReporter.isReported(AnalysisModels::class.java)) {
            try {
              // Unlike branch 8, an Exception from execute is dropped without a report. Only
              // Errors reach CrashReporter.report.
              val cmd = com.facebook.appevents.c_2(10)
              try {
                v_2.c().execute(cmd)
              } catch (ignored: Exception) {
              }
            } catch (t: Throwable) {
              CrashReporter.report(AnalysisModels::class.java, t)
            }
          }
        }
      6 ->
        if (enabled) v_2.o = true
      18 ->
        if (enabled) {
          val sdk = v_2.a
          if (p0_2.c() && !w0_2.x()) {
            // Files come from l_2.d() through the t0_2(4) filter. A null directory and a null
            // listFiles result both give an empty array, and then the loop does nothing.
            val directory = l_2.d()
            val jsonArray = JSONArray()
            val errorReportFiles: Array<File> =
              if (directory == null) {
                arrayOf()
              } else {
                directory.listFiles(t0_2(4)) ?: arrayOf()
              }
            val errorReports = ArrayList<ErrorReport>()
            val reportFilesList = errorReportFiles
            val errorReportFilesSize = reportFilesList.size
            for (i in 0 until errorReportFilesSize) {
              val file = reportFilesList[i]
              val error =
                ErrorReport(
                  file
                )
              // Reports missing a message or a timestamp are left out of both the sort and the
              // batch.
              if (error.message != null && error.timestamp != null) {
                errorReports.add(error)
              }
            }
            val comparator = ReportComparator(3)
            val errorReportsLinf = errorReports
            // Sorting with ReportComparator(3) happens before the cap, so the comparator decides
            // which reports fill the first 1000 slots; for example, 1500 valid files put 1000
            // entries in the array.
            if (errorReportsLinf.size > 1) {
              val errorReportsLinf2 = errorReports
              Collections.sort(
                errorReportsLinf2,
                comparator
              )
            }
            // At most 1000 reports are sent in one batch
            val threshold = minOf(errorReports.size, 1000)
            for (i in 0 until threshold) {
              jsonArray.put(errorReports[i])
            }
            val errors = jsonArray
            // The callback is built from the whole errorReports list, not only the entries put
            // into the array. With 1500 reports it still holds all 1500.
            val f = com.facebook.c_2(errorReports, 4)
            // l_2.j is called even when no file qualifies, in which case it receives an empty
            // array.
            l_2.j(
              "error_reports",
              errors,
              f
            )
          }
        }
      13 ->
        if (enabled) {
          val adapter = ProtectedModeManager.INSTANCE
          if (!CrashReporter.isReported(ProtectedModeManager::class.java)) {
            try {
              ProtectedModeManager.enabled = true
              val atb = ProtectedModeManager.INSTANCE
              atb.initialize()
            } catch (t: Throwable) {
              CrashReporter.report(
                ProtectedModeManager::class.java,
                t
              )
            }
          }
        }
      12 ->
        if (enabled) {
          val adapter = ParamFilter.INSTANCE
          if (!CrashReporter.isReported(ParamFilter::class.java)) {
            try {
              // ParamFilter.enabled is switched through set(true) before initialize runs, so a
              // throw from initialize leaves it true.
              ParamFilter.enabled.set(true)
              ParamFilter.initialize()
            } catch (t: Throwable) {
              CrashReporter.report(
                ParamFilter::class.java,
                t
              )
            }
          }
        }
      15 ->
        if (enabled) {
          val adapter = CloudBridgeManager.enabled
          val behavior = j0.APP_EVENTS
          try {
            // The request targets "/cloudbridge_settings" joined with v_2.b() through
            // Checks.concat, and its result goes to SettingsCallback(0). A new request is built
            // and sent on every enabled call.
            val callback = SettingsCallback(0)
            val settingsRequest =
              com.facebook.d0_2(
                null,
                Checks.concat("/cloudbridge_settings", v_2.b()),
                null,
                i0_2.GET,
                callback
              )
            k0_2.e.u(
              behavior,
              "r3.d",
              " \n\nCreating Graph Request: \n=============\n%s\n\n ",
              settingsRequest
            )
            // The request is logged before d() runs. Only JSONException is caught and logged under
            // the same tag, so any other exception from d() leaves e.
            settingsRequest.d()
          } catch (e: JSONException) {
            k0_2.e.u(
              behavior,
              "r3.d",
              " \n\nGraph Request Exception: \n=============\n%s\n\n ",
              kotlin.jvm.internal.z_2.C(e)
            )
          }
        }
      3 -> {
        val sdk = v_2.a
        if (enabled && !CrashReporter.isReported(com.facebook.appevents.o_2::class.java)) {
          try {
            // Each enabled call creates a new n_2 and adds it to f0_2.e before f0_2.d() runs, so
            // the observer is already present for that call.
            val observer =
              com.facebook.appevents.n_2()
            f0_2.e.add(observer)
            f0_2.d()
          } catch (t: Throwable) {
            CrashReporter.report(
              com.facebook.appevents.o_2::class.java,
              t
            )
          }
        }
      }
      17 ->
        if (enabled) {
          // Holding CrashHandler.lock makes the null check and install of CrashHandler.instance
          // one step, so concurrent calls of this branch install at most one handler. The new
          // handler receives the previous default handler, and any pending reports are sent before
          // it is installed.
          synchronized(CrashHandler.lock) {
            val sdk = v_2.a
            if (p0_2.c()) {
              ExceptionAnalyzer.sendPendingReports()
            }
            if (CrashHandler.instance == null) {
              val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
              CrashHandler.instance =
                CrashHandler(
                  previousHandler
                )
              Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler.instance
              )
            }
          }
          val k4 = y_2.FensaTix
          val adapter2 = a0_2.a
          // Double negation: the branch below runs only when a0_2.c(y_2.FensaTix) returns true.
          val enabled2 = !a0_2.c(k4)
          if (!enabled2) {
            // ShieldState.enabled and CrashReporter.isEnabled are set only on this path, and
            // isEnabled is set even when no instrument files exist.
            ShieldState.enabled = true
            if (p0_2.c() && !w0_2.x()) {
              val directory2 =
                l_2.d()
              val jsonExceptionReports = ArrayList<com.facebook.d0_2>()
              val filterFiles =
                if (directory2 == null) {
                  arrayOf<File>()
                } else {
                  // t0_2(2) picks files from the same directory that branch 18 reads with t0_2(4).
                  directory2.listFiles(t0_2(2)) ?: arrayOf()
                }
              val exceptionReportFiles = filterFiles
              val exceptionReportFilesSize = exceptionReportFiles.size
              for (i in 0 until exceptionReportFilesSize) {
                val file = exceptionReportFiles[i]
                val exception =
                  InstrumentData(
                    file
                  )
                // Each valid InstrumentData becomes one POST to the v_2.b() value followed by
                // "/instruments", with its toString under "crash_shield". A JSONException from put
                // drops only that report, and the loop goes on.
                if (exception.isValid()) {
                  val params = JSONObject()
                  try {
                    params.put(
                      "crash_shield",
                      exception.toString()
                    )
                    val requestTag =
                      com.facebook.d0_2.j
                    val format =
                      String.Companion.format(
                        "%s/instruments",
                        *Array(1) {
                          v_2.b()
                        }
                      )
                    jsonExceptionReports.add(
                      GraphRequests.newPostRequest(
                        null,
                        format,
                        params,
                        com.facebook.c_2(exception, 3)
                      )
                    )
                  } catch (jsonEx: JSONException) {
                  }
                }
              }
              // Requests are batched into g0_2 only when at least one was built. The batch runs on
              // the executor from v_2.c(), so e does not wait for it.
              if (!jsonExceptionReports.isEmpty()) {
                val batch =
                  g0_2(
                    jsonExceptionReports
                  )
                val requestTag2 =
                  com.facebook.d0_2.j
                Checks.requireNotEmpty(batch)
                e0_2(
                  batch
                ).executeOnExecutor(v_2.c(), *arrayOfNulls(0))
              }
            }
            CrashReporter.isEnabled = true
          }
          // The ThreadCheck key goes to a0_2.c whether or not the FensaTix path ran, and its
          // result is not used here.
          val k3 = y_2.ThreadCheck
          val adapter3 = a0_2.a
          a0_2.c(k3)
        }
      else -> startPeriodicWork(enabled)
    }
  }

  /**
   * Every kind delegates to j2_2.a with the same throwable.
   */
  override fun a(e: Throwable): Boolean = j2_2.a(e)

  /**
   * Kinds 0 to 2 cast an ExecutorsRegistrar field to ScheduledExecutorService and throw if the
   * stored value has another type. Any kind other than 0 to 4 builds a DefaultUserAgentPublisher.
   */
  override fun createComponent(container: DependencyContainer): Any =
    when (kind) {
      0 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
      1 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
      2 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
      3 ->
        UiThreadExecutor.INSTANCE
      4 -> FirebaseInstallationsRegistrar.a(container)
      else -> {
        val instantiations = container.getAll(LibraryVersion::class.java)
        // VersionRegistry.instance is created lazily. The first read skips the lock, and the
        // second read inside the lock keeps two threads that both saw null from each creating a
        // registry.
        var backgroundPool =
          VersionRegistry.instance
        if (backgroundPool == null) {
          synchronized(VersionRegistry::class.java) {
            backgroundPool =
              VersionRegistry.instance
            if (backgroundPool == null) {
              backgroundPool =
                VersionRegistry(0)
              VersionRegistry.instance = backgroundPool
            }
          }
        }
        // backgroundPool is non-null here, because the locked block assigns a new registry
        // whenever the value it read was null.
        DefaultUserAgentPublisher(instantiations, backgroundPool!!)
      }
    }

  /**
   * Every kind returns the registrar's own component list unchanged.
   */
  override fun listComponents(registry: ComponentRegistrar): List<*> =
    registry.getComponents()

  /**
   * Kind 28 expects an ActivityManager and any other kind an Activity. A null input or one of the
   * wrong type makes the cast throw.
   */
  override fun apply(input: Any?): Any =
    when (kind) {
      28 -> E2.c(input as ActivityManager)
      else -> Em.b(input as Activity)
    }

  /**
   * Every kind forwards the invocation to SharedInstances.a.
   */
  override fun invokeCallback(invocation: Invocation) {
    SharedInstances.a(invocation)
  }

  /**
   * Every kind passes the key to InMemoryTokenStorage.a.
   */
  override fun onReady(key: String) {
    InMemoryTokenStorage.a(key)
  }

  companion object {
    /**
     * Runs its work at most once. getAndSet(true) returns the old value, so the first caller sees
     * false and goes on, while later callers return. The flag is set before sendReports and
     * scheduling, so if either fails, a later call does not retry. Nothing runs while the
     * AnrWatcher class is reported.
     */
    private fun startPeriodicWork(shouldStart: Boolean) {
      if (!shouldStart) return
      val isStarted = AnrWatcher.started
      val watcher = AnrWatcher::class.java
      synchronized(watcher) {
        if (CrashReporter.isReported(watcher)) return
        try {
          if (isStarted.getAndSet(true)) return
          val sdk = v_2.a
          if (p0_2.c()) {
            AnrWatcher.sendReports()
          }
          if (CrashReporter.isReported(AnrDetector::class.java)) return
          // An initial delay of 0 starts the first run at once. With a fixed delay, each 500 ms
          // gap counts from the end of one run to the start of the next, so a slow run pushes
          // later runs back.
          try {
            // Polls every 500 ms
            AnrDetector.executor.scheduleWithFixedDelay(AnrDetector.task, 0L, 500, TimeUnit.MILLISECONDS)
          } catch (irr: Throwable) {
            CrashReporter.report(AnrDetector::class.java, irr)
          }
        } catch (ex: Throwable) {
          CrashReporter.report(watcher, ex)
        }
      }
    }
  }
}
