/*
 * Builds the home page: a gradient-backed scrolling list of timer, stats and task rows, with a
 * banner ad pinned below it. Tasks come from the local database through a view model and are
 * copied into a snapshot list each time the collected flow emits. The active task, playing flag
 * and remaining seconds live in remembered state that is shared by the effects and the row
 * builders. One effect reloads the countdown when the task changes; another ticks it down each
 * second and, at zero, stops and toggles the task through both the view model and the caller.
 */
package com.lanmerel.focustimer.ui.screens

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanmerel.focustimer.data.local.AppDatabase
import com.lanmerel.focustimer.data.model.Streak
import com.lanmerel.focustimer.data.model.TaskItem
import com.lanmerel.focustimer.data.repository.TaskRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.delay

@Composable
fun HomeScreen(
    onSettingsClick: () -> Unit = {},
    onTimerClick: () -> Unit = {},
    onStatsClick: () -> Unit = {},
    onToggleTask: (TaskItem) -> Unit = {},
    onTaskStart: (TaskItem) -> Unit = {},
    streak: Streak = Streak(),
    progress: Int = 0,
    dailyGoal: Int = 8,
    startColor: Color = Color(0xFF6A82FB),
    endColor: Color = Color(0xFF00C6FF),
    initialTime: String = "25:00",
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember keeps one database handle and repository across recompositions instead of reopening
    // them on every redraw.
    val db = remember { AppDatabase.getDatabase(context) }
    val repository = remember { TaskRepository(db.taskDao()) }
    // A new factory is built on each recomposition, but viewModel only uses it when no view model
    // exists yet for this owner, so the same instance and its flows survive.
    val factory = TaskViewModelFactory(repository)
    val vm: TaskViewModel = viewModel(factory = factory)

    val dbTasks by vm.tasks.collectAsState()
    // Rows read tasks by index from this local list rather than from the flow value.
    val tasks = remember { mutableStateListOf<TaskItem>() }

    // Keyed on the emitted list, so it reruns on each new emission; clearing first keeps repeated
    // emissions from stacking duplicates.
    LaunchedEffect(dbTasks) {
        tasks.clear()
        tasks.addAll(dbTasks)
    }

    // When startColor or endColor changes, the gradient slides to the new colour over 600 ms
    // instead of jumping.
    val animatedStart by animateColorAsState(startColor, animationSpec = tween(600, easing = FastOutSlowInEasing))
    val animatedEnd by animateColorAsState(endColor, animationSpec = tween(600, easing = FastOutSlowInEasing))
    val backgroundBrush = Brush.verticalGradient(listOf(animatedStart, animatedEnd))

    val activeTimerTask = remember { mutableStateOf<TaskItem?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    // Parses minutes and seconds: "25:00" gives 25 * 60 + 0 = 1500. Input without a colon or with
    // non-numeric parts throws. The block is not keyed, so later changes to initialTime are
    // ignored.
    val timerTotalSeconds = remember {
        val init = initialTime.split(":")
        mutableStateOf((init[0].toInt() * 60) + init[1].toInt())
    }

    // INICIALIZACIÓN DE ADMOB
    LaunchedEffect(Unit) {
        MobileAds.initialize(context) { initializationStatus ->
            Log.d("AdMobDebug", "MobileAds inicializado: $initializationStatus")
        }
    }

    LaunchedEffect(activeTimerTask.value) {
        // This also runs on the first composition. With no task it keeps the count parsed from
        // initialTime; a 45-minute task gives 2700.
        activeTimerTask.value?.let { timerTotalSeconds.value = it.durationMinutes * 60 }
        // Switching tasks always pauses, so a new task never starts counting on its own.
        isPlaying.value = false
    }

    // Cuenta atrás: al llegar a cero se detiene y marca la tarea activa
    LaunchedEffect(isPlaying.value, activeTimerTask.value) {
        // The condition is checked again after each tick. Changing either key cancels the pending
        // delay and restarts the loop with the new state. With 3 seconds left, three ticks reach
        // 0.
        while (isPlaying.value && activeTimerTask.value != null && timerTotalSeconds.value > 0) {
            delay(1000)
            timerTotalSeconds.value--
            if (timerTotalSeconds.value == 0) {
                // Clearing the flag changes this effect's key. The toggle calls below still run
                // because the coroutine does not suspend again before the effect restarts.
                isPlaying.value = false
                activeTimerTask.value?.let { task ->
                    vm.toggleTask(task)
                    onToggleTask(task)
                }
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundBrush)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Contenido principal con peso para empujar el banner al fondo
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These rows receive the MutableState holders themselves, not their values, so they
            // read the same timer state the effects use.
            item { HomeScreenStreakItem(streak, onSettingsClick, startColor)(this) }
            item { HomeScreenProgressItem(activeTimerTask, timerTotalSeconds)(this) }
            item { HomeScreenControlsItem(onTaskStart, startColor, activeTimerTask, isPlaying, timerTotalSeconds)(this) }
            item { with(DailyStatsItem(progress, dailyGoal)) { invoke() } }
            item { HomeSectionHeader(onTimerClick, onStatsClick) }
            // Reading tasks.size here makes the list recompose when the snapshot list gains or
            // loses items.
            items(tasks.size) { index ->
                with(ItemContent(tasks, onTaskStart, vm, onToggleTask, activeTimerTask, isPlaying)) { invoke(index) }
            }
        }

        // BANNER PUBLICITARIO EN EL FONDO
        AndroidView(
            factory = { context ->
                AdView(context).apply {
                    adUnitId = "YOUR_ADMOB_BANNER_UNIT_ID"
                    setAdSize(AdSize.BANNER)
                    loadAd(AdRequest.Builder().build())

                    // Listener para confirmar en el Log que el anuncio cargó
                    adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            Log.d("AdMobStatus", "¡EXITO! Anuncio cargado.")
                        }

                        // The error code and message are logged so a failed load can be told apart
                        // from one that never returned.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            Log.e("AdMobStatus", "ERROR al cargar: ${error.message} (Código: ${error.code})")
                        }
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp), // Altura estándar para Banner
            onRelease = { it.destroy() }
        )
    }
}
