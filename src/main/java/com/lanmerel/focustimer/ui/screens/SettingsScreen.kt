/*
 * Builds a settings screen where the user adds focus tasks through a form card, sees the stored
 * tasks with toggle and delete buttons, and gets a banner ad pinned under the scrolling content.
 * Tasks flow from AppDatabase through TaskRepository into TaskViewModel, and its tasks flow is
 * collected as state, so each emission recomposes the list. The form state (dialog flag, title,
 * duration) lives here and reaches SettingsScreenFormContent as getter and setter lambdas,
 * together with a getter for the interstitial that loadInterstitial preloads. The Mobile Ads SDK
 * is initialised when the screen enters composition, and the banner view is destroyed when Compose
 * releases it.
 */
package com.lanmerel.focustimer.ui.screens

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanmerel.focustimer.R
import com.lanmerel.focustimer.data.local.AppDatabase
import com.lanmerel.focustimer.data.repository.TaskRepository
import com.lanmerel.focustimer.util.Constants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

@Composable
fun SettingsScreen(
    onFinished: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // remember keeps one database handle across recompositions, so getDatabase runs only on the
    // first composition at this call site.
    val db = remember { AppDatabase.getDatabase(context) }

    // The repository is remembered so the factory below always gets the same instance.
    val repository = remember { TaskRepository(db.taskDao()) }

    // viewModel uses the factory only when the nearest ViewModelStoreOwner has no TaskViewModel
    // yet. Otherwise it returns the existing one and ignores the factory, so the repository passed
    // in later is never used.
    val vm: TaskViewModel = viewModel(
        factory = TaskViewModelFactory(repository)
    )

    // Each list emitted by vm.tasks replaces this value and recomposes the task list below, so
    // toggles and deletes show without manual refresh.
    val tasks by vm.tasks.collectAsState()

    // This state is owned here but read only inside SettingsScreenFormContent, through the lambdas
    // passed below.
    var showDialog by remember { mutableStateOf(false) }

    var newTitle by remember { mutableStateOf("") }
    // newTitle and newDuration use remember rather than rememberSaveable, so they reset to empty
    // and Constants.DEFAULT_FOCUS_DURATION when the activity is recreated.
    var newDuration by remember { mutableStateOf(Constants.DEFAULT_FOCUS_DURATION) }

    // Estado do intersticial
    var interstitialAd by remember { mutableStateOf<InterstitialAd?>(null) }

    // Inicializa AdMob uma única vez e pré-carrega o intersticial para mostrar depois que o usuário adicione uma tarefa
    val bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID" //real banner

    // A LaunchedEffect keyed on Unit runs each time this screen enters composition, not on
    // recomposition, so leaving and returning calls initialize again.
    LaunchedEffect(Unit) {
        MobileAds.initialize(context) { status ->
            Log.d("AdMobDebug", "MobileAds inicializado: $status")
        }
    }

    // The load starts without waiting for the initialize callback above. When it finishes, the
    // callback writes the ad, or null on failure, into interstitialAd, which recomposes the form
    // that reads it.
    LaunchedEffect(Unit) {
        loadInterstitial(context) { ad ->
            interstitialAd = ad
        }
    }

    val outerPadding = 16.dp
    // cardCorner is both the corner radius and the vertical gap used for the title padding, the
    // spacers and the back button padding.
    val cardCorner = 20.dp

    // The inner column takes weight(1f) of this column's height and scrolls on its own, which
    // leaves the 50dp banner fixed at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF3F5FF)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Conteúdo principal rolável
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(outerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.settings_title),
                modifier = Modifier.padding(bottom = cardCorner),
                color = Color(0xFF344767),
                fontSize = 28.sp
            )

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(cardCorner),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
            ) {
                // Passing getters instead of values lets the form read the state itself. Each
                // setter writes back into state owned here, so input survives the form's own
                // recompositions.
                SettingsScreenFormContent(
                    onFinished = onFinished,
                    showDialog = { showDialog },
                    onShowDialogChange = { showDialog = it },
                    vm = vm,
                    context = context,
                    newTitle = { newTitle },
                    onNewTitleChange = { newTitle = it },
                    newDuration = { newDuration },
                    onNewDurationChange = { newDuration = it },
                    interstitialAd = { interstitialAd }
                )
            }

            Spacer(modifier = Modifier.height(cardCorner))

            // Lista de tarefas
            Text(
                text = stringResource(R.string.tasks_created),
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color(0xFF344767),
                fontSize = 20.sp
            )

            // An empty list shows one gray line. Otherwise one card is drawn per task in the order
            // vm.tasks emits. forEach has no keys, so the cards are matched by position when the
            // list changes.
            if (tasks.isEmpty()) {
                Text(text = stringResource(R.string.no_tasks_yet), color = Color.Gray)
            } else {
                tasks.forEach { task ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        shape = RoundedCornerShape(16.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column {
                                Text(
                                    text = task.title,
                                    color = Color(0xFF222222),
                                    fontSize = 18.sp
                                )
                                Text(
                                    text = "${task.durationMinutes} ${stringResource(R.string.minutes)}",
                                    color = Color(0xFF666666)
                                )
                            }

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The button is green for a completed task and red otherwise. The
                                // change appears only after vm.toggleTask leads to a new emission
                                // of vm.tasks.
                                Button(
                                    onClick = { vm.toggleTask(task) },
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = if (task.isCompleted)
                                            Color(0xFF4CAF50)
                                        else
                                            Color(0xFFF44336),
                                        contentColor = Color.White
                                    )
                                ) {
                                    SettingsScreenToggleLabel(task)
                                }
                                // Deletion is by id. The card disappears once the view model emits
                                // a list without that task.
                                Button(
                                    onClick = { vm.removeTask(task.id) },
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color.DarkGray,
                                        contentColor = Color.White
                                    )
                                ) {
                                    Text(stringResource(R.string.delete))
                                }
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(cardCorner))

            // Botão voltar padronizado
            Button(
                onClick = { onBack() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = cardCorner),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.DarkGray,
                    contentColor = Color.White
                )
            ) {
                Text(stringResource(R.string.go_back))
            }
        }

        // Banner fixo abaixo do conteúdo rolável, com altura de 50dp
        AndroidView(
            factory = { ctx ->
                AdView(ctx).apply {
                    // The factory runs once when the view is created, not on recomposition. The ad
                    // unit and size are set before loadAd because the Mobile Ads SDK needs both
                    // before loading.
                    setAdUnitId(bannerAdUnitId)
                    setAdSize(AdSize.BANNER)
                    loadAd(AdRequest.Builder().build())
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            onRelease = { it.destroy() }
        )
    }
}

/**
 * Adapter for callers that hold the ad in a MutableState: a failed load writes null and drops any
 * earlier ad.
 */
internal fun loadInterstitial(context: Context, ad: MutableState<InterstitialAd?>) =
    loadInterstitial(context) { ad.value = it }

/**
 * Each call builds a fresh request and starts an asynchronous load. onLoaded is called later from
 * the SDK callback, not before this function returns.
 */
internal fun loadInterstitial(context: Context, onLoaded: (InterstitialAd?) -> Unit) {
    val adRequest = AdRequest.Builder().build()
    val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID" //real inserticial

    InterstitialAd.load(context, interstitialAdUnitId, adRequest, object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            onLoaded(ad)
        }

        // The LoadAdError is dropped, so callers only see null and cannot tell one failure cause
        // from another.
        override fun onAdFailedToLoad(error: LoadAdError) {
            onLoaded(null)
        }
    })
}
