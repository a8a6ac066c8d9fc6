package home;

import Y7.h_2;

import android.content.Context;

import app.about.AboutView;
import app.base.OverlayFragment;
import app.contact.ContactFragment;

import k0.T_2;
import k0.z_2;

import p0.p_2;

public final class MainPagerAdapter extends U0.d_2 {
   public final Context context;

   public MainPagerAdapter(Context context, T_2 fragmentManager, p_2 lifecycle) {
      super(fragmentManager, lifecycle);
      h_2.e("lifecycle", lifecycle);
      this.context = context;
   }

   // Creates the fragment shown on the given page.
   @Override
   public final z_2 n(int position) {
      OverlayFragment fragment;
      // Only positions 0 and 1 exist and any other throws, so the page count must stay at 2.
      switch(position) {
      case 0:
         fragment = new AboutView();
         break;
      case 1:
         fragment = new ContactFragment();
         break;
      default:
         throw new IllegalArgumentException();
      }

      return fragment;
   }

   // Number of pages.
   @Override
   public final int a() {
      // Must equal the number of cases handled in n.
      return 2;
   }
}
