/*
 * List adapter for the sun-phase sheet: each DorlaVoSheetItem becomes a row from item_sun_phase
 * with a colour swatch and a name, and a tap calls clickListener with the item's id. Diff matches
 * rows by id and redraws a row when its items are not equal.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.items.DorlaVoSheetItem
import com.ixvivia.goldenhour.R

/** A tap on a sun phase of the sheet, with the phase's id. */
typealias DorlaVoClickListener = (Int) -> Unit

/** The sun-phase sheet's list (app.dorlavo.DorlaVoBottomSheet): each phase's colour and name. */
class DorlaVoAdapter(private val clickListener: DorlaVoClickListener) :
    ListAdapter<DorlaVoSheetItem, DorlaVoAdapter.Holder>(Diff) {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout without these ids fail as soon as the holder is built.
         */
        val color: View = itemView.findViewById<View>(R.id.sun_phase_color)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.sun_phase_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sun_phase, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.color.setBackgroundColor(item.color)
        holder.name.text = item.name
        // The listener is set again on each bind, so a recycled row reports the item now bound to
        // it.
        holder.itemView.setOnClickListener { clickListener(item.id) }
    }

    private object Diff : DiffUtil.ItemCallback<DorlaVoSheetItem>() {
        override fun areItemsTheSame(oldItem: DorlaVoSheetItem, newItem: DorlaVoSheetItem) = oldItem.id == newItem.id
        /**
         * A row with the same id rebinds only when equals reports a change.
         */
        override fun areContentsTheSame(oldItem: DorlaVoSheetItem, newItem: DorlaVoSheetItem) = oldItem == newItem
    }
}
