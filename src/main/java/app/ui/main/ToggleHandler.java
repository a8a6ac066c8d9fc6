package app.ui.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseArray;
import android.view.View;

import com.ixvivia.goldenhour.ui.main.MainActivity;

import app.base.BannerActivity;

import ads.AdsConfig;

import adevents.AdListener;

import functions.Function1;

import runtime.KotlinIntrinsics;
import runtime.LambdaBase;

import core.Unit;

import badge.BadgeDrawable;
import badge.BadgeState;
import badge.StateParams;

import bottomnav.BottomNavigationView;

import navigation.BottomNavigationItemView;
import navigation.BottomNavigationMenuView;

import shape.MaterialShapeDrawable;

/**
 * Takes a Boolean; a null argument fails the not-null check before any view changes
 */
public final class ToggleHandler extends LambdaBase implements Function1 {
    // 0: shows or hides the banner ad, otherwise: shows or hides the menu badge
    public final int variant;
    public final MainPresenterImpl presenter;

    public ToggleHandler(MainPresenterImpl mainPresenterImpl, int variant) {
        super(1);
        this.variant = variant;
        this.presenter = mainPresenterImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainPresenterImpl mainPresenterImpl = this.presenter;
        switch (this.variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                KotlinIntrinsics.checkNotNull(bool);
                // true hides the banner. false loads an ad whose listener reports to analytics,
                // then shows the banner.
                if (bool.booleanValue()) {
                    ((BannerActivity) mainPresenterImpl.view).setBannerShown(false);
                } else {
                    AdsConfig adsConfig = mainPresenterImpl.adsConfig;
                    AdListener adListener = new AdListener(mainPresenterImpl.analytics);
                    BannerActivity bannerActivity = (BannerActivity) mainPresenterImpl.view;
                    bannerActivity.loadAd("ca-app-pub-0000000000000000/0000000000", adListener);
                    bannerActivity.setBannerShown(true);
                }
                return unit;
            default:
                Boolean showBadge = (Boolean) obj;
                MainScreen mainScreen = mainPresenterImpl.view;
                KotlinIntrinsics.checkNotNull(showBadge);
                boolean booleanValue = showBadge.booleanValue();
                MainActivity mainActivity = (MainActivity) mainScreen;
                if (booleanValue) {
                    BottomNavigationView bottomNavigationView = mainActivity.getBinding().content.bottomNavigation;
                    bottomNavigationView.getClass();
                    SparseArray sparseArray = bottomNavigationView.badges;
                    // Reuses the badge already stored for this menu item, creating and registering
                    // one only on the first show
                    BadgeDrawable badgeDrawable = (BadgeDrawable) sparseArray.get(2131296659);
                    if (badgeDrawable == null) {
                        Context context = bottomNavigationView.getContext();
                        badgeDrawable = new BadgeDrawable(context, null);
                        sparseArray.put(2131296659, badgeDrawable);
                    }
                    BottomNavigationItemView[] items = bottomNavigationView.items;
                    BottomNavigationItemView bottomNavigationItemView = null;
                    // items is null until the menu views exist. The badge is still stored, but it
                    // is attached only when an item with this id is found.
                    if (items != null) {
                        int length = items.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            BottomNavigationItemView item = items[index];
                            if (item.getId() == 2131296659) {
                                bottomNavigationItemView = item;
                                break;
                            }
                            index++;
                        }
                    }
                    if (bottomNavigationItemView != null) {
                        bottomNavigationItemView.setBadge(badgeDrawable);
                    }
                    // Background and text get the same color
                    Integer color = Integer.valueOf(mainActivity.getColor(2131100434));
                    BadgeState badgeState = badgeDrawable.state;
                    StateParams stateParams = badgeState.background;
                    stateParams.color = color;
                    StateParams textParams = badgeState.text;
                    textParams.color = color;
                    ColorStateList colorList = ColorStateList.valueOf(textParams.color.intValue());
                    MaterialShapeDrawable materialShapeDrawable = badgeDrawable.shape;
                    // The fill is replaced and the drawable redrawn only when the color list
                    // differs
                    if (materialShapeDrawable.state.fillColor != colorList) {
                        materialShapeDrawable.setFillColor(colorList);
                        badgeDrawable.invalidateSelf();
                    }
                    // Both parts are marked visible before the drawable's visibility is synced
                    // from the text state
                    stateParams.visible = Boolean.TRUE;
                    textParams.visible = Boolean.TRUE;
                    badgeDrawable.setVisible(badgeState.text.visible.booleanValue(), false);
                } else {
                    BottomNavigationMenuView bottomNavigationMenuView = mainActivity.getBinding().content.bottomNavigation;
                    bottomNavigationMenuView.getClass();
                    SparseArray badges = bottomNavigationMenuView.badges;
                    BottomNavigationItemView[] items = bottomNavigationMenuView.items;
                    BottomNavigationItemView itemView = null;
                    if (items != null) {
                        int length = items.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            BottomNavigationItemView item = items[index];
                            if (item.getId() == 2131296659) {
                                itemView = item;
                                break;
                            }
                            index++;
                        }
                    }
                    // Only an item that currently carries a badge is detached. An anchored badge
                    // clears the anchor's foreground; otherwise it is removed from the view
                    // overlay.
                    if (itemView != null && itemView.badge != null) {
                        View view = itemView.anchorView;
                        if (view != null) {
                            itemView.setClipChildren(true);
                            itemView.setClipToPadding(true);
                            BadgeDrawable badge = itemView.badge;
                            if (badge != null) {
                                if (badge.getAnchor() != null) {
                                    badge.getAnchor().setForeground(null);
                                } else {
                                    view.getOverlay().remove(badge);
                                }
                            }
                        }
                        itemView.badge = null;
                    }
                    // Clearing the stored entry makes the next show create a fresh badge
                    badges.put(2131296659, null);
                }
                return unit;
        }
    }
}
