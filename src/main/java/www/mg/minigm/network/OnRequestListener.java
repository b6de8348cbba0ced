/*
 * Callback for a successful result; HttpObserver calls it when the code is "200".
 */
package www.mg.minigm.network;

public interface OnRequestListener<T> {
    void success(T data);
}
