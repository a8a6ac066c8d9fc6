/*
 * Stores the non-null NotificationView whose child fragment manager is used to show dialogs; the
 * FragmentHost argument is not kept.
 */
package app.presenter;

import app.host.FragmentHost;

public final class FragmentHolder {
  public final NotificationView fragment;

  public FragmentHolder(NotificationView fragment, FragmentHost fragmentHost) {
    runtime.KotlinIntrinsics.checkNotNullParameter("fragment", fragment);
    this.fragment = fragment;
  }
}
