/*
 * Fixed table data, where cellList[i] is the row for rowHeaderList[i], one cell per column header.
 */
package com.sollazo.graphview.tableview

class TableViewModel {
    val columnHeaderList = listOf("Shows", "Used for")
    val rowHeaderList = listOf("Bar graph", "Line graph", "Pie chart")
    val cellList = listOf(
        listOf("Categories", "Comparing"),
        listOf("Change over time", "Trends"),
        listOf("Parts of a whole", "Shares")
    )
}
