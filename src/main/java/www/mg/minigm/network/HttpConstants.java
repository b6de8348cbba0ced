/*
 * Base addresses and timeout values that the network layer reads; they are public non-final
 * statics, so other code can reassign them.
 */
package www.mg.minigm.network;

public class HttpConstants {
    private static final String TAG = "HttpConstants";
    public static String BaseURL_PRO = "https://api.game-service.example/api";
    public static String BaseURL_DEV = "https://api.game-service.example/api";
    public static String BaseURL_QA = "https://api.game-service.example/api";
    public static String IMAGE_URL = "https://api.game-service.example/api";
    /**
     * The unit comes from the caller; RestApi passes TimeUnit.MINUTES, so 1 means one minute.
     */
    public static int HTTP_CONNECT_TIMEOUT=1;//网络连接超时时长
    public static long WEBSOCKET_TIMEOUT=1;


    public static String getSerVerIP(){
        return "";
    }
}
