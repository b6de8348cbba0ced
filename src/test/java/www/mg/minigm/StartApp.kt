package www.mg.minigm

import org.junit.Test
import www.mg.minigm.splash.SplashActivity

/**
 * The start: Robolectric creates MyApplication and launches the launcher activity against the stand-in
 * servers; each screen the app reaches is printed with the texts it shows, until the app waits for the user.
 * Run with: mvn -q test -Dtest=StartApp
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        var screen: android.app.Activity = launch(SplashActivity::class.java)
        while (true) {
            println("screen: ${screen.javaClass.simpleName} ${texts(screen)}")
            // next(6) throws IllegalStateException when no new screen starts within the wait; that
            // ends the walk.
            screen = try { next(6) } catch (e: IllegalStateException) { return }
        }
    }
}
