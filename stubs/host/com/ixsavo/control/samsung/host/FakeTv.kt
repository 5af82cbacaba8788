// Test stand-in for a Samsung TV on this machine (not app code): it answers the SSDP search, serves
// a device description naming it, and accepts the remote-control WebSocket on port 8001, recording
// (and printing) each key it receives.
package com.ixsavo.control.samsung.host

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class FakeTv(val name: String, val bindAddress: String = "127.0.0.1", private val ssdpPort: Int = 1900) {
    /** Keys received over the WebSocket, in order (the DataOfCmd of each message). */
    val keys: MutableList<String> = CopyOnWriteArrayList()

    private lateinit var http: HttpServer
    private lateinit var ssdp: DatagramSocket
    private lateinit var ws: WebSocketServer

    /** Remote-control WebSockets open now. */
    val connections: Int get() = ws.connections.size

    /** host:port of the SSDP responder, for the "ssdp.address" system property. */
    val ssdpAddress: String get() = "$bindAddress:${ssdp.localPort}"

    fun start() {
        http = HttpServer.create(InetSocketAddress(bindAddress, 0), 0)
        // The description holds only a friendlyName, while a UPnP device description also carries
        // deviceType, manufacturer, modelName and UDN.
        http.createContext("/dmr.xml") { exchange ->
            val body = ("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>" +
                "<friendlyName>$name</friendlyName></device></root>").toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/xml")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()

        ssdp = DatagramSocket(InetSocketAddress(bindAddress, ssdpPort))
        Thread({ answerSearches() }, "fake-tv-ssdp").apply { isDaemon = true }.start()

        val started = CountDownLatch(1)
        ws = object : WebSocketServer(InetSocketAddress(bindAddress, 8001)) {
            override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
                if (!handshake.resourceDescriptor.startsWith("/api/v2/channels/samsung.remote.control")) conn.close()
            }

            override fun onMessage(conn: WebSocket, message: String) {
                // As a TV does, it acts only on a well-formed remote-key command.
                val json = JsonParser.parseString(message).asJsonObject
                val params = json.getAsJsonObject("params")
                val cmd = "${json.get("method")?.asString}/${params?.get("Cmd")?.asString}/" +
                    "${params?.get("Option")?.asString}/${params?.get("TypeOfRemote")?.asString}"
                if (cmd != "ms.remote.control/Click/false/SendRemoteKey") return println("TV ignored $message")
                val key = params.get("DataOfCmd").asString
                keys.add(key)
                println("TV got $key")
            }

            override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}

            override fun onError(conn: WebSocket?, ex: Exception) {
                println("TV socket error: $ex")
            }

            override fun onStart() = started.countDown()
        }
        ws.isReuseAddr = true
        ws.start()
        check(started.await(5, TimeUnit.SECONDS)) { "TV WebSocket did not start" }
    }

    private fun answerSearches() {
        val buffer = ByteArray(2048)
        while (!ssdp.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                ssdp.receive(packet)
            } catch (e: java.io.IOException) {
                return
            }
            // Any M-SEARCH gets an answer at once, whatever its ST, whereas a UPnP device answers
            // only searches for ssdp:all or its own types, after a random delay of up to MX
            // seconds.
            if (!String(buffer, 0, packet.length).startsWith("M-SEARCH")) continue
            val reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n" +
                "LOCATION: http://$bindAddress:${http.address.port}/dmr.xml\r\n" +
                "ST: urn:samsung.com:device:RemoteControlReceiver:1\r\nUSN: uuid:fake-tv\r\n\r\n").toByteArray()
            ssdp.send(DatagramPacket(reply, reply.size, packet.socketAddress))
        }
    }

    fun stop() {
        ws.stop(1000)
        ssdp.close()
        http.stop(0)
    }
}
