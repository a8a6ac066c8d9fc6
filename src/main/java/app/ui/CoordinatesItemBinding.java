/*
 * View binding for a row that holds a CoordinatesView and a label inside a LinearLayout; getRoot
 * returns that layout for every value of type.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvivia.goldenhour.design.widget.CoordinatesView;

public final class CoordinatesItemBinding implements ViewBinding {
  public final CoordinatesView coordinatesView;
  public final TextView label;

  public final LinearLayout layout;
  /**
   * Stored from the constructor but has no effect on getRoot, where both branches return the same
   * layout.
   */
  public final int type;

  public CoordinatesItemBinding(LinearLayout layout, CoordinatesView coordinatesView,
      TextView label, int type) {
    this.type = type;
    this.layout = layout;
    this.coordinatesView = coordinatesView;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    switch (type) {
      case 0: return layout;
      default: return layout;
    }
  }
}
