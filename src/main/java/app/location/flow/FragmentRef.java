/*
 * Wraps a map fragment, rejecting a null one at construction, and exposes it as a public final
 * field.
 */
package app.location.flow;

import runtime.KotlinIntrinsics;

import app.host.FragmentHost;

public final class FragmentRef {
    public final MapFragment fragment;

    public FragmentRef(MapFragment mapFragment, FragmentHost fragmentHost) {
        KotlinIntrinsics.checkNotNullParameter("fragment", mapFragment);
        this.fragment = mapFragment;
    }
}
