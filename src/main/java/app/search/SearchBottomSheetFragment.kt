/*
 * Shows a bottom-sheet dialog that lists time zones and lets the user search them. onCreateDialog
 * builds the content view, wires the adapter, toolbar, search bar and progress view to the
 * presenter, and starts the list load. onStart then sizes and collapses the sheet, so it depends
 * on bottomSheetBehavior having been set in onCreateDialog. showProgress, hideProgress and
 * showItems switch the view between loading and showing results.
 */
package app.search

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import app.di.FragmentComponent
import app.forwarding.Forwarder
import app.timezone.TimeZoneModel
import app.timezone.list.DorlaVoView
import app.ui.handlers.Callback
import app.util.RecyclerUtils
import app.util.hide
import app.util.show
import com.ixvivia.goldenhour.R
import recycler.ItemAdapter

@AndroidEntryPoint
class SearchBottomSheetFragment
    : BottomSheetDialogFragment(), DorlaVoView
{

    @Inject
    lateinit var presenter: DorlaVoPresenter

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var toolbar: Toolbar
    private lateinit var searchBar: SearchView
    private lateinit var progressView: View

    // Each clicked item is cast to TimeZoneModel, so the adapter must hold only those models.
    private val itemListener: Callback =
        Callback { _, item ->
            presenter.onItemSelected(item as TimeZoneModel)
        }

    lateinit var adapter: ItemAdapter

    /**
     * Hilt's generated base would inject here: the presenter is the fragment component's binding 1
     * (SwitchingProvider fragment case 1).
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is taken from the fragment component's provider only when injection has
        // not set it yet, so an injected presenter is never replaced.
        if (!::presenter.isInitialized) {
            val component = FragmentComponentManager(this).generatedComponent() as FragmentComponent
            presenter = component.timeZoneListPresenterProvider.get() as DorlaVoPresenter
        }
    }

    override fun onStart() {
        super.onStart()

        // The peek height is half the screen height, so a 1920 px tall screen gives 960 px, and
        // the sheet opens collapsed at that height.
        bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels / 2
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val contentView = View.inflate(context, R.layout.fragment_search_bottom_sheet, null)

        // A new adapter is made for each dialog, and showItems needs it to exist before it is
        // called.
        this.adapter = ItemAdapter(itemListener)

        val recyclerView = ViewCompat.requireViewById<RecyclerView>(contentView, R.id.fragment_search_recycler_view)
        RecyclerUtils.setup(recyclerView)
        recyclerView.adapter = adapter

        this.toolbar = ViewCompat.requireViewById(contentView, R.id.fragment_search_toolbar)
        this.toolbar.inflateMenu(R.menu.menu_search)
        this.progressView = ViewCompat.requireViewById(contentView, R.id.fragment_search_progress)
        this.searchBar = ViewCompat.requireViewById(contentView, R.id.fragment_search_search_bar)

        toolbar.setNavigationOnClickListener { presenter.onBackButtonClicked() }
        // One SearchActionListener handles toolbar menu clicks and a second handles closing the
        // search bar, while query text goes to a Forwarder that wraps this fragment.
        toolbar.setOnMenuItemClickListener(SearchActionListener(this))
        searchBar.setOnQueryTextListener(Forwarder(this))
        searchBar.setOnCloseListener(SearchActionListener(this))

        dialog.setContentView(contentView)

        // The behavior belongs to the container that setContentView placed contentView inside, so
        // this lookup must come after setContentView.
        val parent = contentView.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // show the progress and load the list items
        presenter.loadTimeZones()

        return dialog
    }

    fun showProgress() {
        progressView.show()
    }

    fun hideProgress() {
        progressView.hide()
    }

    fun showItems(items: List<TimeZoneModel>) {
        adapter.submitList(items)
        // Progress is hidden here as well, so a successful load needs no separate hideProgress
        // call.
        progressView.hide()
    }

}
