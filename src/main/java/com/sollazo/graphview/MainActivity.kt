/*
 * Hosts the main screen, made of a toolbar, a navigation drawer and a navigation host for fragment
 * destinations. onCreate logs the recent screen list, inflates the binding and connects the
 * toolbar and drawer to the NavController. It then overrides drawer clicks: five items launch
 * separate activities, and any other item navigates within the graph. onSupportNavigateUp sends
 * the toolbar's up button through the same AppBarConfiguration.
 */
package com.sollazo.graphview

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.sollazo.graphview.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    /**
     * lateinit because it is set in onCreate and only read later, in onSupportNavigateUp.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

// To get activities:
        RecentActivitiesManager.getRecentActivities().forEach {
            Log.d("RecentActivity", "Activity: ${it.simpleName}")
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)
        val drawerLayout: DrawerLayout = binding.drawerLayout

        val navView: NavigationView = binding.navView

        // Looked up only after setContentView, since the nav host view must already be in the
        // layout.
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_home, R.id.nav_subjects
            )
        ).setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController,appBarConfiguration)
        // setupWithNavController installs its own item listener on navView; the listener set next
        // replaces it, so every drawer tap goes through the when below.
        navView.setupWithNavController(navController)

        // Handle Navigation Drawer Item Clicks
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            // Handle menu item selection
            when (menuItem.itemId) {
                R.id.nav_introduction -> {
                    val intrographIntent = Intent(this, IntroToGraphs::class.java)
                    startActivity(intrographIntent)
                }

                R.id.nav_mygraphs -> {
                    val mygraphIntent =  Intent(this, MyGraphs::class.java)
                    startActivity(mygraphIntent)
                }

                R.id.nav_common_graphs -> {
                    val commonGraphsIntent = Intent(this, CommonlyUsedGraph::class.java)
                    startActivity(commonGraphsIntent)
                }

                R.id.nav_settings -> {
                    // Navigate to Settings Activity
                    val settingsIntent = Intent(this, Settings::class.java)
                    startActivity(settingsIntent)
                }

                R.id.nav_contact -> {
                    // Navigate to Help & Support Activity
                    val helpIntent = Intent(this, ContactSupport::class.java)
                    startActivity(helpIntent)
                }

                else -> {
                    // Unmatched item ids are used as destination ids in the nav graph; an id with
                    // no matching destination or action makes navigate throw.
                    navController.navigate(menuItem.itemId)
                }
            }

            // Close the drawer
            drawerLayout.closeDrawer(GravityCompat.START)

            // Returning true marks the tapped item as selected in the drawer.
            true // Return true to indicate the item is selected
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // At a top-level destination this opens the drawer, otherwise it pops back; if neither
        // applies, the default up handling runs.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
