/*
 * Both helpers go through the app-wide context. getDimension returns the resource value scaled to
 * screen pixels, and convertDimension turns an int pixel length into dp.
 */
package unnamed

import com.syvetor.basis.utils.AppContext

/** Dimensions read from the app's resources, in pixels. */
object DimenUtils {
    @JvmStatic
    fun getDimension(resId: Int): Float = AppContext.getContext().resources.getDimension(resId)
}

/** A length in pixels, as dp (what the web page measures in). */
fun Int.convertDimension(): Int = DensityUtils.pxToDp(toFloat())
