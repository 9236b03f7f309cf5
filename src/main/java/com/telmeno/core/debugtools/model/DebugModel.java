/*
 * Holds one debug page in builder style: a fixed title plus items appended in order.
 */
package com.telmeno.core.debugtools.model;

import android.content.Context;

import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** A page of the debug tools: a title and its items. */
public class DebugModel {
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title) {
        this.title = title;
    }

    /**
     * The Context is accepted but never used; construction only records the title.
     */
    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    /**
     * Returns this so calls can be chained, for example newDebugModel(ctx,
     * t).appendItem(a).appendItem(b). Duplicates and null items are stored as given.
     */
    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }
}
