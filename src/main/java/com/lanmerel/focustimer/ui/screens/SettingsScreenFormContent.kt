/*
 * Adapts each getter and setter pair from Settings into a DelegatedState. The label and the form
 * then take ordinary MutableState values, while every read and write still lands in the owner's
 * state.
 */
package com.lanmerel.focustimer.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanmerel.focustimer.R
import com.lanmerel.focustimer.data.model.TaskItem
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Content of Settings' card: the button that shows and hides the add-task form, and the form,
 * both working on SettingsScreen's own state through its getters and setters. The form keeps the
 * interstitial it is handed and any it loads after showing one.
 */
@Composable
internal fun SettingsScreenFormContent(
    onFinished: () -> Unit,
    showDialog: () -> Boolean,
    onShowDialogChange: (Boolean) -> Unit,
    vm: TaskViewModel,
    context: Context,
    newTitle: () -> String,
    onNewTitleChange: (String) -> Unit,
    newDuration: () -> Int,
    onNewDurationChange: (Int) -> Unit,
    interstitialAd: () -> InterstitialAd?
) {
    // Wraps the owner's flag rather than a copy, so toggling it writes straight through
    // onShowDialogChange.
    val showForm = DelegatedState(showDialog, onShowDialogChange)
    val loadedAd = interstitialAd()
    // Keyed on the ad the owner hands in: a new ad from the owner replaces the local slot, and
    // otherwise an ad the form stores here survives recompositions.
    val ad = remember(loadedAd) { mutableStateOf(loadedAd) }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Button(
            onClick = { showForm.value = !showForm.value },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF6A82FB), contentColor = Color.White)
        ) {
            // The label composable built from showForm is called with the Button's RowScope, this.
            SettingsButtonLabel(showForm)(this)
        }
        // The form gets the same showForm and the two field wrappers, and is called with
        // AnimatedVisibility's scope.
        AnimatedVisibility(visible = showForm.value) {
            AddTaskFormContent(
                vm,
                context,
                DelegatedState(newTitle, onNewTitleChange),
                DelegatedState(newDuration, onNewDurationChange),
                showForm,
                ad
            )(this)
        }
    }
}

/**
 * The toggle button's word: done for a completed task, pending otherwise.
 */
@Composable
internal fun SettingsScreenToggleLabel(task: TaskItem) {
    Text(stringResource(if (task.isCompleted) R.string.task_done else R.string.task_pending))
}

/** A MutableState that reads and writes through a state its owner keeps. */
private class DelegatedState<T>(
    private val read: () -> T,
    private val write: (T) -> Unit
) : MutableState<T> {
    /**
     * There is no backing field: every get calls read and every set calls write, so the value is
     * never cached here.
     */
    override var value: T
        get() = read()
        set(value) = write(value)

    override fun component1(): T = value
    /**
     * Destructuring gives the current value and the owner's setter itself.
     */
    override fun component2(): (T) -> Unit = write
}
