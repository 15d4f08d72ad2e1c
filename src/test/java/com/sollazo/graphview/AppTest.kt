/*
 * Runs the app's screens under Robolectric and checks what they show and start: the main screen's
 * drawer and navigation, the titles of simple screens, the recent-screen list, the graph table and
 * its tap toast, the contact cards' intents, and how the theme setting drives the night mode.
 * Activities are started with setupActivity or buildActivity, and the intents they start are read
 * back from the activity shadow in the order they were started.
 */
package com.sollazo.graphview

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate.*
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import com.google.android.material.navigation.NavigationView
import com.sollazo.graphview.tableview.TableViewModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Collects the text of every TextView under a view, depth first in child order; views that are
     * not TextViews add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun mainScreenStartsOnHomeAndEachDrawerItemOpensItsScreen() {
        // Recorded before MainActivity starts, because the activity must log each recent screen
        // under the tag RecentActivity at startup.
        RecentActivitiesManager.addActivity(MyGraphs::class.java)
        val activity = setupActivity(MainActivity::class.java)
        assertTrue(ShadowLog.getLogsForTag("RecentActivity").any { it.msg == "Activity: MyGraphs" })
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Runs an action, lets the main looper run long enough for the drawer to finish opening or
        // closing, and reports whether it ended open.
        fun drawerOpenAfter(action: () -> Unit): Boolean {
            action()
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            repeat(2) { drawer.computeScroll() } // nothing draws here
            shadowOf(getMainLooper()).idle()
            return drawer.isOpen
        }
        assertEquals("Home", activity.supportActionBar!!.title)
        // Up from the top-level Home screen opens the drawer rather than going back.
        assertTrue(drawerOpenAfter { activity.onSupportNavigateUp() })
        // Choosing Subjects navigates in place and closes the drawer.
        assertFalse(drawerOpenAfter { menu.performIdentifierAction(R.id.nav_subjects, 0) })
        assertEquals("Subjects", activity.supportActionBar!!.title)
        // Menu items from index 2 on each start a separate activity, so this list must follow the
        // drawer menu order after Home and Subjects.
        listOf(IntroToGraphs::class, MyGraphs::class, CommonlyUsedGraph::class, CreateGraph::class, Milestones::class,
            Settings::class, ContactSupport::class).forEachIndexed { i, screen ->
            menu.performIdentifierAction(menu.getItem(i + 2).itemId, 0)
            // nextStartedActivity takes the next unread started intent, so each check sees the one
            // this click started.
            assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun eachSimpleScreenShowsItsTitleAndIsRecordedFirst() {
        mapOf(IntroToGraphs::class.java to "Introduction", MyGraphs::class.java to "My graphs",
            CreateGraph::class.java to "Create graph", Milestones::class.java to "Milestones"
        ).forEach { (screen, title) ->
            assertEquals(title, texts(setupActivity(screen).findViewById(android.R.id.content))[0])
            // Each newly started screen must put itself at the front of the recent list.
            assertEquals(screen, RecentActivitiesManager.getRecentActivities()[0])
        }
    }

    @Test
    fun recentScreensKeepTheFiveNewestFirstAndMoveARepeatedOne() {
        val screens = listOf(MainActivity::class.java, IntroToGraphs::class.java, MyGraphs::class.java,
            CreateGraph::class.java, Settings::class.java, Milestones::class.java)
        (screens + screens[2]).forEach { RecentActivitiesManager.addActivity(it) }
        // Trace: after six adds the list is Milestones, Settings, CreateGraph, MyGraphs,
        // IntroToGraphs, with MainActivity dropped as oldest; adding MyGraphs again moves it to
        // the front without a duplicate, giving indices 2, 5, 4, 3, 1.
        assertEquals(listOf(2, 5, 4, 3, 1).map { screens[it] }, RecentActivitiesManager.getRecentActivities())
    }

    @Test
    fun commonlyUsedGraphShowsTheModelAndAnswersACellTap() {
        val table = setupActivity(CommonlyUsedGraph::class.java).findViewById<ViewGroup>(R.id.tableview2)
        val model = TableViewModel()
        // The header row opens with a blank View that has no text, so the expected list is the
        // column headers, then each row header followed by its cells.
        assertEquals(model.columnHeaderList + model.rowHeaderList.zip(model.cellList) { row, cells -> listOf(row) + cells }.flatten(),
            texts(table))
        (table.getChildAt(2) as ViewGroup).getChildAt(2).performClick()
        assertEquals(model.cellList[1][1], ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachContactCardStartsItsIntent() {
        val activity = setupActivity(ContactSupport::class.java)
        assertEquals(listOf("${Intent.ACTION_VIEW} https://www.website.example/",
            "${Intent.ACTION_VIEW} https://www.youtube.com/channel/UC0000000000000000000000",
            "${Intent.ACTION_SENDTO} mailto:support@mail.example Subject here Body here"),
            listOf(R.id.websiteCardView, R.id.youtubeCardView, R.id.emailCardView).map {
                activity.findViewById<View>(it).performClick()
                with(shadowOf(activity).nextStartedActivity) {
                    // Joins action, data and any subject and text extras, dropping absent ones, so
                    // the web cards give two parts and the email card four.
                    listOfNotNull(action, dataString, getStringExtra(Intent.EXTRA_SUBJECT), getStringExtra(Intent.EXTRA_TEXT)).joinToString(" ")
                }
            })
    }

    /**
     * commit writes at once, so the change is seen before the next assertion; a null value removes
     * the key.
     */
    private fun saveTheme(theme: String?) =
        PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putString("theme_preference", theme).commit()

    @Test
    fun settingsAppliesTheSavedAndChosenModeOnlyForKnownValuesWhileOpen() {
        // The default night mode is process-wide, so it is reset before the saved theme is read.
        setDefaultNightMode(MODE_NIGHT_UNSPECIFIED)
        saveTheme("dark")
        // setup takes Settings through create, start and resume, by which point the saved dark
        // theme must already be applied.
        val settings = buildActivity(Settings::class.java).setup()
        assertEquals(MODE_NIGHT_YES, getDefaultNightMode())
        val theme = (settings.get().supportFragmentManager.fragments[0] as SettingsFragment).findPreference<ListPreference>("theme_preference")!!
        assertEquals("Light, Dark, System", theme.entries.joinToString())
        // Setting the preference value saves it, and the change must switch the mode at once.
        theme.value = "system"
        assertEquals(MODE_NIGHT_FOLLOW_SYSTEM, getDefaultNightMode())
        // An unknown saved value leaves the mode as it was.
        saveTheme("sepia")
        assertEquals(MODE_NIGHT_FOLLOW_SYSTEM, getDefaultNightMode())
        // A removed theme falls back to light.
        saveTheme(null)
        assertEquals(MODE_NIGHT_NO, getDefaultNightMode())
        // Once destroyed, Settings must no longer change the mode when the saved theme changes.
        settings.destroy()
        saveTheme("dark")
        assertEquals(MODE_NIGHT_NO, getDefaultNightMode())
    }
}
