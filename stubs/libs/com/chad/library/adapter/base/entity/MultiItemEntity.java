// A small stand-in for the BaseRecyclerViewAdapterHelper library (MultiItemEntity), written for this app.
package com.chad.library.adapter.base.entity;

/**
 * An item that tells BaseMultiItemQuickAdapter its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
