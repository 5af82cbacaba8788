/*
 * Keeps at most one WebSocket to a TV and sends remote key presses over it as JSON text.
 * initWebSocket replaces any current socket and connects without blocking, so connection events
 * reach the caller's listener later. sendKey drops the key and calls the registered
 * OnNotConnectedListener, if any, while no socket exists or it is not open yet.
 */
package com.ixsavo.control.samsung

import android.content.Context
import com.google.gson.JsonObject
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketListener

/**
 * The one remote-control socket to the TV (port 8001 of its remote-control WebSocket protocol).
 * The name is passed to the TV unchanged.
 */
object WebSocketUtils {
    const val TAG = "WebSocketUtils"
    private var ws: WebSocket? = null
    private var onNotConnectedListener: OnNotConnectedListener? = null

    fun initWebSocket(ip: String, name: String, context: Context, listener: WebSocketListener) {
        // Closing first keeps a repeated call from leaving the previous socket connected.
        closeConnection()
        ws = WebSocketFactory()
            .createSocket("ws://$ip:8001/api/v2/channels/samsung.remote.control?name=$name")
            .addListener(listener)
            .connectAsynchronously()
    }

    fun sendKey(key: String) {
        val socket = ws
        if (socket == null || !socket.isOpen) {
            onNotConnectedListener?.onNotConnected()
            return
        }
        // The key goes unchanged into DataOfCmd; the other three params are constant.
        val params = JsonObject()
        params.addProperty("Cmd", "Click")
        params.addProperty("DataOfCmd", key)
        params.addProperty("Option", "false")
        params.addProperty("TypeOfRemote", "SendRemoteKey")
        val message = JsonObject()
        message.addProperty("method", "ms.remote.control")
        message.add("params", params)
        socket.sendText(message.toString())
    }

    fun setOnNotConnectedListener(listener: OnNotConnectedListener) {
        onNotConnectedListener = listener
    }

    fun closeConnection() {
        ws?.disconnect()
        ws = null
    }
}
