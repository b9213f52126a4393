/*
 * Pairs an OrderInfoBean with an OrderUserBean, both from the content.domain package. Each is set
 * and read on its own and reads as null until set.
 */
package com.pellemex.zuzuapp.personal.domain;

import com.pellemex.zuzuapp.content.domain.OrderInfoBean;
import com.pellemex.zuzuapp.content.domain.OrderUserBean;

public class OrderBean {

    private OrderInfoBean order;
    private OrderUserBean user;

    public OrderInfoBean getOrder() {
        return order;
    }

    public OrderUserBean getUser() {
        return user;
    }

    public void setOrder(OrderInfoBean order) {
        this.order = order;
    }

    public void setUser(OrderUserBean user) {
        this.user = user;
    }
}
