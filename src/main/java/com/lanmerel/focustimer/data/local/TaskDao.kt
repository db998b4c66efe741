/*
 * Room access to the tasks table: writes by primary key, a Flow of all tasks and a bulk delete of
 * one day's completed tasks.
 */
package com.lanmerel.focustimer.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanmerel.focustimer.data.model.TaskItem
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {
    @Insert
    suspend fun insertTask(task: TaskItem)

    @Update
    suspend fun updateTask(task: TaskItem)

    @Delete
    suspend fun deleteTask(task: TaskItem)

    @Query("SELECT * FROM tasks")
    fun getAllTasks(): Flow<List<TaskItem>>

    /**
     * Removes the completed tasks whose dayTimestamp falls on the same local calendar day as
     * dayTimestamp (both in milliseconds).
     */
    @Query(
        "DELETE FROM tasks WHERE isCompleted = 1 AND " +
            "date(dayTimestamp / 1000, 'unixepoch', 'localtime') = " +
            "date(:dayTimestamp / 1000, 'unixepoch', 'localtime')"
    )
    /**
     * Both sides become local date strings, so 08:00 and 22:00 match that day's midnight while
     * 01:00 the next day does not.
     */
    suspend fun clearCompleted(dayTimestamp: Long)
}
