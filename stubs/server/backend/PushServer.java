// Stand-in for the app's push server (the websocket JWebSocketClientService connects to), on
// loopback, for tests and the start command. It records what the app sends (its heartbeat
// {"type":"-99","token":...}) and pushes messages to every connected app.
package backend;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public final class PushServer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private final List<String> messages = new ArrayList<>();
    private final BlockingQueue<String> unread = new LinkedBlockingQueue<>();

    public PushServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts on 127.0.0.1 (ephemeral port) and returns url() once listening. */
    public String begin() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return url();
    }

    /** ws://127.0.0.1:PORT/wss */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/wss";
    }

    /** Sends a text frame to every connected client, e.g. {"type":"2","coins":"100"}. */
    public void push(String json) {
        broadcast(json);
    }

    /** Waits up to timeoutMillis until at least one app is connected. */
    public boolean awaitClient(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (getConnections().isEmpty()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    /** Every text message received so far, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(messages);
    }

    /** The next message not yet taken, waiting up to timeoutMillis; null if none came. */
    public String take(long timeoutMillis) throws InterruptedException {
        return unread.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public void shutdown() throws InterruptedException {
        stop(1000);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (this) {
            messages.add(message);
        }
        unread.add(message);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
