/*
 * Builds service URLs once, on first use of the object, by joining the network base URL with a
 * fixed decoded suffix; the getters just return those cached strings. The application context must
 * be available at that first access.
 */
package unnamed

import com.syvetor.basis.net.NetHelper
import com.syvetor.basis.utils.AppHelper
import com.syvetor.vipgift.CipherUtil

object ApiUrls {
    /**
     * Unlike the other three values, the base path is not prefixed with the base URL.
     */
    private val BASE_PATH = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    private val CONFIG_URL = NetHelper.getBaseUrl(AppHelper.getContext()) + CipherUtil.decode(byteArrayOf(), byteArrayOf())
    private val REPORT_URL = NetHelper.getBaseUrl(AppHelper.getContext()) + CipherUtil.decode(byteArrayOf(), byteArrayOf())
    private val UPLOAD_URL = NetHelper.getBaseUrl(AppHelper.getContext()) + CipherUtil.decode(byteArrayOf(), byteArrayOf())

    fun getConfigUrl(): String {
        return CONFIG_URL
    }

    fun getReportUrl(): String {
        return REPORT_URL
    }

    fun getUploadUrl(): String {
        return UPLOAD_URL
    }

    fun getBasePath(): String {
        return BASE_PATH
    }
}
