/*
 * Callback contract that delivers an order id, together with either a pay code or the product's
 * price, name and description.
 */
package com.melvetro.unisdk.listener;

public interface UniPayCallback {
    public void OnPayCallback(String orderId, int payCode);
    public void OnGetOrderIdSuccess(String orderId, int productPrice, String productName, String productDesc);
}
