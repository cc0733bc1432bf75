// Stand-in for IExpandable of the RecyclerView adapter helper library, which no registry serves.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * The library's IExpandable also declares getLevel.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
