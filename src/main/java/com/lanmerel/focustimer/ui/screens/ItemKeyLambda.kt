/*
 * Maps a list index to the key function's result for the task at that index.
 */
package com.lanmerel.focustimer.ui.screens

import com.lanmerel.focustimer.data.model.TaskItem

private class ItemKeyLambda(
    private val key: (TaskItem) -> Any,
    private val items: List<TaskItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
