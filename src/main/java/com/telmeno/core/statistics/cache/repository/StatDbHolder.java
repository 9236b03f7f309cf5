/*
 * Room database of cached statistic rows, opened lazily once per process as statistics.db. It uses
 * the Application from the registered IModuleSceneAdService. The DAO inserts, counts, prunes and
 * reads rows, and removes rows by session id.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import java.util.List;

/**
 * 统计事件的本地库（Room），由应用的上下文打开
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDbHolder extends RoomDatabase {

    // volatile, so the double-checked locking in getDatabase publishes a fully built database to
    // other threads.
    private static volatile StatDbHolder database;

    public abstract StatDao statDao();

    public static StatDbHolder getDatabase() {
        if (database == null) {
            synchronized (StatDbHolder.class) {
                if (database == null) {
                    // IModuleSceneAdService must be registered first. Otherwise getService returns
                    // null and this line throws NullPointerException.
                    database = Room.databaseBuilder(ServiceLocator.getService(IModuleSceneAdService.class).getApplication(),
                            StatDbHolder.class, "statistics.db").build();
                }
            }
        }
        return database;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }

    // For cleanUp, strftime('%s','now') gives the current time in seconds. The cutoff is now minus
    // 604800 seconds (seven days), times 1000, to match the stored milliseconds.
    @Dao
    public interface StatDao {

        /**
         * With REPLACE, inserting a row whose session id already exists overwrites the stored row.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        void insert(Stat stat);

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        void insertAll(List<Stat> stats);

        @Query("SELECT COUNT(*) FROM stat")
        int count();

        /** 去掉不带属性的事件 */
        @Query("DELETE FROM stat WHERE content IS NULL")
        void reset();

        /** 去掉七天前的事件 */
        @Query("DELETE FROM stat WHERE time < (strftime('%s', 'now') - 7 * 24 * 3600) * 1000")
        void cleanUp();

        /**
         * Returns every row, oldest first by recorded time.
         */
        @Query("SELECT * FROM stat ORDER BY time")
        List<Stat> queryAll();

        @Query("DELETE FROM stat WHERE session_id IN (:sessionIds)")
        void removeBySessionIds(List<String> sessionIds);
    }
}
