/*
 * Shows the saved locations as a selectable list plus a current-location checkbox, and hands user
 * actions to an injected LocationListPresenter. The override a(Bundle) injects dependencies. The
 * override a(View, Bundle) then attaches the presenter, wires the checkbox and asks for the
 * locations, and u() detaches the presenter before calling super.u(). Checkbox changes reach the
 * presenter through one checked-change listener, whether they come from a tap on the surrounding
 * group or from the presenter through setCurrentLocationChecked. Deleting selected rows is logged
 * to analytics before the presenter receives the ids.
 */
package com.ixvivia.goldenhour.ui.locations;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvivia.goldenhour.R;
import com.ixvivia.goldenhour.analytics.Analytics2;
import com.ixvivia.goldenhour.domain.model.Location;
import com.ixvivia.goldenhour.ui.adapter.LocationListAdapter;
import com.ixvivia.goldenhour.ui.adapter.SelectableAdapter;
import com.ixvivia.goldenhour.ui.base.BaseMvpSelectableListFragment;

import java.util.List;

import javax.inject.Inject;

public class LocationListFragment extends BaseMvpSelectableListFragment implements LocationListView {

    @Inject
    LocationListPresenter presenter;

    @BindView(R.id.current_location)
    CheckBox mCurrentLocationCheckBox;

    /**
     * Factory method
     *
     * @return new instance of {@link LocationListFragment}
     */
    public static LocationListFragment newInstance() {
        LocationListFragment fragment = new LocationListFragment();
        fragment.g(new Bundle());

        return fragment;
    }

    private void inject() {
        getComponent().inject(this);
    }

    private void setupViews() {
        setCurrentLocationListener();
    }

    /**
     * Every change of the checkbox state is forwarded, including changes made in code by
     * setChecked.
     */
    private void setCurrentLocationListener() {
        mCurrentLocationCheckBox.setOnCheckedChangeListener(
                (button, isChecked) -> presenter.onCurrentLocationCheckedChanged(isChecked));
    }

    private void loadLocations() {
        presenter.loadLocations();
    }

    /**
     * savedInstanceState is not read, so the locations are loaded again on each view creation.
     */
    private void initData(Bundle savedInstanceState) {
        loadLocations();
    }

    @Override
    protected String getScreenName() {
        return "Location_List";
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        inject();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // The presenter must be attached before initData, because initData calls into it.
        presenter.attachView(this);

        setupViews();
        initData(savedInstanceState);
    }

    @Override
    public void setCurrentLocationChecked(boolean checked) {
        mCurrentLocationCheckBox.setChecked(checked);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_locations;
    }

    @Override
    protected SelectableAdapter createAdapter() {
        return createLocationAdapter();
    }

    protected LocationListAdapter createLocationAdapter() {
        return new LocationListAdapter(this);
    }

    /**
     * The cast holds because createAdapter returns the LocationListAdapter from
     * createLocationAdapter, which this.adapter is expected to hold.
     */
    @Override
    public List<Location> getLocations() {
        LocationListAdapter adapter = (LocationListAdapter) this.adapter;
        return adapter.getItems();
    }

    @Override
    protected void deleteItems(List itemIds) {
        analytics.logEvent("Location", "Delete",
                Analytics2.eventParams("Location_Delete"));
        presenter.deleteLocations(itemIds);
    }

    @Override
    public void onDataChanged() {
        ((LocationListAdapter) this.adapter).refresh();
        finishActionMode();
    }

    @OnClick(R.id.current_location_group)
    public void onCurrentLocationGroupClick() {
        // Toggles from the checkbox's current state; setChecked below then triggers the listener
        // from setCurrentLocationListener, so the presenter also sees the new value.
        boolean checked = !mCurrentLocationCheckBox.isChecked();

        analytics.logEvent("Location", "Touch",
                Analytics2.toggleParams("Current_Location", checked));

        mCurrentLocationCheckBox.setChecked(checked);
    }

    @Override
    public void u() {
        presenter.detachView();
        super.u();
    }

}
