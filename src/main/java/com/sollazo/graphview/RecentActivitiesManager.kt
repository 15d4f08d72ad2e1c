package com.sollazo.graphview

object RecentActivitiesManager {
    private val activityStack = mutableListOf<Class<*>>()

    fun addActivity(activityClass: Class<*>) {
        // Remove and re-add to ensure it's the most recent
        activityStack.remove(activityClass)
        // Index 0 is always the newest. A class already in the list is moved, never duplicated.
        activityStack.add(0, activityClass) // Add to the top

        // Keep only the 5 most recent
        if (activityStack.size > 5) {
            // At most one entry is added per call, so dropping the single oldest keeps the size at
            // 5.
            activityStack.removeAt(activityStack.size - 1)
        }
    }

    /**
     * Returns a copy, so callers never see later changes.
     */
    fun getRecentActivities(): List<Class<*>> = activityStack.toList()
}
