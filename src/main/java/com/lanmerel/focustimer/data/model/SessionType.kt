/*
 * Kind of interval a Session records: focus work, or a short or long break.
 */
package com.lanmerel.focustimer.data.model

enum class SessionType {
    FOCUS, SHORT_BREAK, LONG_BREAK
}
