package cn.shuzilm.core;

/** Stand-in (see Main): answers a device id query. */
public interface QueryListener {

    void onQueryId(String id);
}
