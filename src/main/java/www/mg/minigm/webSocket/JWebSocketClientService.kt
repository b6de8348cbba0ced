/*
 * Keeps one process-wide WebSocket connection alive and forwards each incoming text message to
 * LiveEventBus as a SocketReceiveEvent. initData builds the client, connects it on a background
 * thread, and starts a 10-second timer whose ticks hop to the main thread: a null client is
 * rebuilt, a closed one is reconnected on a new thread, and an open one is sent a heartbeat
 * carrying MyApplication.token. The callbacks keep isConnect in step with open, message, close and
 * error events. Each initData call builds a new client and starts another timer, and only the last
 * timer is kept in timer.
 */
package www.mg.minigm.webSocket

import android.annotation.SuppressLint
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import java.net.URI
import java.util.Timer
import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.java_websocket.handshake.ServerHandshake
import www.mg.minigm.MyApplication
import www.mg.minigm.bean.SocketReceiveEvent

class JWebSocketClientService {

    companion object {
        @get:JvmName("instance")
        val instance: JWebSocketClientService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            JWebSocketClientService()
        }
        fun getInstance() = instance
    }
    var client: JWebSocketClient? = null
    /**
     * Set true on open or on any message, and false on close or error.
     */
    var isConnect = false
    private var timer: Timer? = null
    private val TAG = "JWebSocketClientService"
    private val HEART_BEAT_RATE = 10 * 1000L

    fun initData() {
        initSocketClient()
        // With no initial delay the first tick runs at once, usually before connectBlocking
        // finishes, when the client is neither open nor closed, so that tick does nothing.
        timer("", period = HEART_BEAT_RATE) {
            Log.e(TAG, "心跳包检测websocket连接状态")
            GlobalScope.launch(Dispatchers.Main) {
                if (client != null) {
                    if (client?.isClosed == true) {
                        Log.e(TAG, "websocket连接关闭22")
                        // Java-WebSocket's reconnect() blocks while it resets the old connection,
                        // so it runs on a fresh thread, not the main one.
                        reconnect()
                    }else{
                        if (client?.isOpen == true){
                            val token: String? = MyApplication.token
                            try {
                                // Built by string concatenation, so a null token ends up as the
                                // text null inside the JSON.
                                val heartbeat = "{\"type\":\"-99\",\"token\":\"" + token + "\"}"
                                //发送心跳到服务器
                                client?.send(heartbeat)
                                Log.e(TAG, "发送心跳")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Rebuilds the client and starts a fresh connect thread, as after closeConnect
                    // has cleared it.
                    initSocketClient()
                }
            }
        }.also {
            timer = it
        }
    }

    fun sendMsg(message: String) {
        // A message sent while the socket is not open is dropped, not queued.
        if (client?.isOpen == true) {
            client?.send(message)
        }
    }

    @SuppressLint("LongLogTag")
    private fun initSocketClient() {
        // 连接webSocket的地址
        val url = URI.create(System.getProperty("minigm.socket", "wss://chat-api.example/wss"))
        client = object : JWebSocketClient(url){
            override fun onMessage(message: String) {
                super.onMessage(message)
                isConnect = true
                Log.e(TAG, "收到的消息：" + message)
                LiveEventBus.get<SocketReceiveEvent>(SocketReceiveEvent::class.java)
                    .post(SocketReceiveEvent(message))
            }

            override fun onOpen(handshakedata: ServerHandshake?) {
                super.onOpen(handshakedata)
                isConnect = true
                Log.e(TAG, "websocket连接成功")
            }

            override fun onClose(code: Int, reason: String, remote: Boolean) {
                super.onClose(code, reason, remote)
                Log.e(TAG, "websocket连接关闭11")
                isConnect = false
            }

            override fun onError(ex: Exception?) {
                super.onError(ex)
                Log.e(TAG, "websocket连接异常")
                isConnect = false
            }
        }

        /**连接*/
        object : Thread() {
            override fun run() {
                try {
                    // connectBlocking waits for the handshake, which is why it runs on its own
                    // thread.
                    client?.connectBlocking()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**断开*/
    private fun closeConnect() {
        try {
            if (client != null) {
                client?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Cleared even if close throws, so the next heartbeat tick takes the rebuild branch.
            client = null
        }
    }

    fun reconnect(){
        object : Thread() {
            override fun run() {
                try {
                    // Reuses the same client object and URI, so callbacks and the address stay
                    // unchanged.
                    client?.reconnect()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }


}
