/*
 * Keeps three group strings in a lazily created singleton and checks whether the current CodeUtils
 * check digit appears in each one. AnswerMainBusinessService.applyUserGroupConfig sets the
 * strings, so isInGroupA, isInGroupB and isInGroupC return false until then.
 */
package com.syvetor.answer.util

import android.text.TextUtils

import com.syvetor.vipgift.CipherUtil

import unnamed.CodeUtils

class UserGroupTestManager private constructor() {

    var groupA: String? = null
    var groupB: String? = null
    var groupC: String? = null

    /**
     * Returns true if the current check digit is one of the entries of [str].
     */
    fun isGroup(str: String?): Boolean {
        if(str == null || TextUtils.isEmpty(str)) {
            return false
        }
        // The digit is turned into text so it can be matched exactly against the split entries.
        val code = CodeUtils.currentCheckDigit().toString()
        return try {
            // Splits on a decoded regex and drops trailing empty entries; any exception, such as
            // an invalid pattern, gives false instead of propagating.
            val split = Regex(CipherUtil.decode(byteArrayOf(), byteArrayOf())).split(str).dropLastWhile { it.isEmpty() }
            for (item in split) {
                if(code == item) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    fun isInGroupB() : Boolean {
        return isGroup(this.groupB)
    }

    fun isInGroupA() : Boolean {
        return isGroup(this.groupA)
    }

    fun isInGroupC() : Boolean {
        return isGroup(this.groupC)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val lazyInstance = lazy { UserGroupTestManager() }
        fun getInstance() : UserGroupTestManager {
            return lazyInstance.value
        }
    }

}
