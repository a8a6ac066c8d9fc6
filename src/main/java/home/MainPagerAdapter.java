package home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.about.AboutView;
import app.base.OverlayFragment;
import app.contact.ContactFragment;

import runtime.KotlinIntrinsics;

/**
 * The pages of the support screen's tabs: About, then Contact.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
   public final Context context;

   public MainPagerAdapter(Context context, FragmentManager fragmentManager, Lifecycle lifecycle) {
      super(fragmentManager, lifecycle);
      KotlinIntrinsics.checkNotNullParameter("lifecycle", lifecycle);
      this.context = context;
   }

   // Creates the fragment shown on the given page.
   @Override
   public final Fragment createFragment(int position) {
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
   public final int getItemCount() {
      // Must equal the number of cases handled in createFragment.
      return 2;
   }
}
