package app.contact;

import analytics.Analytics;

import presenter.BasePresenter;

import runtime.KotlinIntrinsics;

/**
 * Presenter of the contact tab (ClickActionHandler 18 sends the mail).
 */
public final class ContactPresenter extends BasePresenter {
    public final ContactInfo info;
    public final Analytics router;
    public final ContactFragment view;

    public ContactPresenter(ContactFragment view, Analytics analytics, ContactInfo contactInfo) {
        // Only view goes through the null check; analytics and contactInfo are stored as given.
        KotlinIntrinsics.checkNotNullParameter("view", view);
        this.view = view;
        this.router = analytics;
        this.info = contactInfo;
    }
}
