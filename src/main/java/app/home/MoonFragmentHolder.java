package app.home;

import app.host.FragmentHost;
import runtime.KotlinIntrinsics;

/**
 * Keeps only the fragment, which is checked to be non-null before it is stored.
 */
public final class MoonFragmentHolder {

    public MoonFragmentHolder(
            MoonFragment fragment,
            FragmentHost host) {

        KotlinIntrinsics.checkNotNullParameter(
                "fragment",
                fragment
        );

        this.fragment = fragment;
    }

    public final MoonFragment fragment;
}
