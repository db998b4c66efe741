/*
 * Holds the built-in color themes as a fixed, in-memory list of Theme values, created once when
 * the object is first used. Each entry pairs an integer id and a display name with primary, text
 * and background colors.
 */
package com.lanmerel.focustimer.data.model

import androidx.compose.ui.graphics.Color

object DefaultThemes {
    /**
     * Ids run 1 to 5 in list order, and only the first entry sets isDefault. Id 1 is also the
     * default selectedThemeId in Settings, so renumbering it means changing both places.
     */
    val themes = listOf(
        // Tema 1: Clásico
        Theme(
            id = 1,
            name = "Clásico",
            primaryColor = Color(0xFF3F51B5),
            textColor = Color(0xFFF5F5F5),
            backgroundColor = Color(0xFF212121),
            isDefault = true
        ),
        
        // Tema 2: Bosque
        Theme(
            id = 2,
            name = "Bosque",
            primaryColor = Color(0xFF2E7D32),
            textColor = Color(0xFFE8F5E9),
            backgroundColor = Color(0xFF1B5E20)
        ),
        
        // Tema 3: Océano
        Theme(
            id = 3,
            name = "Océano",
            primaryColor = Color(0xFF0288D1),
            textColor = Color(0xFFE1F5FE),
            backgroundColor = Color(0xFF01579B)
        ),
        
        // Tema 4: Atardecer
        Theme(
            id = 4,
            name = "Atardecer",
            primaryColor = Color(0xFFF57C00),
            textColor = Color(0xFFFFF3E0),
            backgroundColor = Color(0xFFE65100)
        ),
        
        // Tema 5: Nocturno/Dark
        Theme(
            id = 5,
            name = "Nocturno",
            primaryColor = Color(0xFF212121),
            textColor = Color(0xFF121212),
            backgroundColor = Color(0xFFFFFFFF)
        )
    )
}
