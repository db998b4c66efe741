/*
 * Passes goal writes and queries straight through to GoalDao, adding no logic of its own; reads
 * return DAO Flows, and active goals come from the DAO status query with ACTIVE.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.data.local.GoalDao
import com.lanmerel.focustimer.data.model.Goal
import com.lanmerel.focustimer.data.model.GoalStatus
import kotlinx.coroutines.flow.Flow

class GoalRepository(
  private val goalDao: GoalDao
) {
  suspend fun insertGoal(goal: Goal) {
    goalDao.insert(goal)
  }

  suspend fun updateGoal(goal: Goal) {
    goalDao.update(goal)
  }

  suspend fun deleteGoal(goal: Goal) {
    goalDao.delete(goal)
  }

  fun getAllGoals(): Flow<List<Goal>> = goalDao.getAllGoals()

  fun getActiveGoals(): Flow<List<Goal>> =
    goalDao.getGoalsByStatus(GoalStatus.ACTIVE)

  fun getGoalById(id: Int): Flow<Goal?> = goalDao.getGoalById(id)
}
