/*
 * Shows the saved locations as a list in a bottom sheet dialog, with the Hilt injection done by
 * hand in onAttach. onCreateDialog builds the toolbar and recycler, then loads the locations
 * through the presenter's repository in the fragment's lifecycle scope and passes them to the
 * adapter. showLocations passes later lists the same way. The add action starts an activity for a
 * result, and an OK result makes the presenter fetch the locations again. The behavior field is
 * set in onCreateDialog and read in onStart, so the dialog must exist first.
 */
package locationpicker

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import adapters.ItemListAdapter
import extensions.setLinear
import settings.SettingsCacheHandler
import theme.ThemeHelper
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.di.FragmentComponent
import app.location.GeoLocation
import app.location.list.LocationListView
import com.ixvivia.goldenhour.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LocationSheetFragment : BottomSheetDialogFragment(), LocationListView, GeneratedComponentManagerHolder {
  @Inject
  lateinit var presenter: LocationPresenter

  @Inject
  lateinit var cacheStore: ThemeHelper

  private lateinit var adapter: ItemListAdapter

  private lateinit var toolbar: Toolbar

  lateinit var behavior: BottomSheetBehavior<View>

  private val listener = SettingsCacheHandler(this)

  @Volatile
  private var componentManager: FragmentComponentManager? = null

  /**
   * Makes sure the presenter is taken from the component only once, even if the fragment is
   * attached again.
   */
  private var injected = false

  // Hilt's fragment plumbing: the sheet's component comes from its activity's, and the
  // presenter from the component (binding 0, with the sheet's "withCurrent" and
  // "isLocalSelection" arguments).
  override fun componentManager(): FragmentComponentManager =
    componentManager ?: synchronized(this) {
      // The field is @Volatile and is checked again under the lock, so concurrent callers still
      // end up sharing one FragmentComponentManager.
      componentManager ?: FragmentComponentManager(this).also { componentManager = it }
    }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (!injected) {
      injected = true
      presenter = (generatedComponent() as FragmentComponent).locationListPresenterProvider.get() as LocationPresenter
    }
  }

  override fun showLocations(locations: List<GeoLocation>) {
    adapter.submitList(locations)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    val view = View.inflate(context, R.layout.view_list_sheet, null).apply {
      // The adapter must be assigned here, before the recycler below reads it; reading the
      // lateinit field first would throw.
      adapter = ItemListAdapter(listener, 2)

      findViewById<RecyclerView>(R.id.recycler)!!.apply {
        setLinear()

        adapter = this@LocationSheetFragment.adapter
      }

      toolbar = findViewById<Toolbar>(R.id.toolbar)!!

      toolbar.apply {
        inflateMenu(R.menu.menu_list)

        setNavigationOnClickListener { dismissAllowingStateLoss() }

        setOnMenuItemClickListener {
          when (it.itemId) {
            R.id.item_add -> {
              presenter.addLocation {
                // Request code 100 links the result back to onActivityResult, which fetches again
                // on RESULT_OK.
                this@LocationSheetFragment.startActivityForResult(it, 100)
              }

              true
            }
            else -> false
          }
        }
      }
    }

    dialog.setContentView(view)

    // The inflated view's parent is the sheet container, so the behavior is taken from that
    // parent.
    behavior = (view.parent as View).let { BottomSheetBehavior.from(it) }

    with(presenter) {
      lifecycleScope.launch {
        repository.listLocations(refresh).fold({
          val size = it.size

          analytics.logEvent("locations_loaded", count = size)

          locationCount = size

          // The adapter is qualified with the fragment label so it cannot resolve to a member of
          // the presenter receiver.
          this@LocationSheetFragment.adapter.submitList(it)
        }, {
          // A failed load is only logged, and the list keeps what it showed before.
          analytics.logError(it)
        })
      }
    }

    return dialog
  }

  override fun onStart() {
    super.onStart()

    // The sheet opens at half of the screen height
    behavior.peekHeight = resources.displayMetrics.heightPixels / 2

    // Collapsing after setting the peek height opens the sheet at that height; for example, a 2000
    // px tall screen gives 1000 px.
    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (resultCode != Activity.RESULT_OK) return

    when (requestCode) {
      100 -> presenter.fetchLocations()
    }
  }
}
