/*
 * Supplies the content of the button that opens and closes the add-task form, as a composable
 * taking a RowScope. It reads the same showAddTaskForm state that the form's save action sets to
 * false.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.lanmerel.focustimer.R

/**
 * Etiqueta del botón alternante (Añadir / Cerrar) del formulario de nueva tarea.
 */
internal class SettingsButtonLabel(
    private val showAddTaskForm: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Reading the state through the delegate makes this label recompose whenever the state
        // toggles.
        val showForm by showAddTaskForm
        Text(
            stringResource(id = if (showForm) R.string.close else R.string.add_task)
        )
    }
}
