/*
 * Turns a per-task content-type function into an index-based one by looking up each index in the
 * list.
 */
package com.lanmerel.focustimer.ui.screens

import com.lanmerel.focustimer.data.model.TaskItem

private class ContentTypeLambda(
    private val contentType: (TaskItem) -> Any?,
    private val items: List<TaskItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
