/*
 * Offers a static init entry point whose body currently does nothing.
 */
package com.zenbevio.ve;

import android.content.Context;

public class VeHelper {
    public static void init(final Context context) {
    }
}
