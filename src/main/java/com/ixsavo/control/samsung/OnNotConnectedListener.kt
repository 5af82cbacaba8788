/*
 * A single-method callback that implementers use to react when not connected.
 */
package com.ixsavo.control.samsung

interface OnNotConnectedListener {
    fun onNotConnected()
}
