package www.mg.minigm.tool

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared executors for work that must leave the main thread.
 */
object ThreadPoolManager {

    /**
     * Created on first use and never shut down here, so its thread lasts as long as the process.
     */
    private val single: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * One background thread shared by all callers; tasks run one after another.
     */
    fun getSingleExecutor(): ExecutorService = single
}
