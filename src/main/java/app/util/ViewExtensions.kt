package app.util

import android.view.View
import app.maps.MapsUtils

/** Makes the view visible (MapsUtils.setVisible). */
fun View.show() = MapsUtils.setVisible(this)

/** Removes the view from the layout (MapsUtils.setGone). */
fun View.hide() = MapsUtils.setGone(this)
