/*
 * Forwards session inserts, updates and queries to SessionDao unchanged; the two getters return
 * whatever type the DAO queries return, and clearing calls the DAO's deleteAllSessions.
 */
package com.lanmerel.focustimer.data.repository

import com.lanmerel.focustimer.data.local.SessionDao
import com.lanmerel.focustimer.data.model.Session

class SessionRepository(
  private val sessionDao: SessionDao
) {
  suspend fun insertSession(session: Session) {
    sessionDao.insertSession(session)
  }

  suspend fun updateSession(session: Session) {
    sessionDao.updateSession(session)
  }

  fun getAllSessions() = sessionDao.getAllSessions()

  fun getCompletedSessions() = sessionDao.getCompletedSessions()

  suspend fun clearAllSessions() {
    sessionDao.deleteAllSessions()
  }
}
