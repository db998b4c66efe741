package com.lanmerel.focustimer.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Light base colors, used through LightColors when no custom palette is given.
 */
val PrimaryLight    = Color(0xFF6C63FF)
val SecondaryLight  = Color(0xFFFF6584)
val BackgroundLight = Color(0xFFF7F8FA)
val SurfaceLight    = Color(0xFFFFFFFF)
val TextPrimaryLight   = Color(0xFF1C1C1E)
val TextSecondaryLight = Color(0xFF6E6E73)

/**
 * Dark counterparts, used only when darkTheme is true and no valid palette is passed.
 */
val PrimaryDark     = Color(0xFF8E7CFF)
val SecondaryDark   = Color(0xFFFF80A6)
val BackgroundDark  = Color(0xFF121212)
val SurfaceDark     = Color(0xFF1E1E1E)
val TextPrimaryDark = Color(0xFFF2F2F7)
val TextSecondaryDark = Color(0xFF9A9A9E)

// --- Paletas Pre-definidas ---

// 1: Océano (Azules y Aguamarina)
val ThemeOcean = listOf(
    Color(0xFF0093E9), // Azul primario
    Color(0xFF80D0C7), // Verde secundario
    Color(0xFF005F73)  // Fondo oscuro
)

// 2: Bosque (Verdes)
val ThemeForest = listOf(
    Color(0xFF2E8B57),
    Color(0xFF88D498),
    Color(0xFF004D40)
)

// 3: Atardecer (Naranjas y Rosas suaves)
val ThemeSunset = listOf(
    Color(0xFFFF5F6D),
    Color(0xFFFFC371),
    Color(0xFFD72638)
)

// 4: Galaxia (Púrpuras y Azules)
val ThemeGalaxy = listOf(
    Color(0xFF3A0CA3),
    Color(0xFF7209B7),
    Color(0xFF4361EE)
)

// 5: Pastel (Suave y relajante)
val ThemePastel = listOf(
    Color(0xFFFFA5AB),
    Color(0xFFB5EAEA),
    Color(0xFFFFF1E6)
)

// 6: Menta (Refrescante)
val ThemeMint = listOf(
    Color(0xFF6EE7B7),
    Color(0xFF34D399),
    Color(0xFF059669)
)

// Función para obtener los colores del tema seleccionado por ID
fun getThemeColors(themeId: Int): List<Color> {
    // Each list is read by position: 0 primary, 1 secondary, 2 background and surface. Any other
    // id, such as 0 or a negative one, gets Ocean.
    return when (themeId) {
        1 -> ThemeOcean
        2 -> ThemeForest
        3 -> ThemeSunset
        4 -> ThemeGalaxy
        5 -> ThemePastel
        6 -> ThemeMint
        else -> ThemeOcean // Azul por defecto
    }
}
