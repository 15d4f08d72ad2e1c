/*
 * Shows the user's graphs layout drawn edge to edge and moves this screen to the front of
 * RecentActivitiesManager's list of at most five.
 */
package com.sollazo.graphview

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

class MyGraphs : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_my_graphs)
        RecentActivitiesManager.addActivity(MyGraphs::class.java) // Track this activity


    }
}
