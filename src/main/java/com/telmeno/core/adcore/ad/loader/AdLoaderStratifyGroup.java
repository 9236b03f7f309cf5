/*
 * Runs one round of loading for a set of loaders and picks the successful one with the highest
 * eCPM. load queues every loader in the given order, and pump hands them to the shared per-network
 * pools as slots allow. Each result reaches onDone: onLoaded calls it directly, and onLoadFailed
 * calls it through the main thread. onDone frees the pool slot and then either pumps again or
 * calls finish once every loader has reported. finish ranks the successes, sends win and loss
 * notices and calls the Callback at most once, guarded by the finished flag that cancel also sets;
 * lists and flags are only touched under the group's monitor.
 */
package com.telmeno.core.adcore.ad.loader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCacheSelector;
import unnamed.AdSourceCache2;
import unnamed.ThreadHandlers;

/**
 * 一个广告位的加载器分组：按给定的顺序交给各网络的加载池（每个网络限定同时加载的数量），
 * 全部有了结果后选出 eCPM 最高的加载成功者，通知各加载器胜负。
 */
public class AdLoaderStratifyGroup {

    /** 各网络的加载池，所有广告位共用 */
    private static final AdCacheSelector cacheSelector = new AdCacheSelector();

    /**
     * Called from finish on whichever thread delivered the deciding result, or on the caller's
     * thread when there are no loaders; never called after cancel.
     */
    public interface Callback {

        /**
         * @param winner      胜出的加载器，没有加载成功的时为 null
         * @param failMessage 没有胜者时最后一个失败的原因
         */
        void onFinished(AdLoader winner, String failMessage);
    }

    /**
     * A copy of the list given to the constructor; its size is the number of results needed before
     * finish runs.
     */
    private final List<AdLoader> loaders;
    /**
     * Loaders no pool has accepted yet, kept in the given order so earlier ones get free slots
     * first.
     */
    private final List<AdLoader> waiting = new ArrayList<>();
    private final List<AdLoader> loaded = new ArrayList<>();
    /**
     * Every loader that has reported any result; a second report from a loader already in here is
     * ignored.
     */
    private final List<AdLoader> done = new ArrayList<>();
    private final Callback callback;
    /**
     * The last non-null failure reason, passed to the callback whether or not there is a winner.
     */
    private String failMessage;
    /**
     * Set by finish or cancel; after that no result is counted, pump skips every loader and finish
     * returns early.
     */
    private boolean finished;

    public AdLoaderStratifyGroup(List<AdLoader> loaders, Callback callback) {
        this.loaders = new ArrayList<>(loaders);
        this.callback = callback;
        for (AdLoader loader : this.loaders) {
            loader.setParentAdLoaderStratifyGroup(this);
        }
    }

    public void load() {
        synchronized (this) {
            waiting.addAll(loaders);
        }
        // With no loaders no result can ever arrive, so finish runs at once and the callback gets
        // a null winner and a null reason.
        if (loaders.isEmpty()) {
            finish();
            return;
        }
        pump();
    }

    /**
     * 把等待中的加载器交给还有空位的加载池
     */
    private void pump() {
        // Candidates are copied under the lock but the pool is chosen outside it, so each loader
        // is checked again under the lock before it is added.
        List<AdLoader> candidates;
        synchronized (this) {
            candidates = new ArrayList<>(waiting);
        }
        for (AdLoader loader : candidates) {
            AdSourceCache2 cache = cacheSelector.selectCache(loader);
            synchronized (this) {
                if (finished || !waiting.contains(loader)) {
                    continue;
                }
                // A full pool returns false and the loader stays waiting until onDone frees a slot
                // and pumps again.
                if (cache.tryAdd(loader)) {
                    waiting.remove(loader);
                }
            }
        }
    }

    public void onLoaded(AdLoader loader) {
        synchronized (this) {
            // The check and both adds form one locked step, so two reports for the same loader
            // count once.
            if (finished || done.contains(loader)) {
                return;
            }
            done.add(loader);
            loaded.add(loader);
        }
        // Runs outside the lock, after the loader is already counted as loaded.
        loader.onLoadSucceed();
        onDone(loader);
    }

    public void onLoadFailed(AdLoader loader) {
        synchronized (this) {
            if (finished || done.contains(loader)) {
                return;
            }
            done.add(loader);
        }
        // 加载器先交出（loadNext）再记下原因（loadFailStat）：原因记下后再读
        ThreadHandlers.postMain(() -> {
            String message = loader.getLoadFailMessage();
            synchronized (this) {
                // A null reason keeps the previous one.
                if (message != null) {
                    failMessage = message;
                }
            }
            onDone(loader);
        });
    }

    /**
     * Removing the loader first frees its pool slot for the next pump; for example, with three
     * loaders and one slot, after the first result done holds 1 of 3, so pump gives the freed slot
     * to the next waiting loader.
     */
    private void onDone(AdLoader loader) {
        cacheSelector.selectCache(loader).remove(loader, false);
        boolean all;
        synchronized (this) {
            all = done.size() >= loaders.size();
        }
        if (all) {
            finish();
        } else {
            pump();
        }
    }

    /**
     * Keeps the top two successes by getEcpm, and on a tie keeps the earlier one; eCPMs 5, 8, 3 in
     * that order give winner 8 and second 5. With one success second stays null, and with none no
     * notices are sent.
     */
    private void finish() {
        AdLoader winner = null;
        AdLoader second = null;
        List<AdLoader> succeeded;
        synchronized (this) {
            // Finishing only once prevents a second callback when the last results race each
            // other.
            if (finished) {
                return;
            }
            finished = true;
            succeeded = new ArrayList<>(loaded);
        }
        for (AdLoader loader : succeeded) {
            if (winner == null || loader.getEcpm() > winner.getEcpm()) {
                second = winner;
                winner = loader;
            } else if (second == null || loader.getEcpm() > second.getEcpm()) {
                second = loader;
            }
        }
        if (winner != null) {
            winner.biddingECPMWin(second);
            for (AdLoader loader : succeeded) {
                if (loader != winner) {
                    loader.biddingECPMLoss(winner);
                }
            }
        }
        callback.onFinished(winner, failMessage);
    }

    /**
     * 不再等结果：把还在加载池中的加载器移出
     */
    public void cancel() {
        // Marks the group finished without calling the callback, so later results and pumps are
        // dropped, then removes every loader from its pool, including ones already removed.
        synchronized (this) {
            finished = true;
            waiting.clear();
        }
        for (AdLoader loader : loaders) {
            cacheSelector.selectCache(loader).remove(loader, false);
        }
    }

    /**
     * @return 分组已定下胜负：之后到来的结果不再算数
     */
    public synchronized boolean hasTimedOut() {
        // True after either finish or cancel.
        return finished;
    }

    public List<AdLoader> getLoaders() {
        return loaders;
    }
}
