/*
 * M beans in the stand-in for the app's server: the products, orders paid through Google Play or
 * PayPal, and each user's M-bean history. A paid order credits its beans once (UserInfo mBean, a
 * history row, a system message of type 7). Serves:
 *   GET  /tattoo/iap/product             -> [InAppProductBean]
 *   GET  /tattoo/iap/otherPayJudgment    -> MBeanPayChannelResp {paypal, google: "Y"/"N"}
 *   POST /tattoo/iap/order               {productId, type "1" Google Play / "2" PayPal}
 *        -> Google Play: the order number; PayPal: PayPalOrderResp {orderNo, payId, payHref (the checkout page)}
 *   GET  /paypal/checkout ?payId         the PayPal page: "Pay now" goes to /paypal/approve, "Cancel" to /tattoo/iap/cancel
 *   GET  /paypal/approve ?payId          the buyer's return: 302 to /tattoo/iap/success?paymentId=; PayPal's
 *        side is played by the tests alone (payPalPaid), so the payment stays unpaid otherwise
 *   GET  /tattoo/iap/success, /tattoo/iap/cancel   the pages PayPal returns to
 *   GET  /tattoo/iap/stateJudgment ?paymentId&orderNo -> PayPalCheckOrderResp {orderStatus "1" unpaid / "2" paid,
 *        paypalStatus created / approved / completed}; an approved payment is captured here
 *   POST /tattoo/iap/googlePay           {purchaseToken, orderNo} -> null once Google Play knows the purchase
 *        as paid and no other order used it (code 400 otherwise); Google Play's side is played by the
 *        tests alone (googlePlayPaid): no store charges anything on this host
 *   GET  /tattoo/user/mBeanList          ?type ("1" got / "2" used)&page&count -> MBeanListBean {total, currentPage, list}
 */
package com.dorrilix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Payments {
  private final Accounts accounts;
  private final Messages messages;
  private final JsonObject seed;
  private final Map<String, JsonObject> orders = new LinkedHashMap<>(); // orderNo -> order
  private final List<JsonObject> history = new ArrayList<>();
  private final Set<String> googlePlayPaid = new HashSet<>();

  Payments(Accounts accounts, Messages messages, JsonObject seed) {
    this.accounts = accounts;
    this.messages = messages;
    this.seed = seed;
  }

  void routes(Routes r) {
    r.get("/tattoo/iap/product", c -> seed.getAsJsonArray("products").deepCopy());
    r.get("/tattoo/iap/otherPayJudgment", c -> seed.getAsJsonObject("payChannels").deepCopy());
    r.post("/tattoo/iap/order", this::order);
    r.get("/paypal/checkout", c -> html("PayPal",
        "<h1>PayPal</h1><p>" + payment(c.query("payId")).get("price").getAsString() + " USD</p>"
            + "<a id=\"pay\" href=\"/paypal/approve?payId=" + c.query("payId") + "\">Pay now</a> "
            + "<a id=\"cancel\" href=\"/tattoo/iap/cancel?payId=" + c.query("payId") + "\">Cancel</a>"));
    r.get("/paypal/approve", this::approve);
    r.get("/tattoo/iap/success", c -> html("Paid", "<p>Payment received.</p>"));
    r.get("/tattoo/iap/cancel", c -> html("Cancelled", "<p>Payment cancelled.</p>"));
    r.get("/tattoo/iap/stateJudgment", this::state);
    r.post("/tattoo/iap/googlePay", this::googlePay);
    r.get("/tattoo/user/mBeanList", this::list);
  }

  private static Call.Raw html(String title, String body) {
    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    return new Call.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
  }

  private JsonObject product(String id) {
    for (JsonElement e : seed.getAsJsonArray("products")) {
      if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
    }
    throw new Call.Fail(404, "no product " + id);
  }

  private synchronized Object order(Call c) {
    String me = accounts.requireUser(c);
    JsonObject q = c.json();
    JsonObject product = product(Call.string(q, "productId"));
    String type = Call.string(q, "type") == null ? "1" : Call.string(q, "type");
    if (!type.equals("1") && !type.equals("2")) throw new Call.Fail(400, "type must be \"1\" (Google Play) or \"2\" (PayPal)");
    String orderNo = "ORD" + (1000 + orders.size() + 1);
    JsonObject o = new JsonObject();
    o.addProperty("orderNo", orderNo);
    o.addProperty("userId", me);
    o.addProperty("productId", product.get("id").getAsString());
    o.addProperty("productNo", product.get("productNo").getAsString());
    o.addProperty("beans", Integer.parseInt(product.get("mBeanCount").getAsString()));
    o.addProperty("price", product.get("price").getAsString());
    o.addProperty("channel", type.equals("1") ? "google" : "paypal");
    o.addProperty("orderStatus", "1");
    orders.put(orderNo, o);
    if (type.equals("1")) return orderNo;
    String payId = "PAYID-" + orderNo;
    o.addProperty("payId", payId);
    o.addProperty("paypalStatus", "created");
    JsonObject resp = new JsonObject();
    resp.addProperty("orderNo", orderNo);
    resp.addProperty("payId", payId);
    resp.addProperty("payHref", StandInServer.url() + "/paypal/checkout?payId=" + payId);
    return resp;
  }

  private synchronized JsonObject payment(String payId) {
    for (JsonObject o : orders.values()) {
      if (o.has("payId") && o.get("payId").getAsString().equals(payId)) return o;
    }
    throw new Call.Fail(404, "no PayPal payment " + payId);
  }

  private synchronized Object approve(Call c) {
    JsonObject o = payment(c.query("payId"));
    return new Call.Raw(302, "text/plain", new byte[0])
        .header("Location", StandInServer.url() + "/tattoo/iap/success?paymentId=" + o.get("payId").getAsString());
  }

  private synchronized Object state(Call c) {
    JsonObject o = orders.get(c.query("orderNo"));
    if (o == null || !o.has("payId") || !o.get("payId").getAsString().equals(c.query("paymentId"))) {
      throw new Call.Fail(404, "no PayPal order " + c.query("orderNo"));
    }
    if (o.get("paypalStatus").getAsString().equals("approved")) {
      o.addProperty("paypalStatus", "completed");
      pay(o);
    }
    JsonObject resp = new JsonObject();
    resp.addProperty("orderStatus", o.get("orderStatus").getAsString());
    resp.addProperty("paypalStatus", o.get("paypalStatus").getAsString());
    return resp;
  }

  private synchronized Object googlePay(Call c) {
    String me = accounts.requireUser(c);
    JsonObject q = c.json();
    JsonObject o = orders.get(Call.string(q, "orderNo"));
    if (o == null || !o.get("userId").getAsString().equals(me)) throw new Call.Fail(404, "no order " + Call.string(q, "orderNo"));
    String token = Call.string(q, "purchaseToken");
    if (token == null || !googlePlayPaid.contains(o.get("productNo").getAsString() + ":" + token)) {
      throw new Call.Fail(400, "Google Play knows no paid purchase " + token);
    }
    for (JsonObject other : orders.values()) {
      if (other != o && token.equals(Call.string(other, "purchaseToken"))) throw new Call.Fail(400, "the purchase is already used");
    }
    o.addProperty("purchaseToken", token);
    pay(o);
    return null;
  }

  /** Credits a paid order's beans, once. */
  private void pay(JsonObject o) {
    if (o.get("orderStatus").getAsString().equals("2")) return;
    o.addProperty("orderStatus", "2");
    String user = o.get("userId").getAsString();
    int beans = o.get("beans").getAsInt();
    record(user, beans, 3, 0, Accounts.now(), true);
    messages.add(user, null, 7, "", Accounts.now(), 0, beans);
  }

  /** A history row (consumeWay 0 = got, gainWay says how; else used); apply moves the user's balance. */
  private void record(String userId, int amount, int gainWay, int consumeWay, String time, boolean apply) {
    int balance;
    synchronized (accounts) {
      JsonObject u = accounts.live(userId);
      balance = Integer.parseInt(u.get("mBean").getAsString());
      if (apply) {
        balance += consumeWay == 0 ? amount : -amount;
        u.addProperty("mBean", String.valueOf(balance));
      }
    }
    JsonObject h = new JsonObject();
    h.addProperty("id", history.size() + 1);
    h.addProperty("userId", Integer.parseInt(userId));
    h.addProperty("userName", accounts.user(userId).get("username").getAsString());
    h.addProperty("amount", amount);
    h.addProperty("gainWay", gainWay);
    h.addProperty("consumeWay", consumeWay);
    h.addProperty("mBeanBalance", String.valueOf(balance));
    h.addProperty("createTime", time);
    h.addProperty("sectionType", 0);
    history.add(h);
  }

  private synchronized Object list(Call c) {
    String me = accounts.requireUser(c);
    boolean got = "1".equals(c.query("type"));
    int page = Math.max(0, Integer.parseInt(c.query("page")));
    int count = c.query("count") == null ? 20 : Math.max(1, Integer.parseInt(c.query("count")));
    List<JsonObject> mine = new ArrayList<>();
    for (JsonObject h : history) {
      if (h.get("userId").getAsString().equals(me) && (h.get("consumeWay").getAsInt() == 0) == got) mine.add(0, h.deepCopy());
    }
    JsonObject o = new JsonObject();
    o.addProperty("total", mine.size());
    o.addProperty("currentPage", page);
    JsonArray list = new JsonArray();
    Call.Page.slice(mine, page, count).forEach(list::add);
    o.add("list", list);
    return o;
  }

  // ---- for tests

  /** Test-only: credits amount beans to userId (gainWay 1 register, 2 post, 3 recharge), with its history row. */
  public synchronized void grant(String userId, int amount, int gainWay) {
    record(userId, amount, gainWay, 0, Accounts.now(), true);
  }

  /** Google Play's side: the purchase of productNo under purchaseToken is paid. */
  public synchronized void googlePlayPaid(String productNo, String purchaseToken) {
    googlePlayPaid.add(productNo + ":" + purchaseToken);
  }

  /** PayPal's side: the buyer paid the payment payId (approved, captured at the next state check). */
  public synchronized void payPalPaid(String payId) {
    JsonObject o = payment(payId);
    if (o.get("paypalStatus").getAsString().equals("created")) o.addProperty("paypalStatus", "approved");
  }

  /** Every order, oldest first: orderNo, userId, productNo, beans, channel, orderStatus ("2" paid), paypalStatus. */
  public synchronized List<JsonObject> orders() {
    List<JsonObject> copy = new ArrayList<>();
    orders.values().forEach(o -> copy.add(o.deepCopy()));
    return copy;
  }
}
