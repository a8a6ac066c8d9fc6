/*
 * Empty MvpView marker; presenter code casts it to concrete activity classes.
 */
package app.ui.main;

import mvp.MvpView;

public interface MainScreen extends MvpView
{
}
