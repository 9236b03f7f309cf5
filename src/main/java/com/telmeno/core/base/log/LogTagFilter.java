/*
 * Shared singleton holding tags whose log lines are dropped. A copy-on-write set lets threads
 * check tags without locking.
 */
package com.telmeno.core.base.log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The log tags kept out of the log. */
public final class LogTagFilter {
    private static final LogTagFilter INSTANCE = new LogTagFilter();

    private final Set<String> filteredTags = new CopyOnWriteArraySet<>();

    public static LogTagFilter getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(String tag) {
        // A null tag is never filtered.
        return tag != null && filteredTags.contains(tag);
    }
}
