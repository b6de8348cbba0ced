package app.placement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread on which placements are fetched and reports sent. A single thread,
 * because AdReporter keeps its state in a plain set.
 */
public final class BackgroundExecutor {
    /**
     * Tasks run one at a time in the order submitted, never in parallel.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
