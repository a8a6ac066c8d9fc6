package extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the rows out in one vertical column. */
fun RecyclerView.setLinear() {
    layoutManager = LinearLayoutManager(context)
}
