/*
 * Draws one task as a tappable rounded row whose look follows the task's completion flag. It keeps
 * no state of its own: every tap goes to the caller's onToggle, and the checkbox, colors and
 * strike-through change only when the caller recomposes the row with an updated TaskItem.
 */
package com.lanmerel.focustimer.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanmerel.focustimer.data.model.TaskItem

@Composable
fun TaskRow(
    task: TaskItem,
    onToggle: (TaskItem) -> Unit,
    color: Color = Color(0xFF6A82FB)
) {
    // Padding comes last in the chain, so the tinted rounded background and the click area both
    // cover the whole row, including its 16 dp inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (task.isCompleted) Color(0xFFB0E0FF) else Color.White,
                RoundedCornerShape(8.dp)
            )
            .clickable { onToggle(task) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A completed task's title is gray and struck through; an open task's title is plain
        // black.
        Text(
            text = task.title,
            color = if (task.isCompleted) Color.Gray else Color.Black,
            fontSize = 16.sp,
            textDecoration = if (task.isCompleted) TextDecoration.LineThrough else TextDecoration.None
        )

        // Both the checkbox and the row click pass onToggle the same task this row was drawn with,
        // not a flipped copy, so the caller decides the new state; the color parameter only tints
        // the checked box.
        Checkbox(
            checked = task.isCompleted,
            onCheckedChange = { onToggle(task) },
            colors = CheckboxDefaults.colors(
                checkedColor = color,
                uncheckedColor = Color.Gray
            )
        )
    }
}
