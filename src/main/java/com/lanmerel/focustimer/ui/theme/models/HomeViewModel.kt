/*
 * Keeps the home screen's state: a task list mirrored from the repository, one focus countdown,
 * and counters for finished sessions, streak and a daily goal. Task edits go to the repository on
 * the IO dispatcher. They come back only through the flow collected in init, so the methods here
 * never change tasks directly. When the countdown reaches zero, it bumps the session count, which
 * also advances the streak. It then writes the active task back as completed, and that change
 * returns through the same flow.
 */
package com.lanmerel.focustimer.ui.theme.models

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmerel.focustimer.data.model.Streak
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.data.repository.TaskRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class HomeViewModel(
    private val repository: TaskRepository
) : ViewModel() {

    private val _tasks = MutableStateFlow<List<TaskItem>>(emptyList())
    val tasks: StateFlow<List<TaskItem>> = _tasks.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest replaces the whole list with each emission, and the collection ends
            // when viewModelScope is cancelled.
            repository.getAllTasks().collectLatest { list ->
                _tasks.value = list
            }
        }
    }

    /**
     * Callers get no result or error back and see the change only once the repository's flow emits
     * again.
     */
    fun addTask(task: TaskItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertTask(task)
        }
    }

    fun updateTask(task: TaskItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTask(task)
        }
    }

    fun deleteTask(task: TaskItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteTask(task)
        }
    }

    fun toggleTask(task: TaskItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.toggleTask(task)
        }
    }

    private val _streak = MutableStateFlow(
        Streak(
            currentStreak = 0,
            bestStreak = 0
        )
    )
    val streak: StateFlow<Streak> = _streak.asStateFlow()

    /**
     * Raises the current streak and lifts the best when it is overtaken, e.g. current 3, best 3
     * gives 4 and 4, while current 1, best 5 gives 2 and 5.
     */
    private fun updateStreakOnSession() {
        val current = _streak.value
        val updated = current.copy(
            currentStreak = current.currentStreak + 1,
            bestStreak = maxOf(current.bestStreak, current.currentStreak + 1)
        )
        _streak.value = updated
    }

    private val _completedSessions = MutableStateFlow(0)
    val completedSessions: StateFlow<Int> = _completedSessions.asStateFlow()

    /**
     * Only the countdown calls this, when it hits zero.
     */
    private fun incrementCompletedSessions() {
        _completedSessions.value += 1
        updateStreakOnSession() // Actualiza la racha al completar sesión
    }

    private val _dailyGoal = MutableStateFlow(0)
    val dailyGoal: StateFlow<Int> = _dailyGoal.asStateFlow()

    private val _dailyGoalProgress = MutableStateFlow(0)
    val dailyGoalProgress: StateFlow<Int> = _dailyGoalProgress.asStateFlow()

    fun setDailyGoal(goal: Int) {
        _dailyGoal.value = goal
    }

    /**
     * The timer never calls this, so progress grows only when callers increment it themselves.
     */
    fun incrementDailyGoalProgress() {
        _dailyGoalProgress.value += 1
    }

    // --- Colores compartidos ---
    var primaryColor: Color = Color(0xFF6A82FB)
    var secondaryColor: Color = Color(0xFF00C6FF)

    // --- Temporizador / sesión activa ---
    private val _activeTask = MutableStateFlow<TaskItem?>(null)
    val activeTask: StateFlow<TaskItem?> = _activeTask.asStateFlow()

    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()

    private val _remainingSeconds = MutableStateFlow(0)
    val remainingSeconds: StateFlow<Int> = _remainingSeconds.asStateFlow()

    /**
     * Both startTimer and restartTimer cancel the previous job, so a countdown never keeps running
     * after either call.
     */
    private var timerJob: Job? = null

    // Alterna pausa/marcha; una tarea distinta reinicia la cuenta atrás
    fun startTimer(task: TaskItem) {
        // The same task id keeps the remaining seconds, so calling this again resumes; a different
        // task, or one whose countdown reached zero, resets, e.g. 25 minutes gives 1500 seconds.
        if (_activeTask.value?.id != task.id || _remainingSeconds.value == 0) {
            _activeTask.value = task
            _remainingSeconds.value = task.durationMinutes * 60
        }
        // With the same task, flipping pauses a running countdown or resumes a paused one, and a
        // resume launches a fresh job.
        _isRunning.value = !_isRunning.value
        timerJob?.cancel()

        if (_isRunning.value) {
            timerJob = viewModelScope.launch {
                // The loop stops either when paused (which cancels it mid-delay) or when the count
                // reaches zero, ticking once per second; a pause leaves seconds above zero.
                while (_isRunning.value && _remainingSeconds.value > 0) {
                    delay(1000)
                    _remainingSeconds.value -= 1
                }
                // A paused job is cancelled inside delay and never reaches this check, so pausing
                // does not count a session.
                if (_remainingSeconds.value == 0) {
                    incrementCompletedSessions()
                    markTaskDone(_activeTask.value!!)
                    _isRunning.value = false
                }
            }
        }
    }

    fun restartTimer() {
        // Resets to the active task's full length, or 0 without one, and leaves it paused, e.g. 25
        // minutes gives 1500.
        _remainingSeconds.value = _activeTask.value?.durationMinutes?.times(60) ?: 0
        _isRunning.value = false
        timerJob?.cancel()
    }

    private fun markTaskDone(task: TaskItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Changes only isCompleted, on a copy of the task it is given.
            repository.updateTask(task.copy(isCompleted = true))
        }
    }

    // Formatear minutos:segundos para mostrar
    fun getTimerFormatted(): String {
        // For example, 125 seconds gives 2 and 5, shown as 02:05, and minutes are not capped, so
        // 6000 seconds shows 100:00.
        val minutes = _remainingSeconds.value / 60
        val seconds = _remainingSeconds.value % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
}
