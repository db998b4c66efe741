/*
 * Builds the Compose navigation graph, which starts at the home route and maps each Screen route
 * to its screen. Home pushes the settings, timer or stats route, and those three screens return
 * with navigateUp.
 */
package com.lanmerel.focustimer.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lanmerel.focustimer.ui.screens.HomeScreen
import com.lanmerel.focustimer.ui.screens.SettingsScreen
import com.lanmerel.focustimer.ui.screens.StatsScreen
import com.lanmerel.focustimer.ui.screens.TimerScreen

@Composable

fun AppNavigation (
    controller: NavHostController = rememberNavController(),
    modifier: Modifier = Modifier
){
    // All destinations share one controller, so every navigate and navigateUp call acts on the
    // same back stack.
    NavHost(
        navController = controller,
        startDestination = Screen.Home.route,
        modifier = modifier
    ){
        //Home screen navigation

        composable (route = Screen.Home.route){
            // Lambdas are passed by position, and the last two do nothing when called.
            HomeScreen(
                { controller.navigate(Screen.Settings.route) },
                { controller.navigate(Screen.Timer.route) },
                { controller.navigate(Screen.Stats.route) },
                { },
                { }
            )
        }

        //Timer screen navigation

        composable (route = Screen.Timer.route){
            TimerScreen {
                controller.navigateUp()
            }
        }

        //settings screen navigation

        composable (route = Screen.Settings.route){
            // Only the trailing lambda moves anywhere, popping back up the stack.
            SettingsScreen(
                { } // нет настоящей навигации
            ) {
                controller.navigateUp()
            }
        }

        //stats screen navigation

        composable (route = Screen.Stats.route){
            StatsScreen {
                controller.navigateUp()
            }
        }
    }
}
