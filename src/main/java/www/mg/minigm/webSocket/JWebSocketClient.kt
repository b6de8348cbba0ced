package www.mg.minigm.webSocket

import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * The push socket's client. Its callbacks do nothing here; JWebSocketClientService overrides each
 * one, calls super, and reacts there.
 */
open class JWebSocketClient(serverUri: URI) : WebSocketClient(serverUri) {

    /**
     * Empty bodies fill the base class's abstract callbacks, so a subclass that calls super
     * triggers nothing.
     */
    override fun onOpen(handshakedata: ServerHandshake?) {
    }

    override fun onMessage(message: String) {
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
    }

    override fun onError(ex: Exception?) {
    }
}
