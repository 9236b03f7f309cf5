/*
 * Holds one decoded string constant, exposed as a static field through @JvmField.
 */
package unnamed

import com.syvetor.vipgift.CipherUtil

object StorageKeys {
    @JvmField
    val keyName = CipherUtil.decode(byteArrayOf(), byteArrayOf())
}
