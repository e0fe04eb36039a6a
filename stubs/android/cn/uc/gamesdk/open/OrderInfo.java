/*
 * Stand-in for the UC SDK's order, reported by the stand-in billing when an order is created.
 */
package cn.uc.gamesdk.open;

public class OrderInfo {

	private final String orderId;
	private final float orderAmount;

	public OrderInfo(String orderId, float orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return 0;
	}

	public String getPayWayName() {
		return "";
	}
}
