/*
 * Keeps a persisted usage counter in an MMKV store, saved as a JSON record that holds a per-day
 * count, a running total and the time of the last increment.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.vipgift.CipherUtil
import com.tencent.mmkv.MMKV

object DailyCounter {

    private val STORE_ID: String = CipherUtil.decode(byteArrayOf(), byteArrayOf())

    private val KEY: String = CipherUtil.decode(byteArrayOf(), byteArrayOf())

    fun increment() {
        var counter = load()
        if (counter == null) {
            counter = DailyCountRecord()
        }

        var daily = counter.a
        var total = counter.b
        // The per-day count restarts at 1 when the last increment was not today by the device
        // clock, while the total always grows. Example: a record from yesterday with a=5 and b=12
        // becomes a=1 and b=13, stamped with the current time.
        if (DateUtils.isToday(counter.c)) {
            counter.a = daily + 1
        } else {
            counter.a = 1
        }

        counter.b = ++total
        counter.c = System.currentTimeMillis()
        save(counter)
    }

    private fun save(counter: DailyCountRecord) {
        val mmkv = MMKV.mmkvWithID(STORE_ID)
        // If the store cannot be opened, the increment is silently dropped.
        if (mmkv == null) {
            return
        }
        mmkv.encode(KEY, JSON.toJSONString(counter))
    }

    /**
     * Returns null when the store is unavailable, nothing has been saved, or the stored JSON fails
     * to parse; increment then starts from a new record.
     */
    fun load(): DailyCountRecord? {
        val mmkv = MMKV.mmkvWithID(STORE_ID)
        try {
            if (mmkv != null) {
                val jsonStr: String? = mmkv.decodeString(KEY, "")
                if (!TextUtils.isEmpty(jsonStr)) {
                    return JSON.parseObject(jsonStr, DailyCountRecord::class.java)
                }
            }
        } catch (e: Exception) {
        }
        return null
    }
}
