/*
 * Plain enum, no fields or methods.
 */
package www.mg.minigm.bean

/**
 *网络情况记录
 */
enum class NetworkState {
    /**
     * Ordinals: START 0, ERROR 1, END 2.
     */
    START, ERROR, END
}
