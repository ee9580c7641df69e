/*
 * Serializable holder of the three paging flags of a list answer. hasPrePage can be set but has no
 * getter here, and hasNextPage can be read but has no setter here; toString prints all three
 * flags.
 */
package com.common.net.net;

import java.io.Serializable;

/**
 * Paging state of a list answer ("paginator").
 */
public class Paginator implements Serializable {
    /**
     * All three flags start as false.
     */
    private boolean firstPage;
    private boolean hasPrePage;
    private boolean hasNextPage;

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setHasPrePage(boolean hasPrePage) {
        this.hasPrePage = hasPrePage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    @Override
    public String toString() {
        return "Paginator{" +
                "firstPage=" + firstPage +
                ", hasPrePage=" + hasPrePage +
                ", hasNextPage=" + hasNextPage +
                '}';
    }
}
