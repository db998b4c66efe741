/*
 * Renders the add-task form as a composable taking an AnimatedVisibilityScope, and works only
 * through MutableStates that the caller owns and passes in. The text fields write straight into
 * the name and duration states. The save button reads those states into a TaskItem, hands it to
 * taskViewModel.addTask, resets the fields and hides the form, then may show the interstitial. The
 * interstitial state is shared across saves: each close or failed show clears it and calls
 * loadInterstitial again, so a later save finds either a new ad or null.
 */
package com.lanmerel.focustimer.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanmerel.focustimer.R
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.util.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.random.Random

/**
 * Contenido del formulario para añadir tarea.
 *
 * Tras crear el `TaskItem`, llamar a `taskViewModel.addTask(...)` y reiniciar
 * el formulario, se decide con 50/50 si mostrar un anuncio. Si la ruleta da "sí"
 * y el anuncio `interstitialAd` está cargado, se muestra; si no, se pre-carga uno.
 *
 * Cuando el anuncio se cierra o falla al mostrarse, se descarta y se
 * llama a loadInterstitial() para preparar el siguiente.
 */
internal class AddTaskFormContent(
    private val taskViewModel: TaskViewModel,
    private val context: Context,
    private val newTaskName: MutableState<String>,
    private val newTaskDuration: MutableState<Int>,
    private val showAddTaskForm: MutableState<Boolean>,
    private val interstitialAd: MutableState<InterstitialAd?>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The scope parameter is never read; implementing the function type only lets an instance be
     * passed wherever a composable taking that scope is expected.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The column fills the width and stacks its children from the top, with the two fields,
        // the spacers and the full-width button centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every keystroke goes straight into the shared name state, so the value survives
            // while the caller keeps the same state object.
            OutlinedTextField(
                value = newTaskName.value,
                onValueChange = { newTaskName.value = it },
                label = { Text(stringResource(id = R.string.task_name)) },
                modifier = Modifier.fillMaxWidth()
            )

            // This gap separates the two fields; the larger one below sets the button apart.
            Spacer(Modifier.height(8.dp))

            // Input that does not parse as an Int becomes DEFAULT_FOCUS_DURATION: clearing the
            // field, or typing "2a", puts the default back into the state and the field at once.
            OutlinedTextField(
                value = newTaskDuration.value.toString(),
                onValueChange = { newTaskDuration.value = it.toIntOrNull() ?: Constants.DEFAULT_FOCUS_DURATION },
                label = { Text(stringResource(id = R.string.duration_min)) },
                modifier = Modifier.fillMaxWidth()
            )

            // This wider gap, larger than the one between the fields, sets the button apart from
            // them.
            Spacer(Modifier.height(12.dp))

            // The state values must be read into the TaskItem before the fields are reset, or the
            // task would get an empty title and the default duration. An empty name is passed to
            // addTask as it is.
            Button(
                onClick = {
                    val newTask = TaskItem(
                        title = newTaskName.value,
                        durationMinutes = newTaskDuration.value,
                        dayTimestamp = System.currentTimeMillis()
                    )
                    taskViewModel.addTask(newTask)
                    newTaskName.value = ""
                    newTaskDuration.value = Constants.DEFAULT_FOCUS_DURATION

                    showAddTaskForm.value = false


                    val shouldShowAd = Random.nextBoolean()
                    if (shouldShowAd && interstitialAd.value != null) {
                        // The callback is attached just before show so that either outcome,
                        // dismissal or a failed show, triggers the next load.
                        interstitialAd.value?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // An interstitial can be shown only once, so the state is
                                    // emptied before a new ad is requested.
                                    interstitialAd.value = null
                                    loadInterstitial(context, interstitialAd)
                                }

                                // A failed show is handled like a dismissal, so the ad state is
                                // never left holding an ad that could not be displayed.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    interstitialAd.value = null
                                    loadInterstitial(context, interstitialAd)
                                }

                                // Nothing needs to happen when the ad appears; the state is
                                // cleared only once it closes or fails.
                                override fun onAdShowedFullScreenContent() {}
                            }
                        // The context must be an Activity here; any other Context would make this
                        // cast throw.
                        interstitialAd.value?.show(context as Activity)
                    } else {
                        // Pre-cargar el siguiente anuncio
                        loadInterstitial(context, interstitialAd)
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF6A82FB), contentColor = Color.White),
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label is taken from string resources, so it follows the device language.
                Text(stringResource(id = R.string.save_task))
            }
        }
    }
}
