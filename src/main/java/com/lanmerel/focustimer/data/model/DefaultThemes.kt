package com.lanmerel.focustimer.data.model

import androidx.compose.ui.graphics.Color

/**
 * Ids run 1 to 5 and must stay unique. Settings.selectedThemeId defaults to 1, the Clásico entry,
 * which is also the only theme flagged isDefault. Colors are ARGB with alpha FF, so all are fully
 * opaque.
 */
object DefaultThemes {
    val themes = listOf(
        // Tema 1: Clásico
        Theme(
            id = 1,
            name = "Clásico",
            primary = Color(0xFF3F51B5),
            accent = Color(0xFFF5F5F5),
            background = Color(0xFF212121),
            isDefault = true
        ),
        
        // Tema 2: Bosque
        Theme(
            id = 2,
            name = "Bosque",
            primary = Color(0xFF2E7D32),
            accent = Color(0xFFE8F5E9),
            background = Color(0xFF1B5E20)
        ),
        
        // Tema 3: Océano
        Theme(
            id = 3,
            name = "Océano",
            primary = Color(0xFF0288D1),
            accent = Color(0xFFE1F5FE),
            background = Color(0xFF01579B)
        ),
        
        // Tema 4: Atardecer
        Theme(
            id = 4,
            name = "Atardecer",
            primary = Color(0xFFF57C00),
            accent = Color(0xFFFFF3E0),
            background = Color(0xFFE65100)
        ),
        
        // Tema 5: Nocturno/Dark
        Theme(
            id = 5,
            name = "Nocturno",
            primary = Color(0xFF212121),
            accent = Color(0xFF121212),
            background = Color(0xFFFFFFFF)
        )
    )
}
