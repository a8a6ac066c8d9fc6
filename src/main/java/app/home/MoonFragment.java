/*
 * Moon screen fragment: it builds its view binding by hand from the fragment_moon layout, styles
 * and wires the two swipe-to-refresh panels and the time slider, and hands the optional date and
 * location arguments to the injected HomePresenter. The presenter then drives the screen through
 * the view methods here, filling the moon drawing and phase rows, toggling the content and message
 * panels, and starting or stopping the refresh spinners. The presenter is set during attach by the
 * base class, so every call through getPresenter() must come after onAttach, and getBinding() is
 * only meaningful while the fragment has a view.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvivia.goldenhour.design.widget.CoordinatesView;
import com.ixvivia.goldenhour.design.widget.MoonView;
import com.ixvivia.goldenhour.R;

import arrays.ArrayUtils;
import app.binding.SwipeRefreshBinding;
import app.contact.ProviderDispatcher;
import app.moonbinding.MoonFragmentBinding;
import app.location.GeoLocation;
import app.location.flow.SeekBarListener;
import app.maps.MapsUtils;
import app.panel.MoonPanelBinding;
import app.phases.PhaseRow;
import widgets.SettingsPresenter;
import app.ui.CoordinatesItemBinding;
import runtime.KotlinIntrinsics;
import app.util2.LocationResultMapper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Iterator;
import java.util.List;

/**
 * Implements HomeView so the presenter can call back into this screen; the presenter field is
 * filled by InjectableFragment.onAttach, not by this class.
 */
public final class MoonFragment extends InjectableFragment implements HomeView {

    /**
     * Left null until the base class injects it; read it through getPresenter() so an early read
     * fails at once with the property name.
     */
    public HomePresenter presenter;

    /**
     * Supplies the current binding; getBinding() invokes it and casts the result to
     * MoonFragmentBinding.
     */
    public final Function0 binding10;

    /**
     * The binding is never stored directly; getBinding() reads it through binding10, which reads
     * the base class's binding of the current view on each call.
     */
    public MoonFragment() {
        ProviderDispatcher binding10Dispatcher =
                new ProviderDispatcher(
                        this,
                        15
                );

        binding10 =
                binding10Dispatcher;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        // permissions is checked against null here, before the request code is looked at.
        KotlinIntrinsics.checkNotNullParameter(
                "permissions",
                permissions
        );

        // Only results for request code 290 are handled; results for other codes are ignored.
        if (requestCode == 290) {

            // With every permission granted, the pending draft on the presenter decides the
            // follow-up: nothing when there is none, otherwise one of the two branches below.
            if (ArrayUtils.allGranted(grantResults)) {

                HomePresenter presenter =
                        getPresenter();

                GeoLocation draft = presenter.draft;

                // A null draft ends the handling here, with no location request and no save.
                if (draft == null) {
                    return;
                }

                // The current location requests a fresh location; a saved place goes to
                // saveNotification instead (as in ActionFunction case 3).
                if (draft.isCurrentLocation()) {
                    presenter.requestLocation();
                } else {
                    presenter.saveNotification(draft);
                }

            } else {

                HomePresenter presenter =
                        getPresenter();

                // Denied: the stored current_location flag is set to false; apply() updates the
                // in-memory preferences at once and writes to disk in the background, so any read
                // made after this call already sees false.
                presenter.sunTimes.preferences
                        .edit()
                        .putBoolean(
                                "current_location",
                                false
                        )
                        .apply();

                // The load runs in the lifecycle scope of the presenter's view, so it is cancelled
                // when that lifecycle is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(presenter.view),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new LoadLocationCoroutine(
                                presenter,
                                null
                        )
                );
            }
        }
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        KotlinIntrinsics.checkNotNullParameter(
                "view",
                view
        );

        super.onViewCreated(
                view,
                savedInstanceState
        );

        // getContext() is null when the fragment is detached and the parent-context flag is off;
        // the colors are then skipped but the rest of the setup still runs.
        Context context = getContext();

        if (context != null) {

            // Spinner arrow color comes from the theme's colorPrimary, falling back to white when
            // the attribute does not resolve.
            int themeColor =
                    MaterialColors.getColor(
                            context,
                            R.attr.colorPrimary,
                            Color.WHITE
                    );

            getBinding().moonPanel.swipeRefresh
                    .setColorSchemeColors(
                            themeColor
                    );

            getBinding().messagePanel.emptyRefreshLayout.setColorSchemeColors(
                    themeColor
            );

            // Spinner background uses colorAccent, or dark gray if the theme lacks it; both panels
            // get the same two colors.
            int backgroundColor =
                    MaterialColors.getColor(
                            context,
                            android.R.attr.colorAccent,
                            Color.DKGRAY
                    );

            getBinding().moonPanel.swipeRefresh
                    .setProgressBackgroundColorSchemeColor(
                            backgroundColor
                    );

            getBinding().messagePanel.emptyRefreshLayout
                    .setProgressBackgroundColorSchemeColor(
                            backgroundColor
                    );
        }

        ((SeekBar) getBinding().timeSlider.seekBar)
                .setEnabled(true);

        ((SeekBar) getBinding().timeSlider.seekBar)
                .setMax(1439);

        // Each panel gets its own listener instance; kind 0 here and 1 below only pick the switch
        // case in RefreshListener.
        getBinding().moonPanel.swipeRefresh
                .setOnRefreshListener(
                        new RefreshListener(
                                this,
                                0
                        )
                );

        getBinding().messagePanel.emptyRefreshLayout
                .setOnRefreshListener(
                        new RefreshListener(
                                this,
                                1
                        )
                );

        ((SeekBar) getBinding().timeSlider.seekBar)
                .setOnSeekBarChangeListener(
                        new SeekBarListener(
                                this,
                                1
                        )
                );

        // Both arguments arrive as strings and are parsed here; an absent bundle or key leaves the
        // value null.
        Long date = null;

        Bundle bundle = getArguments();

        if (bundle != null) {

            String value =
                    bundle.getString("date");

            if (value != null) {
                // Long.parseLong turns "42" into 42L; an empty string or any non-digit text throws
                // NumberFormatException.
                date = Long.parseLong(value);
            }
        }

        Integer locationId = null;

        bundle = getArguments();

        if (bundle != null) {

            String value =
                    bundle.getString("location_id");

            if (value != null) {
                // Integer.parseInt accepts a leading sign but rejects decimals, so "12" parses
                // while "12.0" throws NumberFormatException.
                locationId = Integer.parseInt(value);
            }
        }

        // Missing arguments are passed as null; the refresh listeners only reload (refresh()). The
        // presenter must already be injected by onAttach, or getPresenter() throws.
        getPresenter().bindView(
                locationId,
                date
        );
    }

    /**
     * Builds the whole binding by hand: every view the screen uses is looked up by id under its
     * parent group, checked for presence and cast to its widget type, then grouped into panel
     * bindings and finally into one MoonFragmentBinding. Any missing id stops inflation with an
     * exception, so the result never holds a null view from these lookups.
     */
    @Override
    public ViewBinding inflateBinding(
            LayoutInflater inflater) {

        KotlinIntrinsics.checkNotNullParameter(
                "inflater",
                inflater
        );

        // A null parent with attachToRoot false returns the layout's own root, which is cast to
        // ConstraintLayout at the end; layout_ attributes on that root are not applied at
        // inflation time without a parent.
        View root =
                inflater.inflate(
                        R.layout.fragment_moon,
                        null,
                        false
                );

        // A missing view throws NullPointerException naming the resource, so a layout edit that
        // drops or renames an id fails here at inflation rather than later at first use.
        AppBarLayout appBar =
                (AppBarLayout) LocationResultMapper.findChildViewById(
                        root,
                        R.id.app_bar
                );

        if (appBar == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.app_bar
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // state_layout is itself the message panel's SwipeRefreshLayout, as the cast below shows.
        View panelRoot =
                LocationResultMapper.findChildViewById(
                        root,
                        R.id.state_layout
                );

        if (panelRoot == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.state_layout
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // disable_current_location_button, state_text and turn_on_location_service_button are
        // searched inside the message panel, so the same ids elsewhere in the layout would not
        // satisfy these lookups.
        MaterialButton button0 =
                (MaterialButton) LocationResultMapper.findChildViewById(
                        panelRoot,
                        R.id.disable_current_location_button
                );

        if (button0 == null) {

            String resourceName =
                    panelRoot.getResources()
                            .getResourceName(
                                    R.id.disable_current_location_button
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // The cast runs after the button lookup, so a state_layout that is not a
        // SwipeRefreshLayout fails with ClassCastException only once its button was found.
        SwipeRefreshLayout panelLayout =
                (SwipeRefreshLayout) panelRoot;

        TextView textView0 =
                (TextView) LocationResultMapper.findChildViewById(
                        panelRoot,
                        R.id.state_text
                );

        if (textView0 == null) {

            String resourceName =
                    panelRoot.getResources()
                            .getResourceName(
                                    R.id.state_text
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        MaterialButton button1 =
                (MaterialButton) LocationResultMapper.findChildViewById(
                        panelRoot,
                        R.id.turn_on_location_service_button
                );

        if (button1 == null) {

            String resourceName =
                    panelRoot.getResources()
                            .getResourceName(
                                    R.id.turn_on_location_service_button
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // panelLayout is passed twice, in the first and third positions, so both of those fields
        // refer to the same view.
        SwipeRefreshBinding binding0 =
                new SwipeRefreshBinding(
                        panelLayout,
                        button0,
                        panelLayout,
                        textView0,
                        button1,
                        1
                );

        // coordinates_layout must be a LinearLayout, since it is cast to one for
        // CoordinatesItemBinding; its two children are looked up inside it.
        View layout =
                LocationResultMapper.findChildViewById(
                        root,
                        R.id.coordinates_layout
                );

        if (layout == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.coordinates_layout
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // coordinates_view must be a CoordinatesView; the cast throws ClassCastException if the
        // layout uses a different widget under that id.
        CoordinatesView coordinatesView =
                (CoordinatesView) LocationResultMapper.findChildViewById(
                        layout,
                        R.id.coordinates_view
                );

        if (coordinatesView == null) {

            String resourceName =
                    layout.getResources()
                            .getResourceName(
                                    R.id.coordinates_view
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        TextView textView1 =
                (TextView) LocationResultMapper.findChildViewById(
                        layout,
                        R.id.coordinates_label
                );

        if (textView1 == null) {

            String resourceName =
                    layout.getResources()
                            .getResourceName(
                                    R.id.coordinates_label
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        CoordinatesItemBinding coordinatesBinding =
                new CoordinatesItemBinding(
                        (LinearLayout) layout,
                        coordinatesView,
                        textView1,
                        1
                );

        // moon_layout holds the moon panel; the label, phase list, moon drawing, rise and set rows
        // and scroll view are all found under it.
        View swipeRefreshContent =
                LocationResultMapper.findChildViewById(
                        root,
                        R.id.moon_layout
                );

        if (swipeRefreshContent == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.moon_layout
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // Cast before the child lookups, so a moon_layout that is not a SwipeRefreshLayout fails
        // here with ClassCastException.
        SwipeRefreshLayout contentLayout =
                (SwipeRefreshLayout) swipeRefreshContent;

        TextView textView2 =
                (TextView) LocationResultMapper.findChildViewById(
                        swipeRefreshContent,
                        R.id.moon_phase_label
                );

        if (textView2 == null) {

            String resourceName =
                    swipeRefreshContent
                            .getResources()
                            .getResourceName(
                                    R.id.moon_phase_label
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        LinearLayout phasesView =
                (LinearLayout) LocationResultMapper.findChildViewById(
                        swipeRefreshContent,
                        R.id.moon_phases
                );

        if (phasesView == null) {

            String resourceName =
                    swipeRefreshContent
                            .getResources()
                            .getResourceName(
                                    R.id.moon_phases
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        MoonView moonView =
                (MoonView) LocationResultMapper.findChildViewById(
                        swipeRefreshContent,
                        R.id.moon_view
                );

        if (moonView == null) {

            String resourceName =
                    swipeRefreshContent
                            .getResources()
                            .getResourceName(
                                    R.id.moon_view
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // The moonrise and moonset rows are each bound through SettingsPresenter.bind from their
        // own subtree.
        View separator =
                LocationResultMapper.findChildViewById(
                        swipeRefreshContent,
                        R.id.moonrise
                );

        if (separator == null) {

            String resourceName =
                    swipeRefreshContent
                            .getResources()
                            .getResourceName(
                                    R.id.moonrise
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        SettingsPresenter settingsBinding0 =
                SettingsPresenter.bind(
                        separator
                );

        View separator2 =
                LocationResultMapper.findChildViewById(
                        swipeRefreshContent,
                        R.id.moonset
                );

        if (separator2 == null) {

            String resourceName =
                    swipeRefreshContent
                            .getResources()
                            .getResourceName(
                                    R.id.moonset
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        SettingsPresenter settingsBinding1 =
                SettingsPresenter.bind(
                        separator2
                );

        // The scroll view is required like the rest: a layout without it fails here.
        NestedScrollView phasesContainer =
                (NestedScrollView) LocationResultMapper.findChildViewById(
                        swipeRefreshContent,
                        R.id.scroll_view
                );

        if (phasesContainer == null) {

            String resourceName =
                    swipeRefreshContent
                            .getResources()
                            .getResourceName(
                                    R.id.scroll_view
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // The panel binding is filled field by field; root and swipeRefresh are the same view, so
        // spinner calls made through swipeRefresh act on the panel root itself.
        MoonPanelBinding moonPanelBinding =
                new MoonPanelBinding(
                        0
                );

        moonPanelBinding.root =
                contentLayout;

        moonPanelBinding.swipeRefresh =
                contentLayout;

        moonPanelBinding.label =
                textView2;

        moonPanelBinding.phasesList =
                phasesView;

        moonPanelBinding.moonView =
                moonView;

        // firstItem holds the moonrise row and secondItem the moonset row.
        moonPanelBinding.firstItem = settingsBinding0;

        moonPanelBinding.secondItem = settingsBinding1;

        // time_slider must be a LinearLayout; it is passed twice to the SettingsPresenter
        // constructor together with the next and previous buttons and the SeekBar.
        View timeSliderRoot =
                LocationResultMapper.findChildViewById(
                        root,
                        R.id.time_slider
                );

        if (timeSliderRoot == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.time_slider
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // next_button, previous_button and seek_bar are searched only under time_slider.
        ImageButton nextButton =
                (ImageButton) LocationResultMapper.findChildViewById(
                        timeSliderRoot,
                        R.id.next_button
                );

        if (nextButton == null) {

            String resourceName =
                    timeSliderRoot.getResources()
                            .getResourceName(
                                    R.id.next_button
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        ImageButton prevButton =
                (ImageButton) LocationResultMapper.findChildViewById(
                        timeSliderRoot,
                        R.id.previous_button
                );

        if (prevButton == null) {

            String resourceName =
                    timeSliderRoot.getResources()
                            .getResourceName(
                                    R.id.previous_button
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        SeekBar seekBar =
                (SeekBar) LocationResultMapper.findChildViewById(
                        timeSliderRoot,
                        R.id.seek_bar
                );

        if (seekBar == null) {

            String resourceName =
                    timeSliderRoot.getResources()
                            .getResourceName(
                                    R.id.seek_bar
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        LinearLayout sliderLayout =
                (LinearLayout) timeSliderRoot;

        SettingsPresenter settingsBinding3 =
                new SettingsPresenter(
                        sliderLayout,
                        nextButton,
                        prevButton,
                        seekBar,
                        sliderLayout,
                        25
                );

        // select_date_fab and select_location_fab are both required; the binding receives them in
        // that order after the slider binding.
        FloatingActionButton americanTimeFab =
                (FloatingActionButton) LocationResultMapper.findChildViewById(
                        root,
                        R.id.select_date_fab
                );

        if (americanTimeFab == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.select_date_fab
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        FloatingActionButton locationsFab =
                (FloatingActionButton) LocationResultMapper.findChildViewById(
                        root,
                        R.id.select_location_fab
                );

        if (locationsFab == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.select_location_fab
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // The toolbar is the last lookup; once it succeeds every required view exists and the
        // binding can be built.
        MaterialToolbar toolbar =
                (MaterialToolbar) LocationResultMapper.findChildViewById(
                        root,
                        R.id.app_toolbar
                );

        if (toolbar == null) {

            String resourceName =
                    root.getResources()
                            .getResourceName(
                                    R.id.app_toolbar
                            );

            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(resourceName)
            );
        }

        // The two FloatingActionButtons share a type, so swapping their argument positions would
        // still compile but exchange the date and location buttons in the binding.
        return new MoonFragmentBinding(
                (ConstraintLayout) root,
                binding0,
                coordinatesBinding,
                moonPanelBinding,
                settingsBinding3,
                americanTimeFab,
                locationsFab,
                toolbar
        );
    }

    /**
     * Stops both panels' spinners; showOverlay starts only the moon panel's.
     */
    @Override
    public void hideOverlay() {

        getBinding().moonPanel.swipeRefresh
                .setRefreshing(false);

        getBinding().messagePanel.emptyRefreshLayout.setRefreshing(false);
    }

    /**
     * The loading state of a location lookup: the moon panel's spinner.
     */
    public void showLoading() {
        showOverlay();
    }

    /**
     * After a render: every view is filled, so the spinners stop.
     */
    public void refreshViews() {
        hideOverlay();
    }

    @Override
    public void showOverlay() {

        getBinding().moonPanel.swipeRefresh
                .setRefreshing(true);
    }

    public HomePresenter getPresenter() {

        // Copied to a local so the null check and the return see the same value.
        HomePresenter presenter = this.presenter;

        if (presenter != null) {
            return presenter;
        }

        // Either this call throws or the throw null below does, so the method never returns null.
        KotlinIntrinsics.throwUninitializedPropertyAccessException(
                "presenter"
        );

        throw null;
    }

    public MoonFragmentBinding getBinding() {

        // Each call invokes the supplier again, so the methods here that call getBinding() several
        // times in a row get the binding anew each time; the cast fails if the supplier yields
        // another ViewBinding type.
        return (MoonFragmentBinding)
                binding10.invoke();
    }

    /**
     * Redraws the moon with the given angle and illumination, then rebuilds the phase list from
     * scratch, one item_moon_phase row per element of list; an empty list leaves the list empty.
     */
    public void setMoonData(
            float angle,
            int illumination,
            List list) {

        getBinding().moonPanel.moonView
                .setAngle(angle);

        getBinding().moonPanel.moonView
                .setIllumination(illumination);

        // Clearing first keeps repeated calls from stacking rows; without it each render would
        // append another full set.
        getBinding().moonPanel.phasesList
                .removeAllViews();

        Iterator it = list.iterator();

        while (it.hasNext()) {

            // The cast throws ClassCastException for an element that is not a PhaseRow, after
            // earlier rows were already added.
            PhaseRow phase = (PhaseRow) it.next();

            // Inflated with a null parent, so the row's own layout_ attributes are ignored and
            // addView applies the list's default layout parameters.
            View inflaterView =
                    View.inflate(
                            getContext(),
                            R.layout.item_moon_phase,
                            null
                    );

            // name_text and value_text are cast to TextView; findViewById returns null for a
            // missing id, and the setText call then throws NullPointerException.
            View nameView =
                    inflaterView.findViewById(
                            R.id.name_text
                    );

            ((TextView) nameView)
                    .setText(phase.label);

            View timeView =
                    inflaterView.findViewById(
                            R.id.value_text
                    );

            ((TextView) timeView)
                    .setText(phase.value);

            // Rows appear in the list's iteration order.
            getBinding().moonPanel.phasesList
                    .addView(inflaterView);
        }
    }

    /**
     * Shows or hides the moon panel, the time slider container and the fab together with the same
     * flag, using MapsUtils.setVisibleOrGone for each.
     */
    public void setContentVisibility(boolean visible) {

        MapsUtils.setVisibleOrGone(
                getBinding().moonPanel.swipeRefresh,
                visible
        );

        // The container is cast to LinearLayout, so that binding field must hold one.
        MapsUtils.setVisibleOrGone(
                (LinearLayout) getBinding().timeSlider.container,
                visible
        );

        MapsUtils.setVisibleOrGone(
                getBinding().fab,
                visible
        );
    }

    /**
     * Puts the shared message panel into its no-location state: on true the text is set, the
     * secondary button hidden and the panel shown; on false only the panel is hidden, leaving its
     * text and button as they were.
     */
    public void setRiseVisible(boolean visible) {

        if (visible) {

            getBinding().messagePanel.messageText.setText(
                    getString(R.string.no_location_message)
            );

            MapsUtils.setGone(
                    getBinding().messagePanel.secondaryButton
            );

            MapsUtils.setVisible(
                    getBinding().messagePanel.emptyRefreshLayout
            );

        } else {

            MapsUtils.setGone(
                    getBinding().messagePanel.emptyRefreshLayout
            );
        }
    }

    /**
     * Same shared panel as setRiseVisible, but with the location-service-off text and the
     * secondary button shown, so whichever of the two is called last with true decides the text;
     * false hides the panel without touching text or button.
     */
    public void setSetVisible(boolean visible) {

        if (visible) {

            getBinding().messagePanel.messageText.setText(
                    getString(R.string.location_service_off_message)
            );

            MapsUtils.setVisible(
                    getBinding().messagePanel.secondaryButton
            );

            MapsUtils.setVisible(
                    getBinding().messagePanel.emptyRefreshLayout
            );

        } else {

            MapsUtils.setGone(
                    getBinding().messagePanel.emptyRefreshLayout
            );
        }
    }
}
