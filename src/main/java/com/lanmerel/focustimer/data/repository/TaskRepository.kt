/*
 * Wraps TaskDao so callers insert, update, delete, toggle and clear tasks through suspend calls,
 * while getAllTasks passes the DAO's Flow straight through without change.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.data.local.TaskDao
import com.lanmerel.focustimer.data.model.TaskItem
import kotlinx.coroutines.flow.Flow

class TaskRepository(private val taskDao: TaskDao) {

    suspend fun insertTask(task: TaskItem) {
        taskDao.insertTask(task)
    }

    suspend fun updateTask(task: TaskItem) {
        taskDao.updateTask(task)
    }

    suspend fun deleteTask(task: TaskItem) {
        taskDao.deleteTask(task)
    }

    fun getAllTasks(): Flow<List<TaskItem>> {
        return taskDao.getAllTasks()
    }

    suspend fun toggleTask(task: TaskItem) {
        // Flips only isCompleted on a copy; updateTask then writes the whole copy, so any other
        // field comes from the caller's possibly stale task.
        val updated = task.copy(isCompleted = !task.isCompleted)
        taskDao.updateTask(updated)
    }

    suspend fun clearCompleted(dayTimestamp: Long) {
        taskDao.clearCompleted(dayTimestamp)
    }

}
