/*
 * Room row for one cached statistic event, keyed by its session id.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地缓存的一条统计事件，等待上传
 */
@Entity(tableName = "stat")
public class Stat {

    /**
     * Non-null primary key that defaults to empty. Rows that never get a session id all share the
     * empty key, so with REPLACE inserts they overwrite each other.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "session_id")
    public String sessionId = "";

    public String name;

    /** 事件的属性（JSON） */
    public String content;

    /** 记录的时间（毫秒） */
    public long time;

    @NonNull
    @Override
    public String toString() {
        return name + " " + content;
    }
}
