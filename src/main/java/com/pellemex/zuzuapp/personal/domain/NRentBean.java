package com.pellemex.zuzuapp.personal.domain;

/**
 * 描述：出租订单
 */
public class NRentBean {

}
