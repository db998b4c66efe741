/*
 * Whatever modelClass is asked for, create returns a new TaskViewModel over the one repository,
 * cast unchecked to the requested type.
 */
package com.lanmerel.focustimer.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmerel.focustimer.data.repository.TaskRepository

class TaskViewModelFactory(
    private val repository: TaskRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskViewModel(repository) as T
}
