/* Stand-in for the table library that no registry serves: only the members the app calls. */
package com.sollazo.graphview.tableviewlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow

interface ITableViewListener {
    fun onCellClicked(cellView: View, column: Int, row: Int)
}

abstract class AbstractTableAdapter {
    internal var tableView: TableView? = null

    abstract fun onCreateItemView(parent: ViewGroup, item: Any?, isHeader: Boolean): View

    fun setAllItems(columnHeaders: List<*>, rowHeaders: List<*>, cells: List<List<*>>) {
        val table = tableView ?: return
        table.removeAllViews()
        table.addView(TableRow(table.context).apply {
            addView(View(context))
            columnHeaders.forEach { addView(onCreateItemView(this, it, true)) }
        })
        cells.forEachIndexed { row, rowCells ->
            table.addView(TableRow(table.context).apply {
                addView(onCreateItemView(this, rowHeaders[row], true))
                rowCells.forEachIndexed { column, cell ->
                    addView(onCreateItemView(this, cell, false).apply {
                        setOnClickListener { table.tableViewListener?.onCellClicked(it, column, row) }
                    })
                }
            })
        }
    }
}

class TableView(context: Context, attrs: AttributeSet?) : TableLayout(context, attrs) {
    var adapter: AbstractTableAdapter? = null
        set(value) {
            field = value
            value?.tableView = this
        }
    var tableViewListener: ITableViewListener? = null
}
