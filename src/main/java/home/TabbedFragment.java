/*
 * Builds the tabbed screen. inflateBinding checks the layout for its three required views.
 * onViewCreated configures the toolbar from the fragment arguments, attaches a MainPagerAdapter to
 * the pager and links the tab strip to it through a TabLayoutMediator. Every binding access in
 * onViewCreated goes through the lazy binding8, so all of them share one TabsBinding. The
 * presenter is injected in onAttach, which runs before onViewCreated, and the last step throws if
 * it is still unset.
 */
package home;

import app.dialog.ActionLambda;

import app.binding2.TabsBinding;

import app.maps.MapsUtils;

import app.settings.NotificationChannelView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.ixvivia.goldenhour.R;
import kotlin.Lazy;
import kotlin.LazyKt;

import runtime.KotlinIntrinsics;

/**
 * The support screen's content: a toolbar (hidden when the host has its own), the About and
 * Contact tabs and their pager.
 */
public final class TabbedFragment extends InjectableFragment implements LifecycleOwner {
    public PlaceholderFragment presenter;

    public final Lazy binding8;

    public TabbedFragment() {
        super();
        this.binding8 = LazyKt.lazy(new ActionLambda(this, 26));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // The inflater argument is only null-checked; inflation uses the fragment's own
        // getLayoutInflater, with no parent and without attaching.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_tabbed, null, false);
        // Id of the first required child view that is missing.
        int missingId = R.id.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
        if (tabs != null) {
            // Each view found moves missingId to the next one, so if tabs exist but app_toolbar
            // does not, the exception names app_toolbar.
            missingId = R.id.app_toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.app_toolbar);
            if (toolbar != null) {
                missingId = R.id.view_pager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                if (pager != null) {
                    // The toolbar must be present but is not stored in the binding; the root must
                    // be a CoordinatorLayout or the cast fails.
                    return new TabsBinding((CoordinatorLayout) view, tabs, pager);
                }
            }
        }

        // Reached only when one of the three views is absent; the message carries the resource's
        // full name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the toolbar shows; with arguments that lack the key, getBoolean
        // returns false and the toolbar is hidden.
        boolean showToolbar = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            showToolbar = bundle.getBoolean("com.ixvivia.goldenhour.SHOW_TOOLBAR");
        }
        // The toolbar is looked up on the view itself, not through the binding.
        View toolbarView = view.findViewById(R.id.app_toolbar);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", toolbarView);
        Toolbar toolbar = (Toolbar) toolbarView;
        if (showToolbar) {
            toolbar.setTitle(getString(R.string.support_project_title));
        } else {
            MapsUtils.setGone(toolbar);
        }

        Context context = view.getContext();
        KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        KotlinIntrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", fragmentManager);
        Lifecycle lifecycle = this.getLifecycle();
        KotlinIntrinsics.checkNotNullExpressionValue("<get-lifecycle>(...)", lifecycle);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(context, fragmentManager, lifecycle);
        Lazy binding8a = this.binding8;
        ((TabsBinding) binding8a.getValue()).viewPager.setAdapter(mainPagerAdapter);
        TabLayout tabLayout = ((TabsBinding) binding8a.getValue()).tabLayout;
        ViewPager2 viewPager = ((TabsBinding) binding8a.getValue()).viewPager;
        // The same adapter instance goes both to the pager and to the tab configuration object
        // given to the mediator.
        NotificationChannelView notificationChannelView = new NotificationChannelView(mainPagerAdapter, 13);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, notificationChannelView);
        // Attaching the same mediator a second time throws.
        // The pager has its adapter already.
        tabLayoutMediator.attach();
        // Checked only after all setup, so a missing presenter fails once the tabs are already
        // built.
        if (this.presenter == null) {
            KotlinIntrinsics.throwUninitialized("presenter");
            throw null;
        }
    }
}
