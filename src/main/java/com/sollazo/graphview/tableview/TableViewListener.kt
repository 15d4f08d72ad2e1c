/*
 * Answers a cell tap by showing that cell's text in a short toast, using the table view's context.
 */
package com.sollazo.graphview.tableview

import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.sollazo.graphview.tableviewlibrary.ITableViewListener
import com.sollazo.graphview.tableviewlibrary.TableView

class TableViewListener(private val tableView: TableView) : ITableViewListener {
    override fun onCellClicked(cellView: View, column: Int, row: Int) {
        // The cast holds only because TableViewAdapter makes every cell a TextView; any other view
        // type would throw here.
        Toast.makeText(tableView.context, (cellView as TextView).text, Toast.LENGTH_SHORT).show()
    }
}
