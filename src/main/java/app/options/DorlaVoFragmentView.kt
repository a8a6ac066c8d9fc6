/*
 * Shows a bottom sheet that lists notification time offsets and wires Hilt injection by hand.
 * onAttach builds the wrapped component context and fetches the presenter once from the generated
 * component. onCreateDialog reads that presenter, so attach must come first. The dialog inflates
 * its layout, attaches the adapter, takes the BottomSheetBehavior from the content's parent, and
 * fills the list in a coroutine. onStart then uses that behavior to open the sheet collapsed at
 * half the screen height.
 */
package app.options

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.di.FragmentComponent

import com.ixvivia.goldenhour.R
import app.util.RecyclerUtils
import callbacks.CallbackDispatcher
import dorlavo.DorlaVoItem
import dorlavo.DorlaVoAdapter

/**
 * Bottom sheet dialog listing the sun phase time offsets to choose from.
 */
class DorlaVoFragmentView : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, created once by initComponentContext and then returned by
     * getContext.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper after the fragment is detached.
     */
    var contextFixApplied = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    lateinit var presenter: DorlaVoFragmentPresenter
    lateinit var adapter: DorlaVoAdapter
    lateinit var behavior: BottomSheetBehavior<*>
    val componentLock = Any()
    /**
     * Makes the presenter lookup happen once, since either onAttach overload may run and attach
     * may repeat.
     */
    var injected = false
    val itemClickListener = CallbackDispatcher(this, 5)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this cloned inflater get a context tied to this fragment's
        // component.
        val factoryContext = FragmentComponentManager.createContextWrapper(layoutInflater, this)
        return layoutInflater.cloneInContext(factoryContext)
    }

    override fun onStart() {
        super.onStart()
        // Peeks at half the display height, e.g. 1200 px on a 2400 px tall screen.
        behavior.peekHeight = resources.displayMetrics.heightPixels / 2
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.options_dialog_sun_phase, null)

        adapter = DorlaVoAdapter(itemClickListener, 0)
        view.findViewById<RecyclerView>(R.id.recycler_view).also {
            RecyclerUtils.setup(it!!)
            it.adapter = adapter
        }

        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { dismiss() }

        dialog.setContentView(view)
        // The parent is the sheet container that setContentView creates, so this must follow it;
        // onStart reads the lateinit behavior and would throw if the dialog were not created yet.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)

        val presenter = presenter
        presenter.view.lifecycleScope.launch {
            val appComponents = presenter.appComponents
            runCatching {
                val labels = ArrayList<String>()
                val offsets = ArrayList<Int>()
                // Offsets before the phase, from 60 down to 5 minutes
                for (minutes in 60 downTo 5 step 5) {
                    labels.add(appComponents.context.getString(R.string.notification_before_time, minutes))
                    offsets.add(minutes)
                }
                // The at-time entry sits at position 12 with offset 0.
                labels.add(appComponents.context.getString(R.string.notification_at_time))
                offsets.add(0)
                // Offsets after the phase, from 5 up to 60 minutes, stored as negatives
                for (minutes in 5 until 65 step 5) {
                    labels.add(appComponents.context.getString(R.string.notification_after_time, minutes))
                    offsets.add(-minutes)
                }
                // labels and offsets grow in lockstep, so offsets[index] belongs to the same
                // label; the item keeps its list position as its first value.
                labels.mapIndexed { index, label -> DorlaVoItem(index, offsets[index], label) }
            }.onSuccess { items ->
                presenter.view.adapter.submitList(items)
            }.onFailure { error ->
                presenter.analytics.logError(error)
            }
        }

        return dialog
    }

    override fun componentManager(): FragmentComponentManager {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Returns null only when the fragment has no host context and the fix flag is false.
        if (super.getContext() == null && !contextFixApplied) {
            return null
        } else {
            initComponentContext()
            return componentContext
        }
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        val _componentContext = componentContext
        // A repeat attach must come from the same Activity that the existing wrapper was built on.
        Preconditions.checkState(
            _componentContext == null || FragmentComponentManager.findActivity(_componentContext) === context,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext()

        if (!injected) {
            injected = true
            val it = (generatedComponent() as DorlaVoFragmentInjector) as FragmentComponent
            presenter = it.dorlaVoPresenterProvider.get() as DorlaVoFragmentPresenter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()

        if (!injected) {
            injected = true
            val it = (generatedComponent() as DorlaVoFragmentInjector) as FragmentComponent
            presenter = it.dorlaVoPresenterProvider.get() as DorlaVoFragmentPresenter
        }
    }
}
