/*
 * Wraps the inflated DrawerLayout root and finds the toolbar and navigation view once, at
 * construction, as typed fields.
 */
package com.sollazo.graphview.databinding

import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.sollazo.graphview.R

/** View binding of activity_main, written by hand. */
class ActivityMainBinding(val root: DrawerLayout) {
    val appBarMain = AppBarMainBinding(root.findViewById(R.id.toolbar))
    val drawerLayout = root
    val navView: NavigationView = root.findViewById(R.id.nav_view)

    companion object {
        // With no parent, the root's own layout parameters are not applied, and a root that is not
        // a DrawerLayout fails the cast.
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout)
    }
}

class AppBarMainBinding(val toolbar: Toolbar)
