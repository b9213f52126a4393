package com.pellemex.zuzuapp.personal.domain;

public class OrderBean {

    /**
     * Pairs an order with its user, and either one may be null until set.
     */
    private OrderInfo order;
    private OrderUser user;

    public OrderInfo getOrder() {
        return order;
    }

    public OrderUser getUser() {
        return user;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    public void setUser(OrderUser user) {
        this.user = user;
    }
}
