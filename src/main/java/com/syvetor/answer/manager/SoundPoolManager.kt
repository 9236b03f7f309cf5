/*
 * A singleton holding one lazily built SoundPool that loads a single raw warning sound and plays
 * it. loadSound must run before play2, since play2 uses the id that loadSound stores; release2
 * frees the whole pool.
 */
package com.syvetor.answer.manager

import android.media.SoundPool
import com.syvetor.answer.R
import com.syvetor.basis.utils.AppContext

class SoundPoolManager private constructor() {

    companion object {
        val instance = InstanceHolder.getInstance()
    }

    object InstanceHolder {
        // 静态内部类的实例
        private val instance = SoundPoolManager()

        // 返回唯一实例
        fun getInstance(): SoundPoolManager {
            return instance
        }
    }

    private val pool: SoundPool by lazy {
        SoundPool.Builder().build()
    }

    /**
     * Holds the id returned by load; stays 0 until loadSound runs.
     */
    private var streamId = 0

    private fun getSoundPool(): SoundPool {
        return pool
    }


    fun loadSound() {
        streamId = getSoundPool().load(AppContext.getContext(), R.raw.time_out_warn, 1)

    }

    fun release2() {
        getSoundPool().release()
    }

    fun unload2(streamId: Int) {
        getSoundPool().unload(streamId)
    }

    fun play2() {
        // Plays at full volume on both channels, priority 1, no loop and normal rate.
        getSoundPool().play(streamId, 1f, 1f, 1, 0, 1f)
    }
}
