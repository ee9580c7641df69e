/*
 * Carries the status, message, token and paging fields shared by API responses. getPaginator
 * supplies a first-page default when no paginator was set.
 */
package com.common.net.net;

import java.io.Serializable;

public class BaseResult implements Serializable {
    public boolean isFirstPage;
    public boolean hasNextPage;
    public String code;
    public String msg;
    public String succ;
    public String token;
    public Paginator paginator;

    /**
     * 获取分页器。
     *
     * @return 返回分页器信息。
     */
    public Paginator getPaginator() {
        // Creates and stores the default only once, marking the first page with no previous page,
        // so later calls and toString see that same object.
        if (paginator == null) {
            paginator = new Paginator();
            paginator.setFirstPage(true);
            paginator.setHasPrePage(false);
        }
        return paginator;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", succ='" + succ + '\'' +
                ", token='" + token + '\'' +
                ", paginator=" + paginator +
                ", hasNextPage=" + hasNextPage +
                ", isFirstPage=" + isFirstPage +
                '}';
    }
}
