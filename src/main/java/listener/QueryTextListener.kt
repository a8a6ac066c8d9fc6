package listener

import androidx.appcompat.widget.SearchView

/** Hands every change and submit of a SearchView's query to [onQuery]. */
class QueryTextListener(private val onQuery: (String?) -> Unit) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQuery(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        onQuery(newText)
        return true
    }
}
