/*
 * Holds a theme's colours and flags; without an explicit secondary colour, it uses the primary
 * colour at 80% opacity.
 */
package com.lanmerel.focustimer.data.model

import androidx.compose.ui.graphics.Color

data class Theme(
    val id: Int,
    val name: String,
    val primaryColor: Color,
    val backgroundColor: Color,
    val textColor: Color,
    val secondaryColor: Color = primaryColor.copy(alpha = 0.8f),
    val unlocked: Boolean = false,
    val isDefault: Boolean = false
)
