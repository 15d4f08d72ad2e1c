package com.sollazo.graphview

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

/**
 * Applies the saved theme on open and reapplies it whenever theme_preference changes while this
 * screen exists.
 */
class Settings : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Apply the theme preference before loading the settings fragment:
        applyThemePreference()

        // Register Preference Change Listener:
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Paired with the unregister in onDestroy, so changes only reach this activity while it
        // exists.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)

        // Load the Settings Fragment:
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SettingsFragment())
            .commit()
    }

    /**
     * setDefaultNightMode is process-wide and recreates running activities when the mode actually
     * changes.
     */
    private fun applyThemePreference() {
        // Get the saved preference value:
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing value reads as light. Any value other than the three below leaves the current
        // night mode unchanged.
        val themePreference = sharedPreferences.getString("theme_preference", "light")

        // Set the theme based on the preference:
        when (themePreference) {
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "system" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * key can be null when preferences are cleared. Null never matches, so clearing does not
     * reapply the theme.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Check if the changed preference is the theme preference:
        if (key == "theme_preference") {
            // Apply the new theme:
            applyThemePreference()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister Preference Change Listener (important!):
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }
}

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
    }
}
