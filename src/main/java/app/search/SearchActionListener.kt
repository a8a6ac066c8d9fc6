package app.search

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.util.hide
import app.util.show
import com.ixvivia.goldenhour.R

/**
 * The time-zone picker's search item opens the filter field in place of the toolbar; closing the
 * field brings the toolbar and the whole list back.
 */
class SearchActionListener(private val sheet: SearchBottomSheetFragment) :
    Toolbar.OnMenuItemClickListener, SearchView.OnCloseListener {

    private val toolbar: Toolbar get() = sheet.requireDialog().findViewById(R.id.fragment_search_toolbar)!!
    private val searchBar: SearchView get() = sheet.requireDialog().findViewById(R.id.fragment_search_search_bar)!!

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_search) return false
        toolbar.hide()
        searchBar.show()
        searchBar.requestFocus()
        return true
    }

    override fun onClose(): Boolean {
        searchBar.setQuery("", false)
        searchBar.hide()
        toolbar.show()
        sheet.adapter.submitList(ArrayList(sheet.presenter.items))
        return true
    }
}
