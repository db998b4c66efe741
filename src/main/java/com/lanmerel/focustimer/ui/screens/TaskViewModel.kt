/*
 * Holds the repository's tasks, newest day first, for the UI and sends add, toggle and remove
 * actions to the repository in viewModelScope coroutines.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.data.repository.TaskRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TaskViewModel(
    private val repository: TaskRepository
) : ViewModel() {

    /**
     * Collection starts at the first subscriber and lasts while viewModelScope lives; until the
     * first emission, value is an empty list.
     */
    val tasks: StateFlow<List<TaskItem>> = repository.getAllTasks()
        .map { list -> 
            // Ordenamos por día, del más reciente al más antiguo
            list.sortedByDescending { it.dayTimestamp }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )

    fun addTask(task: TaskItem) {
        viewModelScope.launch {
            repository.insertTask(task)
        }
    }

    fun toggleTask(task: TaskItem) {
        viewModelScope.launch {
            repository.toggleTask(task)
        }
    }

    fun removeTask(taskId: Int) {
        viewModelScope.launch {
            // If nothing has collected tasks yet or no item has this id, find returns null and
            // nothing is deleted.
            val taskToDelete = tasks.value.find { it.id == taskId }
            taskToDelete?.let { repository.deleteTask(it) }
        }
    }
}
