/*
 * Renders the task row at a lazy-list index, giving it a remembered StartTaskAction that writes
 * the screen's shared active-task and running state.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.ui.components.TaskRow

internal class ItemContent(
    private val items: List<TaskItem>,
    private val onStart: (TaskItem) -> Unit,
    private val taskViewModel: TaskViewModel,
    private val onToggleTask: (TaskItem) -> Unit,
    private val activeTask: MutableState<TaskItem?>,
    private val isRunning: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Keyed on the item and three callbacks, the action is recreated only when one of them
        // changes; new activeTask or isRunning holders alone do not rebuild it.
        val onStartTask: (TaskItem) -> Unit = remember(item, onStart, taskViewModel, onToggleTask) {
            StartTaskAction(item, onStart, taskViewModel, onToggleTask, activeTask, isRunning)
        }
        TaskRow(item, onStartTask)
    }
}
