package app.contact;

import Y7.h_2;

import app.analytics.Analytics;

public final class ContactPresenter extends G8.b_2 {
    public final ContactInfo info;
    public final Analytics router;
    public final ContactFragment view;

    public ContactPresenter(ContactFragment view, Analytics analytics, ContactInfo contactInfo) {
        // Only view goes through h_2.e; analytics and contactInfo are stored as given.
        h_2.e("view", view);
        this.view = view;
        this.router = analytics;
        this.info = contactInfo;
    }
}
