/*
 * Sealed set of destinations, each object holding the route string NavHost matches.
 */
package com.lanmerel.focustimer.navigation

sealed class Screen (val route: String) {
    object Home: Screen("home")
    object Timer: Screen("timer")
    object Settings: Screen("settings")
    object Stats: Screen("stats")
}
