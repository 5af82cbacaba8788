/*
 * Lets any lifecycle register the one shared helper object as an observer; it declares no
 * callbacks.
 */
package com.ixsavo.control.samsung.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

object LifecycleHelper : LifecycleObserver {
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }
}
