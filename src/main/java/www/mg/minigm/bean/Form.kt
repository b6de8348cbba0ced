/*
 * A Serializable base with a fixed serialVersionUID, so DialogInfo becomes serializable by
 * extending it.
 */
package www.mg.minigm.bean

import java.io.Serializable

open class Form : Serializable {
    companion object {
        private const val serialVersionUID = -8382548723582459523L
    }
}
