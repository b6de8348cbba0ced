/*
 * Turns a failed call into user feedback. A connection failure shows a no-network toast and an
 * HTTP error status shows a retry toast. Other I/O errors stay silent, an ApiException shows its
 * own message, and anything else is only logged.
 */
package www.mg.minigm.network.erroe_exception;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;

import retrofit2.HttpException;

import www.mg.minigm.MyApplication;
import www.mg.minigm.tool.ToastKit;

/**
 * 网络异常处理
 */
public class ApiErrorHelper {

    /**
     * 请求异常，根据不同的异常给出不同的提示
     *
     * @param e Throwable
     */
    public static void handleCommonError(Throwable e) {
        // ConnectException is an IOException, so it must be tested before the general IOException
        // branch, or it would be silenced.
        if (e instanceof ConnectException) {
            ToastKit.show(MyApplication.Companion.getContext(), "没有网络,请检查你的网络");
        } else if (e instanceof HttpException) {
            ToastKit.show(MyApplication.Companion.getContext(), "网络异常,请重试......");
        } else if (e instanceof IOException) {
            // 其他IO异常不提示
        } else {
            if (e instanceof ApiException) {
                ToastKit.show(MyApplication.Companion.getContext(), e.getMessage());
            } else {
                Log.e("request", "" + e.getMessage());
            }
        }
    }
}
