/*
 * Keeps a HomeView as a MoonFragment: the constructor rejects null and fails with
 * ClassCastException for any other HomeView implementation.
 */
package app.home;

import runtime.KotlinIntrinsics;

public final class MoonFragmentHolder {

    public MoonFragmentHolder(
            HomeView fragment,
            Object host) {

        KotlinIntrinsics.checkNotNullParameter(
                "fragment",
                fragment
        );

        this.fragment = (MoonFragment) fragment;
    }

    public final MoonFragment fragment;
}
