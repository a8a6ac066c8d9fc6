package com.ixvivia.goldenhour.feature.location.ui.search

import ads.AnalyticsAdListener
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.viewbinding.ViewBinding
import app.base.BannerActivity
import databinding.ActivitySearchLocationBinding
import javax.inject.Inject
import listener.QueryTextListener
import app.location.search.LocationSearchController
import app.location.search.SearchLocationActivityView
import results.SearchResultsAdapter
import ui.RecyclerViewUtils

class SearchLocationActivity : BannerActivity(), SearchLocationActivityView, I7.b_2 {

    @Volatile
    private var activityComponent: G7.b_2? = null

    private var contentComponent: J4.c_2? = null

    private val componentLock = Any()

    private var injected = false

    lateinit var adapter: SearchResultsAdapter

    private val binding by lazy {
        viewBinding as ActivitySearchLocationBinding
    }

    @Inject
    lateinit var presenter: LocationSearchController

    /**
     * Injection runs once the context is available, inside super.onCreate, so presenter is set
     * before onCreate uses it.
     */
    init {
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                inject()
            }
        })
    }

    /**
     * Double-checked locking: the field is volatile, so at most one component is built and other
     * threads see it fully.
     */
    fun getComponent(): G7.b_2 {
        if (activityComponent == null) {
            synchronized(componentLock) {
                if (activityComponent == null) {
                    activityComponent = G7.b_2(this)
                }
            }
        }
        return activityComponent!!
    }

    // Only set up the component holder when the application provides components.
    fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is I7.b_2) {
            val holder = getComponent().d()
            contentComponent = holder
            // The extras are handed over only when holder.s() is true; onDestroyInternal clears
            // them again.
            if (holder.s()) {
                holder.y = defaultViewModelCreationExtras
            }
        }
    }

    fun onDestroyInternal() {
        super.onDestroy()
        // Drops the extras reference so the holder does not keep it past destroy.
        contentComponent?.y = null
    }

    fun inject() {
        // The flag keeps a repeated context callback from injecting twice.
        if (!injected) {
            injected = true
            (b() as SearchLocationActivity_GeneratedInjector).injectSearchLocationActivity(this)
        }
    }

    override fun b(): Any? {
        return getComponent().b()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because presenter is only injected during super.onCreate.
        onCreateInternal(savedInstanceState)

        adapter = SearchResultsAdapter(presenter)
        RecyclerViewUtils.setUp(binding.activitySearchLocationResults)
        binding.activitySearchLocationResults.let {
            it.adapter = adapter
        }
        binding.activitySearchLocationSearchView.let {
            // Focus goes to the search view first so the keyboard types into it.
            it.requestFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }

        val adsEnabled = presenter.adsConfig.isEnabled()
        val view = presenter.view
        if (adsEnabled) {
            // The casts require presenter.view to be this activity.
            val bannerActivity = view as BannerActivity
            bannerActivity.loadBanner("ca-app-pub-0000000000000000/0000000000", AnalyticsAdListener(presenter.analytics))
            bannerActivity.setBannerVisible(true)
        }

        (view as SearchLocationActivity).binding.activitySearchLocationSearchView
            .setOnQueryTextListener(QueryTextListener(presenter::search))
    }

    override fun onDestroy() {
        val searchView = binding.activitySearchLocationSearchView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(searchView.windowToken, 0)

        onDestroyInternal()
    }

    override fun createBinding(): ViewBinding {
        return ActivitySearchLocationBinding.inflate(layoutInflater)
    }
}
