package com.common.net.net;

import java.util.List;

/**
 * Answer whose obj is a list.
 */
public class ResultObjects<T> extends BaseResult {
    public List<T> obj;

    public List<T> getObj() {
        return obj;
    }
}
