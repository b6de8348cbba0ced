/*
 * RxJava observer for BaseResponse streams. Code "200" goes to success, which subclasses supply.
 * Any other code goes to failed, and "1001" first posts a LoginOutEvent(true) so listeners can
 * react. Stream errors go to ApiErrorHelper for a toast. The progress dialog hooks are empty here;
 * showing is attempted only when a context is given. The stored Disposable lets a caller cancel
 * the call, for example by registering it with RestApi.add.
 */
package www.mg.minigm.network;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import www.mg.minigm.bean.LoginOutEvent;
import www.mg.minigm.network.erroe_exception.ApiErrorHelper;

public abstract class HttpObserver<T> implements Observer<BaseResponse<T>>, OnRequestListener<BaseResponse<T>> {

    private Context mContext;
    private Disposable disposable;

    public HttpObserver() {
    }
    public HttpObserver(Context context) {
        this.mContext = context;
        initProgressDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> value) {
        // Codes are compared as strings, so "200" matches but a numeric-looking "0200" does not.
        if (value.getCode().equals("200")) {
            success(value);
        } else {
            if (value.getCode().equals("1001")) {
                LiveEventBus.get(LoginOutEvent.class).post(new LoginOutEvent(true));
            }
            failed(value);
        }
        // This runs after the callbacks, so an exception thrown in success or failed skips it.
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        ApiErrorHelper.handleCommonError(e);
        dismissProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }


    private void showProgressDialog() {
    }

    protected void dismissProgressDialog() {
    }

    /**
     * Default does nothing; subclasses override it to handle non-"200" codes.
     */
    public void failed(BaseResponse<T> response) {
    }

    private void initProgressDialog() {
        if (mContext != null) {
            showProgressDialog();
        }
    }

    public Disposable getDisposable() {
        return disposable;
    }
}
