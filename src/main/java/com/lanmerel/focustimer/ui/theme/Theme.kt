package com.lanmerel.focustimer.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

// Definimos los esquemas base (Claro y Oscuro)
private val LightColors = lightColorScheme(
    primary = PrimaryLight,
    onPrimary = TextPrimaryLight,
    
    secondary = SecondaryLight,
    onSecondary = TextSecondaryLight,
    
    background = BackgroundLight,
    onBackground = TextPrimaryLight,
    
    surface = SurfaceLight,
    onSurface = TextPrimaryLight
)

/**
 * Used only when darkTheme is true and no palette of three or more colors is given.
 */
private val DarkColors = darkColorScheme(
    primary = PrimaryDark,
    onPrimary = TextPrimaryDark,
    
    secondary = SecondaryDark,
    onSecondary = TextSecondaryDark,
    
    background = BackgroundDark,
    onBackground = TextPrimaryDark,
    
    surface = SurfaceDark,
    onSurface = TextPrimaryDark
)

// Variable mutable que guarda el estado actual de los colores a nivel de TODA la app.
// Compose va a detectar cualquier cambio aquí y redibujará automáticamente.
var currentThemeColors by mutableStateOf(LightColors)

// 'darkTheme' por defecto detecta si Android está en Modo Oscuro para elegir los colores base
@Composable
fun FocusTimerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    themeColors: List<Color>? = null, // Opcional: sin paleta se usan los colores base
    content: @Composable () -> Unit
) {

    // Recomputed only when darkTheme or the palette changes. The list key is compared by equality,
    // not identity.
    val colorScheme = remember(darkTheme, themeColors) {
        // Palettes under three colors fall back to the base light or dark scheme, and colors past
        // index 2 are ignored. A custom palette always yields a light scheme, even in dark mode.
        if (themeColors != null && themeColors.size >= 3) {
        // --- LÓGICA DE COLORES PERSONALIZADOS ---
        val primary = themeColors[0]
        val secondary = themeColors[1]
        val background = themeColors[2]
        val surface = themeColors[2] 

        currentThemeColors = lightColorScheme(
            primary = primary,
            onPrimary = Color.White,
            secondary = secondary,
            onSecondary = Color.White,
            background = background,
            onBackground = Color.Black,
            surface = surface,
            onSurface = Color.Black,
        )
        } else {
        // --- VOLVER AL ESTADO ORIGINAL (LIGHT/DARK) ---
        currentThemeColors = if (darkTheme) DarkColors else LightColors
        }
    // The block returns the scheme just stored, so colorScheme and currentThemeColors match.
    currentThemeColors
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
