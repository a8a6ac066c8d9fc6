/*
 * Shows DorlaVoItem rows as single TextViews. ListAdapter diffs each submitted list against the
 * last one through Diff and rebinds only the rows that changed, and each bound row's click passes
 * its item to the listener.
 */
package dorlavo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvivia.goldenhour.R

/** The notify-before sheet's list (app.options.DorlaVoFragmentView); a tap hands the row to [listener]. */
class DorlaVoAdapter(private val listener: (DorlaVoItem) -> Unit, private val kind: Int) :
    ListAdapter<DorlaVoItem, DorlaVoAdapter.Holder>(Diff) {

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notify_before, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.label.text = item.label
        holder.itemView.setOnClickListener { listener(item) }
    }

    private object Diff : DiffUtil.ItemCallback<DorlaVoItem>() {
        /**
         * Rows match by index, so a new offset or label at the same index counts as changed
         * content, and the row is rebound in place.
         */
        override fun areItemsTheSame(oldItem: DorlaVoItem, newItem: DorlaVoItem) = oldItem.index == newItem.index
        override fun areContentsTheSame(oldItem: DorlaVoItem, newItem: DorlaVoItem) = oldItem == newItem
    }
}
