/*
 * Shows a table whose column headers, row headers and cells all come from one TableViewModel.
 * onCreate records the screen in RecentActivitiesManager and looks up the TableView.
 * initializeTableView then attaches an adapter and a listener before handing the adapter the
 * model's three lists.
 */
package com.sollazo.graphview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollazo.graphview.tableview.TableViewAdapter
import com.sollazo.graphview.tableview.TableViewListener
import com.sollazo.graphview.tableview.TableViewModel
import com.sollazo.graphview.tableviewlibrary.TableView

class CommonlyUsedGraph : AppCompatActivity() {
    /**
     * Nullable because it is only assigned in onCreate, from the view with id tableview2.
     */
    private var mTableView: TableView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commonly_used_graph)
        RecentActivitiesManager.addActivity(CommonlyUsedGraph::class.java) // Track this activity

        // Must run after setContentView, or findViewById finds no such view in the layout yet.
        mTableView = findViewById(R.id.tableview2)

        initializeTableView()
    }
    private fun initializeTableView() {
        // Create TableView Model object  that will provide a list of data for our TableView.
        val tableViewModel = TableViewModel()
        // Create TableView Adapter
        val tableViewAdapter = TableViewAdapter(tableViewModel)
        mTableView?.adapter = tableViewAdapter
        mTableView!!.tableViewListener = TableViewListener(mTableView!!)
        // The lists come from the same model the adapter was built with, so headers and cells stay
        // in step.
        tableViewAdapter.setAllItems(
            tableViewModel.columnHeaderList,
            tableViewModel.rowHeaderList,
            tableViewModel.cellList
        )
    }
}
