/*
 * Activity whose onCreate sets a Compose content tree that runs AppNavigation, called with no
 * arguments, inside FocusTimerTheme, with no other setup.
 */
package com.lanmerel.focustimer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.lanmerel.focustimer.navigation.AppNavigation
import com.lanmerel.focustimer.ui.theme.FocusTimerTheme

class FocusTimerApp : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FocusTimerTheme {
                AppNavigation()
            }
        }
    }
}
