package presenter;

/**
 * Common base of the screens' presenters (the callers import it as presenter., app.base., mvp. and
 * app.presenter.BasePresenter: one class). It holds no state; the error lambdas take any presenter
 * through it.
 */
public abstract class BasePresenter {
}
