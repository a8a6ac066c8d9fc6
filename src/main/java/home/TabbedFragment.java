package home;

import app.dialog.ActionLambda;

import app.binding2.TabsBinding;

import app.maps.MapsUtils;

import app.settings.NotificationChannelView;

import app.util.LocationResultMapper;

import C0.Z_2;
import C0.s0_2;

import Y7.h_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import g3.i_2;
import g3.j;
import g3.k_2;

import java.util.ArrayList;

import k0.T_2;

import p0.n_2;
import p0.p_2;

public final class TabbedFragment extends InjectableFragment implements n_2 {
    public PlaceholderFragment presenter;

    public final L7.f_2 binding8;

    public TabbedFragment() {
        super();
        this.binding8 = new L7.f_2(new ActionLambda(this, 26));
    }

    @Override
    public final R0.a_2 inflateBinding(LayoutInflater inflater) {
        h_2.e("inflater", inflater);
        View view = this.k().inflate(2131492937, null, false);
        // Id of the first required child view that is missing.
        int missingId = 2131296825;
        TabLayout tabs = (TabLayout) LocationResultMapper.findView(view, 2131296825);
        if (tabs != null) {
            // Each view that is found moves missingId on to the next lookup. If tabs exist but the
            // toolbar does not, the error names the toolbar.
            missingId = 2131296865;
            MaterialToolbar toolbar = (MaterialToolbar) LocationResultMapper.findView(view, 2131296865);
            if (toolbar != null) {
                missingId = 2131296892;
                ViewPager2 pager = (ViewPager2) LocationResultMapper.findView(view, 2131296892);
                if (pager != null) {
                    return new TabsBinding((CoordinatorLayout) view, tabs, pager);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        h_2.e("view", view);
        super.L(view, savedInstanceState);
        // With no arguments the toolbar is shown. Arguments that lack the key read as false, which
        // hides it.
        boolean showToolbar = true;
        Bundle bundle = C;
        if (bundle != null) {
            showToolbar = bundle.getBoolean("com.ixvivia.goldenhour.SHOW_TOOLBAR");
        }
        View toolbarView = view.findViewById(2131296865);
        h_2.d("findViewById(...)", toolbarView);
        Toolbar toolbar = (Toolbar) toolbarView;
        if (showToolbar) {
            toolbar.setTitle(o(2131886521));
        } else {
            MapsUtils.setGone(toolbar);
        }

        Context context = view.getContext();
        h_2.d("getContext(...)", context);
        T_2 fragmentManager = this.i();
        h_2.d("getChildFragmentManager(...)", fragmentManager);
        p_2 lifecycle = this.m0;
        h_2.d("<get-lifecycle>(...)", lifecycle);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(context, fragmentManager, lifecycle);
        L7.f_2 binding8a = this.binding8;
        ((TabsBinding) binding8a.a()).viewPager.setAdapter(mainPagerAdapter);
        TabLayout tabLayout = ((TabsBinding) binding8a.a()).tabLayout;
        ViewPager2 viewPager = ((TabsBinding) binding8a.a()).viewPager;
        NotificationChannelView notificationChannelView = new NotificationChannelView(mainPagerAdapter, 13);
        k_2 tabLayoutMediator = new k_2(tabLayout, viewPager, notificationChannelView);
        // Attaching the same mediator a second time throws.
        if (!tabLayoutMediator.a) {
            tabLayoutMediator.e = viewPager.getAdapter();
            if (tabLayoutMediator.e == null) {
                throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
            }

            tabLayoutMediator.a = true;
            i_2 onPageChangeCallback = new i_2(tabLayout);
            ((ArrayList) viewPager.z.b).add(onPageChangeCallback);
            j onTabSelectedListener = new j(viewPager);
            ArrayList tabSelectedListeners = tabLayout.k0;
            // Keeps the tab listener from being added twice.
            if (!tabSelectedListeners.contains(onTabSelectedListener)) {
                tabSelectedListeners.add(onTabSelectedListener);
            }

            s0_2 pagerAdapterObserver = new s0_2(tabLayoutMediator, 2);
            ((Z_2) tabLayoutMediator.e).a_3.registerObserver(pagerAdapterObserver);
            tabLayoutMediator.c();
            tabLayout.h(viewPager.getCurrentItem(), 0.0F, true, true, true);
            // The presenter must already be injected by the time views are created. A missing
            // presenter throws.
            if (this.presenter == null) {
                h_2.i("presenter");
                throw null;
            }
        } else {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
    }
}
