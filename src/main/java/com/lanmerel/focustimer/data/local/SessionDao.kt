/*
 * Room access to the sessions table: suspending insert, update by primary key and a full delete,
 * plus Flows of all sessions or only the completed ones.
 */
package com.lanmerel.focustimer.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lanmerel.focustimer.data.model.Session
import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao {
    @Insert
    suspend fun insertSession(session: Session)

    @Update
    suspend fun updateSession(session: Session)

    @Query("SELECT * FROM sessions")
    fun getAllSessions(): Flow<List<Session>>

    /**
     * Room stores the Boolean completed as 1 or 0.
     */
    @Query("SELECT * FROM sessions WHERE completed = 1")
    fun getCompletedSessions(): Flow<List<Session>>

    @Query("DELETE FROM sessions")
    suspend fun deleteAllSessions()
}
