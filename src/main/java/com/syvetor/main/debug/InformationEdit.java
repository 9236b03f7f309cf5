/*
 * The edited amount is read from the shared preference store under one fixed key, and an empty
 * string is asked for as the default when none is stored.
 */
package com.syvetor.main.debug;

import com.syvetor.basis.utils.PreferenceStore;

/** The information edited on the debug build's settings: the gift amount to grant without asking the server. */
public class InformationEdit {
    private static final String EDITED_AMOUNT = "debug_edited_amount";

    public static String getEditedAmount() {
        return PreferenceStore.getInstance().getString(EDITED_AMOUNT, "");
    }
}
