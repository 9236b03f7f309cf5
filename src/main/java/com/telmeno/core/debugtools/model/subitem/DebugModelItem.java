package com.telmeno.core.debugtools.model.subitem;

/** An item of a debug tools page. */
public abstract class DebugModelItem {
}
