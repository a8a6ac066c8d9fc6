package app.dorlavo

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DorlaVoAdapter
import app.extensions.setupList
import app.navigation.NavigationController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DorlaVoBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var presenter: ITypefaceHolder

    /**
     * Not private because DorlaVoLoader submits items through it. It is set in onCreateDialog
     * before the load starts.
     */
    lateinit var adapter: DorlaVoAdapter
    private lateinit var behavior: BottomSheetBehavior<View>

    override fun onStart() {
        super.onStart()

        // behavior is assigned in onCreateDialog, which runs before onStart. The peek is half the
        // screen, so 2000 px gives 1000 px.
        behavior.peekHeight = resources.displayMetrics.heightPixels / 2
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val view = View.inflate(context, R.layout.bs_sun_phases, null)

        val clickListener: DorlaVoClickListener = { id ->
        }
        adapter = DorlaVoAdapter(clickListener)
        view.findViewById<RecyclerView>(R.id.sheetSunPhases).let {
            it.setupList()
            it.adapter = adapter
        }

        val toolbar: Toolbar = view.findViewById(R.id.sheetToolbar)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        dialog.setContentView(view)

        // The view gets its parent only from setContentView, so this must come after it.
        val parent: View = view.parent as View
        behavior = BottomSheetBehavior.from(parent)

        // The load is tied to the lifecycle of presenter.getView() and is cancelled with it.
        presenter.getView().lifecycleScope.launch {
            DorlaVoLoader(presenter)
        }

        return dialog
    }
}
