package app.placement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread on which placements are fetched and reports sent. A single thread,
 * because PlacementCache and AdReporter keep their state in plain maps and sets.
 */
public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
