/*
 * Holds four decoded string constants, computed once on first use and exposed to Java callers as
 * plain static fields through @JvmField.
 */
package unnamed

import com.syvetor.vipgift.CipherUtil

object Constants2 {
    @JvmField
    val CONST_B = CipherUtil.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val CONST_C = CipherUtil.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val CONST_D = CipherUtil.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val CONST_E = CipherUtil.decode(byteArrayOf(), byteArrayOf())
}
