/*
 * Location search screen that lists results from an injected LocationSearchController, sends
 * search-view query text to the controller's search, opens the keyboard on start and hides it on
 * destroy. The controller is injected by hand: a context-available listener registered at
 * construction calls inject once, and inject pulls the controller from the component of a lazily
 * built ActivityComponentManager. onCreate reads presenter right after super.onCreate, which
 * relies on that listener having already fired. A banner ad loads only when the controller's ads
 * config allows it.
 */
package com.ixvivia.goldenhour.feature.location.ui.search

import adevents.AdListener
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.viewbinding.ViewBinding
import app.base.BannerActivity
import app.locationbinding.SearchLocationBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import di.ActivityComponent
import javax.inject.Inject
import listener.QueryTextListener
import app.location.search.LocationSearchController
import app.location.search.SearchLocationActivityView
import results.SearchResultsAdapter
import app.util.RecyclerUtils

class SearchLocationActivity : BannerActivity(), SearchLocationActivityView, GeneratedComponentManager<Any> {

    /**
     * Volatile so the double-checked locking in getComponent never hands another thread a
     * half-built manager.
     */
    @Volatile
    private var activityComponent: ActivityComponentManager? = null

    /**
     * Stays null unless the application is a GeneratedComponentManager, which is why
     * onDestroyInternal clears it with a safe call.
     */
    private var contentComponent: SavedStateHandleHolder? = null

    private val componentLock = Any()

    /** Also read by ActivityInjector case 11, the same injection. */
    @JvmField
    var injected = false

    /**
     * Built in onCreate from the injected presenter.
     */
    lateinit var adapter: SearchResultsAdapter

    // Its JVM getter keeps clear of ToolbarActivity.getBinding(), which this lazy reads.
    @get:JvmName("searchBinding")
    private val binding by lazy {
        getBinding() as SearchLocationBinding
    }

    @Inject
    lateinit var presenter: LocationSearchController

    init {
        // androidx dispatches context-available listeners inside super.onCreate, so presenter is
        // set before onCreate uses it.
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                inject()
            }
        })
    }

    fun getComponent(): ActivityComponentManager {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (activityComponent == null) {
            synchronized(componentLock) {
                if (activityComponent == null) {
                    activityComponent = ActivityComponentManager(this)
                }
            }
        }
        return activityComponent!!
    }

    // Only set up the component holder when the application provides components.
    fun onCreateInternal(savedInstanceState: Bundle?) {
        // Runs first because it fires the context listener and so inject.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponent().savedStateHandleHolder
            contentComponent = holder
            // The extras are handed over only when the holder is invalid; onDestroyInternal
            // clears them again.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun onDestroyInternal() {
        super.onDestroy()
        contentComponent?.clear()
    }

    fun inject() {
        // The flag keeps a repeated callback from fetching a second controller.
        if (!injected) {
            injected = true
            // The cast fails if the generated component is not an ActivityComponent.
            presenter = (generatedComponent() as ActivityComponent).locationSearchControllerProvider.get() as LocationSearchController
        }
    }

    override fun generatedComponent(): Any {
        return getComponent().generatedComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInternal(savedInstanceState)

        // Needs presenter, so this must follow onCreateInternal.
        adapter = SearchResultsAdapter(presenter)
        RecyclerUtils.setup(binding.activitySearchLocationResults)
        binding.activitySearchLocationResults.let {
            it.adapter = adapter
        }
        binding.activitySearchLocationSearchView.let {
            // Focus plus toggleSoftInput opens the keyboard as the screen appears.
            it.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }

        val adsEnabled = presenter.adsConfig.isAdsEnabled()
        val view = presenter.view
        if (adsEnabled) {
            // The controller's view is cast here, which throws if it is not a BannerActivity.
            val bannerActivity = view as BannerActivity
            bannerActivity.loadAd("ca-app-pub-0000000000000000/0000000000", AdListener(presenter.analytics))
            bannerActivity.setBannerShown(true)
        }

        (view as SearchLocationActivity).binding.activitySearchLocationSearchView
            .setOnQueryTextListener(QueryTextListener(presenter::search))
    }

    override fun onDestroy() {
        // The keyboard is hidden before onDestroyInternal calls super.onDestroy, while the search
        // view still has its window token.
        val searchView = binding.activitySearchLocationSearchView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(searchView.windowToken, 0)

        onDestroyInternal()
    }

    /**
     * Called by the base class; the lazy binding casts the result back to SearchLocationBinding.
     */
    override fun createBinding(): ViewBinding {
        return SearchLocationBinding.inflate(layoutInflater)
    }

    companion object {
        /** Read by ProviderDispatcher case 11, the binding factory of this screen. */
        const val DEFAULT_VALUE = 0
    }
}
