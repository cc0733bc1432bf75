// Stand-in for MultiItemEntity of the RecyclerView adapter helper library, which no registry serves.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
