/*
 * No-argument callback that reloads the user through the owner fragment's getUser.
 */
package www.mg.minigm.main.fragment

 class UserRefreshAction(private val owner: MainFragment):() -> Unit {

    override fun invoke() {
        owner.getUser()
    }
}
