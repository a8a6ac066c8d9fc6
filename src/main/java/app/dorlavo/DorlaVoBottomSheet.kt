/*
 * Shows the sun phases in a bottom sheet. A tapped phase is emitted to DorlaVoRepository's flow,
 * and then the sheet is dismissed. onAttach fills the injected fields from the host's fragment
 * component. onCreateDialog builds the list and the toolbar, takes the sheet behavior and starts
 * the load. onStart later sets the peek height and collapses the sheet, so it needs behavior to be
 * set already.
 */
package app.dorlavo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DorlaVoAdapter
import app.adapter.DorlaVoClickListener
import app.di.FragmentComponent
import app.sun2.DorlaVoRepository
import app.util.RecyclerUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvivia.goldenhour.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationController

@AndroidEntryPoint
class DorlaVoBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var presenter: TypefaceHolder

    /**
     * Not private because DorlaVoLoader submits items through it. It is set in onCreateDialog
     * before the load starts.
     */
    lateinit var adapter: DorlaVoAdapter
    lateinit var behavior: BottomSheetBehavior<View>

    /**
     * onAttach can run again when the fragment is reattached, and this flag keeps the fields from
     * being refilled.
     */
    private var injected = false

    /** The fields above are filled from the fragment component of the host activity, once. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = FragmentComponentManager(this).generatedComponent() as FragmentComponent
            navigator = component.singletonComponent.navigatorProvider.get() as NavigationController
            presenter = component.dorlaVoBottomSheetPresenterProvider.get() as TypefaceHolder
        }
    }

    override fun onStart() {
        super.onStart()

        // The sheet peeks at half the screen height, so a 2000 px tall display gives a peek of
        // 1000 px.
        behavior.peekHeight = resources.displayMetrics.heightPixels / 2
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val view = View.inflate(context, R.layout.bs_sun_phases, null)

        // The tapped phase goes to the reminder screen that opened the sheet, which collects
        // DorlaVoRepository's dorlaVoFlow.
        val clickListener: DorlaVoClickListener = { id ->
            presenter.phases.firstOrNull { it.id == id }?.let {
                (presenter.fontRequest as DorlaVoRepository).dorlaVoFlow.tryEmit(it)
            }
            dismiss()
        }
        // The adapter has to be assigned here, before the launch below, because the loader submits
        // items through it.
        adapter = DorlaVoAdapter(clickListener)
        view.findViewById<RecyclerView>(R.id.sheetSunPhases).let {
            RecyclerUtils.setup(it!!)
            it.adapter = adapter
        }

        val toolbar: Toolbar = view.findViewById(R.id.sheetToolbar)!!
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        dialog.setContentView(view)

        // The view has a parent only after setContentView, and that parent is the sheet container
        // BottomSheetBehavior.from needs. So this step must come after the content is set.
        val parent: View = view.parent as View
        behavior = BottomSheetBehavior.from(parent)

        // The load runs in the lifecycle scope of the presenter's view rather than the fragment's
        // own, so it is cancelled with that view's lifecycle.
        presenter.getView().lifecycleScope.launch {
            DorlaVoLoader(presenter)
        }

        return dialog
    }
}
