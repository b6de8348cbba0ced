/*
 * Groups two flags, both false by default, with a nullable NetworkState.
 */
package www.mg.minigm.bean

data class UiState (
    var isShow: Boolean = false,
    var isFinish: Boolean = false,
    var networkState: NetworkState? = null
)
