package com.common.net.net;

import java.util.List;

/**
 * Answer carrying one bean in obj, or a list in list / listMessageGroup.
 */
public class ResultObject<T> extends BaseResult {
    public T obj;
    public List<T> list;
    public List<T> listMessageGroup;

    public T getObj() {
        return obj;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getListMessageGroup() {
        return listMessageGroup;
    }
}
