/*
 * Holds four decoded string constants, exposed through @JvmField as static fields so Java callers
 * read them without getters.
 */
package unnamed

import com.syvetor.vipgift.CipherUtil

object ConfigKeys {
    @JvmField
    val keyMain = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyAlt = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyTitle = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyExtra = CipherUtil.decode(byteArrayOf(), byteArrayOf())
}
