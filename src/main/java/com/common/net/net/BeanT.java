package com.common.net.net;

/**
 * Answer carrying two beans: advDocVo and obj.
 */
public class BeanT<A, B> extends BaseResult {
    public A advDocVo;
    public B obj;

    public A getAdvDocVo() {
        return advDocVo;
    }

    public B getObj() {
        return obj;
    }
}
