package com.ixsavo.control.samsung.host

import android.content.Context
import android.hardware.ConsumerIrManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the phone's IR emitter (Robolectric has no IR service): a shadow of ConsumerIrManager
 * that has an emitter while [present] and records (and prints) what is sent.
 */
@Implements(ConsumerIrManager::class)
class IrEmitter {
    @Implementation
    protected fun __constructor__(context: Context) {}

    @Implementation
    fun hasIrEmitter() = present

    @Implementation
    fun transmit(freq: Int, pattern: IntArray) {
        sent += freq to pattern.toList()
        println("IR emitter sent $freq Hz, ${pattern.size} bursts")
    }

    companion object {
        var present = true
        val sent = mutableListOf<Pair<Int, List<Int>>>()
    }
}
