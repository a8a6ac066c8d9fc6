/*
 * Shows a list of LocationItem entries, while SelectLocationPresenter decides what happens on item
 * clicks, edits and adds. inject fills navigator and presenter from a LocationSubcomponent.
 * onCreate wires the adapter and the add button, then asks the presenter to load locations. The
 * presenter answers through the SelectLocationView callbacks: showItems feeds the adapter,
 * showMessage shows a toast, and openAddLocation and openLocationSearch go through the navigator.
 * A RESULT_OK result for request code 100 reloads the list.
 */
package com.ixvivia.goldenhour.feature.location.ui.select

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.base.common.list.ItemListener
import app.core.base.domain.model.location.LocationItem
import app.core.base.ui.BaseActivity
import app.core.base.ui.location.SelectLocationNavigator
import app.core.base.ui.location.databinding.ActivitySelectLocationBinding
import app.core.base.ui.location.di.LocationComponent
import app.core.base.ui.location.di.select.LocationSubcomponent
import app.core.base.ui.location.screen.adapter.LocationAdapter
import app.core.base.ui.location.screen.select.AddLocationClickListener
import app.core.base.ui.location.screen.select.SelectLocationModule
import app.core.base.ui.location.screen.select.SelectLocationPresenter
import app.core.base.ui.location.screen.select.SelectLocationView
import app.core.ui.setUpDefaults
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixvivia.goldenhour.R

class SelectLocationActivity : BaseActivity(), SelectLocationView {

    lateinit var navigator: SelectLocationNavigator

    private lateinit var presenter: SelectLocationPresenter

    /**
     * Built once, on the first read of binding; the cast throws ClassCastException if initBinding
     * returns a different binding type.
     */
    private val bindingLazy = lazy { initBinding() as ActivitySelectLocationBinding }
    private val binding get() = bindingLazy.value

    /**
     * Inflates without a parent and checks both required child views by ID, throwing a
     * NullPointerException that names the missing resource; the root is cast to CoordinatorLayout,
     * so the layout's root must be one.
     */
    override fun createViewBinding(): c.b0.a {
        val view = layoutInflater.inflate(R.layout.activity_select_location, null, false)

        val addLocation = view.findViewById<FloatingActionButton>(R.id.add_location)
        if (addLocation == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.add_location)
            )
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        if (recyclerView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view)
            )
        }

        return ActivitySelectLocationBinding(
            view as CoordinatorLayout,
            addLocation,
            recyclerView
        )
    }

    /**
     * Builds a config that enables both the add button and selection, throws IllegalStateException
     * if LocationComponent is unset, and pulls navigator and presenter from the subcomponent; both
     * are lateinit, so reading either before this runs throws.
     */
    override fun inject() {
        val config = SelectLocationModule.Config(
            activity = this,
            showAddLocation = true,
            showSelection = true
        )
        val component = LocationComponent.component
        check(component != null) { "Component is not initialized. Must call initAndGet() first." }
        val subcomponent = component.createSubcomponent(config) as LocationSubcomponent

        // navigator
        navigator = subcomponent.parentComponent.navigatorProvider.get()
        // presenter
        presenter = subcomponent.createPresenter()
    }

    private fun getPresenter(): SelectLocationPresenter {
        return presenter
    }

    private lateinit var adapter: LocationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            adapter = LocationAdapter(itemListener)
            with(recyclerView) {
                setUpDefaults()
                // Inside with(recyclerView), the bare name adapter is the RecyclerView's property,
                // so the activity's own adapter has to be named through the qualified this.
                adapter = this@SelectLocationActivity.adapter
            }

            binding.addLocation.setOnClickListener(AddLocationClickListener(this@SelectLocationActivity))
            getPresenter().loadLocations()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit, menu)

        // The menu is shown only if onPrepareOptionsMenu returns true.
        return onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the edit action is consumed here; all other items fall through to the superclass.
        if (menuItem.itemId == R.id.action_edit) {
            getPresenter().onEditClicked()

            return true
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun openAddLocation() {
        navigator.openAddLocation(this)
    }

    override fun openLocationSearch() {
        navigator.openLocationSearch(this)
    }

    private val itemListener = ItemListener<LocationItem> { position, item ->
        getPresenter().onItemClick(position, item)
    }

    override fun showMessage(@StringRes stringResId: Int) {
        showToast(getString(stringResId))
    }

    override fun showItems(items: List<LocationItem>) {
        adapter.e(items)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; among successful ones, only request code 100
        // reloads locations, and other codes do nothing.
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            100 -> {
                getPresenter().loadLocations()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
