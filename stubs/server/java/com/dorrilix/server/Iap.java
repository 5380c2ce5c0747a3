/*
 * In-app purchases in the stand-in for the app's server: the M-bean products (iap.json), the orders
 * users make, and what Google Play has charged. Serves the iap family (module_mine MineApi):
 *   GET  /tattoo/iap/product           -> [InAppProductBean]
 *   GET  /tattoo/iap/otherPayJudgment  -> MBeanPayChannelResp: Google Play only (no PayPal here)
 *   POST /tattoo/iap/order             {productId, type} -> the new order's number (a string)
 *   POST /tattoo/iap/googlePay         {purchaseToken, orderNo} -> null; the order is paid and the
 *                                      product's M beans are added to the user's balance
 * googlePay checks the purchase token with Google Play, as the real server asks the Play Developer
 * API: here Play's record is what playPurchase put in, which only a test does (there is no store
 * on this host, so nothing is ever charged otherwise). Failures: 404 unknown product or order,
 * 1004 a purchase Google Play has not charged (or for another product), 1005 an order or purchase
 * already used.
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Iap {
  private final Accounts accounts;
  private final JsonArray products = Seed.json("iap.json").getAsJsonArray();
  private final Map<String, JsonObject> orders = new LinkedHashMap<>(); // order number -> order
  private final Map<String, String> charged = new HashMap<>(); // purchase token -> product number
  private int nextOrder = 1;

  Iap(Accounts accounts) {
    this.accounts = accounts;
  }

  void routes(Routes r) {
    r.get("/tattoo/iap/product", c -> products.deepCopy());
    r.get("/tattoo/iap/otherPayJudgment", c -> {
      JsonObject channels = new JsonObject();
      channels.addProperty("paypal", "N");
      channels.addProperty("google", "Y");
      return channels;
    });
    r.post("/tattoo/iap/order", this::order);
    r.post("/tattoo/iap/googlePay", this::googlePay);
  }

  private synchronized Object order(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject product = productBy("id", Call.string(c.json(), "productId"));
    JsonObject order = new JsonObject();
    order.addProperty("orderNo", String.format("T%08d", nextOrder++));
    order.addProperty("userId", userId);
    order.addProperty("productNo", product.get("productNo").getAsString());
    order.addProperty("state", "created");
    order.addProperty("createTime", Accounts.now());
    orders.put(order.get("orderNo").getAsString(), order);
    return order.get("orderNo").getAsString();
  }

  private synchronized Object googlePay(Call c) {
    String userId = accounts.requireUser(c);
    JsonObject body = c.json();
    String token = Call.string(body, "purchaseToken");
    JsonObject order = orders.get(Call.string(body, "orderNo"));
    if (order == null || !order.get("userId").getAsString().equals(userId)) {
      throw new Call.Fail(404, "no order " + Call.string(body, "orderNo"));
    }
    if (!order.get("state").getAsString().equals("created")) throw new Call.Fail(1005, "the order is already paid");
    String productNo = order.get("productNo").getAsString();
    if (token == null || !productNo.equals(charged.get(token))) {
      throw new Call.Fail(1004, "Google Play has not charged this purchase");
    }
    for (JsonObject o : orders.values()) {
      if (token.equals(Call.string(o, "purchaseToken"))) throw new Call.Fail(1005, "the purchase is already used");
    }
    order.addProperty("state", "paid");
    order.addProperty("purchaseToken", token);
    accounts.addMBeans(userId, productBy("productNo", productNo).get("mBeanCount").getAsInt());
    return null;
  }

  private JsonObject productBy(String field, String value) {
    for (JsonElement p : products) {
      if (p.getAsJsonObject().get(field).getAsString().equals(value)) return p.getAsJsonObject();
    }
    throw new Call.Fail(404, "no product " + value);
  }

  // ---- for tests

  /**
   * Google Play's record that it charged purchaseToken for productNo. Only a test calls this: on
   * this host no store charges anything.
   */
  public synchronized void playPurchase(String purchaseToken, String productNo) {
    charged.put(purchaseToken, productNo);
  }

  /** The orders so far, oldest first: {orderNo, userId, productNo, state: created|paid, purchaseToken}. */
  public synchronized List<JsonObject> orders() {
    List<JsonObject> all = new ArrayList<>();
    orders.values().forEach(o -> all.add(o.deepCopy()));
    return all;
  }

  /** The product sold as productNo (InAppProductBean). */
  public synchronized JsonObject product(String productNo) {
    return productBy("productNo", productNo).deepCopy();
  }
}
