// Stand-in for the maker's commonutil library (not available): dimension conversion.
package com.evbebex.commonutil

import android.content.res.Resources

object DimenUtil {
    fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
