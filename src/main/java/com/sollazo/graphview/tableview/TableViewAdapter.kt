/*
 * Builds every table header and cell as a padded TextView showing the item's text, with headers in
 * bold.
 */
package com.sollazo.graphview.tableview

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.sollazo.graphview.tableviewlibrary.AbstractTableAdapter

class TableViewAdapter(val tableViewModel: TableViewModel) : AbstractTableAdapter() {
    override fun onCreateItemView(parent: ViewGroup, item: Any?, isHeader: Boolean) =
        TextView(parent.context).apply {
            // A null item shows as the text "null".
            text = item.toString()
            if (isHeader) setTypeface(typeface, Typeface.BOLD)
            // These values are pixels, not dp.
            setPadding(16, 8, 16, 8)
        }
}
