/*
 * Key function that ignores the task and always yields null.
 */
package com.lanmerel.focustimer.ui.screens

import com.lanmerel.focustimer.data.model.TaskItem

private object NullKeyLambda : (TaskItem) -> Nothing? {
    override fun invoke(item: TaskItem): Nothing? {
        return null
    }
}
