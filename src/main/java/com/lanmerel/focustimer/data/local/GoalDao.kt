/*
 * Room access to the goals table: suspending writes matched by primary key, and queries returned
 * as Flows that emit again whenever the table changes.
 */
package com.lanmerel.focustimer.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanmerel.focustimer.data.model.Goal
import com.lanmerel.focustimer.data.model.GoalStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface GoalDao {
    @Insert
    suspend fun insert(goal: Goal)

    @Update
    suspend fun update(goal: Goal)

    @Delete
    suspend fun delete(goal: Goal)

    @Query("SELECT * FROM goals")
    fun getAllGoals(): Flow<List<Goal>>

    @Query("SELECT * FROM goals WHERE status = :status")
    fun getGoalsByStatus(status: GoalStatus): Flow<List<Goal>>

    /**
     * Emits null while no goal has that id, including after it is deleted.
     */
    @Query("SELECT * FROM goals WHERE id = :id")
    fun getGoalById(id: Int): Flow<Goal?>
}
