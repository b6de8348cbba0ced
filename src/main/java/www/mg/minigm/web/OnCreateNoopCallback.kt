package www.mg.minigm.web

/**
 * Stateless no-argument callback whose invoke does nothing when called.
 */
internal object OnCreateNoopCallback : () -> Unit {
    override fun invoke() {
    }
}
