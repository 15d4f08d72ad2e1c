/*
 * Shows the introductory layout and records this screen as the most recent one in
 * RecentActivitiesManager.
 */
package com.sollazo.graphview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class IntroToGraphs : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_to_graphs)
        RecentActivitiesManager.addActivity(IntroToGraphs::class.java) // Track this activity
    }
}
