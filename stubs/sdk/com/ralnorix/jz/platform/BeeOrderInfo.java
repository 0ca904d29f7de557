/* Stand-in for the Bee SDK's order (a billing service, not rebuilt): the setters the project calls, getters for tests. */
package com.ralnorix.jz.platform;

public class BeeOrderInfo {
    private int amount;
    private String customData;
    private String gameId;
    private String gameRoleId;
    private String productId;
    private String productName;
    private String productDesc;
    private String serverId;
    private String orderId;

    public void setAmount(int amount) { this.amount = amount; }
    public void setCustomData(String customData) { this.customData = customData; }
    public void setGameId(String gameId) { this.gameId = gameId; }
    public void setGameRoldId(String gameRoleId) { this.gameRoleId = gameRoleId; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }

    public int getAmount() { return amount; }
    public String getCustomData() { return customData; }
    public String getGameId() { return gameId; }
    public String getGameRoleId() { return gameRoleId; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getServerId() { return serverId; }
    public String getOrderId() { return orderId; }
}
