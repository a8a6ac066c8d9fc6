package activity;

import view.BaseView;

public interface OpenSourceLibrariesView extends BaseView {
}
