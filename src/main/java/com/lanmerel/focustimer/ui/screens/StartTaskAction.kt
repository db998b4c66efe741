/*
 * Starts a task from its row by setting it as active and running, then calling onStart, the view
 * model toggle and onToggleTask in that order.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.runtime.MutableState
import com.lanmerel.focustimer.data.model.TaskItem

internal class StartTaskAction(
    private val task: TaskItem,
    private val onStart: (TaskItem) -> Unit,
    private val taskViewModel: TaskViewModel,
    private val onToggleTask: (TaskItem) -> Unit,
    private val activeTask: MutableState<TaskItem?>,
    private val isRunning: MutableState<Boolean>
) : (TaskItem) -> Unit  {
    /**
     * Acts on the constructor's task, not the argument.
     */
    override fun invoke(it: TaskItem) {
        activeTask.value = task
        isRunning.value = true
        onStart(task)
        taskViewModel.toggleTask(task)
        onToggleTask(task)
    }
}
