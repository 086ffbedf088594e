package shopapi;

import static shopapi.ShopServer.blank;
import static shopapi.ShopServer.d;
import static shopapi.ShopServer.money;
import static shopapi.ShopServer.n;
import static shopapi.ShopServer.now;
import static shopapi.ShopServer.obj;
import static shopapi.ShopServer.page;
import static shopapi.ShopServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The API stand-in's account side: addresses and regions, trial orders (paid in 小柿子), buy orders and their pay
 * parameters, after-sales cases and the user's own test reports.
 */
final class ShopOrders {
    private final ShopServer s;
    private final ShopCatalog cat;

    ShopOrders(ShopServer s) {
        this.s = s;
        this.cat = s.cat;
        addresses();
        trials();
        reports();
        buying();
        service();
    }

    // ---------------------------------------------------------------- shared with ShopServer

    /** The user's orders of one list, newest first; unpaid or unconfirmed orders past their time are cancelled. */
    static List<JsonObject> mine(ShopServer s, String list, String uid) {
        boolean buy = "buyOrders".equals(list);
        List<JsonObject> l = s.where(list, o -> uid.equals(s(o, "userId")));
        for (JsonObject o : l) {
            if (n(o, "status") == (buy ? 1 : 2) && ShopServer.ms(s(o, "invalidTime")) < System.currentTimeMillis()) {
                o.addProperty("status", buy ? 10 : 4);
                o.addProperty("remark", buy ? "超时未支付" : "超时未确认");
                o.addProperty("cancelTime", now());
                if (buy) {
                    JsonObject k = s.cat.sku(s(o, "skuId"));
                    k.addProperty("stock", n(k, "stock") + n(o, "quantity"));
                }
            }
        }
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "id").length()).thenComparing(o -> s(o, "id")).reversed());
        return l;
    }

    /** Tab counts as the app shows them: "name:status,..." with status 0 counting all. */
    static JsonArray counts(List<JsonObject> orders, String tabs) {
        JsonArray a = new JsonArray();
        for (String tab : tabs.split(",")) {
            String[] nv = tab.split(":");
            long c = orders.stream().filter(o -> "0".equals(nv[1]) || nv[1].equals(s(o, "status"))).count();
            a.add(obj("name", nv[0], "status", nv[1], "value", String.valueOf(c)));
        }
        return a;
    }

    /** The SKUs a trial order is tested on: the parts of a set, or the SKU itself. */
    static List<String> testSkus(ShopServer s, JsonObject o) {
        JsonObject g = s.cat.goodsOf(s(o, "skuId"));
        return g.has("parts") ? ShopCatalog.strings(g.getAsJsonArray("parts")) : Arrays.asList(s(o, "skuId"));
    }

    /** A received trial's test state from its reports: 12 to test, 14 in review, 16 rejected, 20 done. */
    static int tryStatus(ShopServer s, JsonObject o) {
        if (n(o, "status") != 12) return 0;
        int done = 0, sent = 0;
        for (String k : testSkus(s, o)) {
            JsonObject rep = s.cat.ownReport(s(o, "userId"), s(o, "id"), k);
            int st = rep == null ? 0 : n(rep, "state");
            if (st == 3) return 16;
            if (st == 2) done++;
            if (st >= 1) sent++;
        }
        int all = testSkus(s, o).size();
        return done == all ? 20 : sent == all ? 14 : 12;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject mineById(String list, JsonObject u, String id) {
        for (JsonObject o : mine(s, list, s(u, "id"))) if (s(o, "id").equals(id)) return o;
        throw new ShopServer.Fail("订单不存在");
    }

    private JsonObject region(String id, JsonArray in) {
        for (JsonElement e : in) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsString().equals(id)) return r;
            if (r.has("children")) {
                JsonObject c = region(id, r.getAsJsonArray("children"));
                if (c != null) return c;
            }
        }
        return null;
    }

    private JsonObject region(String id) {
        return id == null ? null : region(id, s.db.getAsJsonArray("regions"));
    }

    /** The fee for sending an order to a province, or null if the shop does not deliver there. */
    private String fee(JsonObject province, double total) {
        if (province == null || province.has("delivery") && !province.get("delivery").getAsBoolean()) return null;
        return total >= d(s(s.db, "freeShippingFrom")) ? "0.00" : s(province, "fee");
    }

    private JsonObject myAddress(JsonObject u, String id) {
        for (JsonObject a : s.all("addresses")) if (s(a, "id").equals(id) && s(u, "id").equals(s(a, "userId"))) return a;
        throw new ShopServer.Fail("收货地址不存在");
    }

    /** Copies the address onto the order, refusing a region the shop does not deliver to. */
    private void shipTo(JsonObject o, JsonObject a, double total) {
        String fee = fee(region(s(a, "provinceId")), total);
        if (fee == null) throw new ShopServer.Fail(-1, "该地区暂不支持配送", null);
        o.addProperty("accountAddressId", s(a, "id"));
        o.addProperty("receiver", s(a, "userName"));
        o.addProperty("receiverPhone", s(a, "phone"));
        o.addProperty("receiverProvinceId", s(a, "provinceId"));
        o.addProperty("receiverCityId", s(a, "cityId"));
        o.addProperty("receiverAreaId", s(a, "areaId"));
        o.addProperty("receiverProCityArea", s(a, "provinceName") + "-" + s(a, "cityName") + "-" + s(a, "areaName"));
        o.addProperty("receiverAddress", s(a, "address"));
        o.addProperty("postage", fee);
    }

    /** Tracking of a shipped order (its "traces" if a test set them, else one line at its ship time). */
    private JsonObject logistics(JsonObject o, boolean shipped) {
        if (!shipped) return null;
        JsonObject shipper = s.db.getAsJsonObject("shipper");
        JsonArray traces = o.has("traces") ? o.getAsJsonArray("traces")
                : (JsonArray) ShopServer.el(Arrays.asList(obj("time", o.has("shipTime") ? s(o, "shipTime") : now(), "content", "商家已发货，快件已揽收")));
        return obj("iconImage", s(shipper, "icon"), "shipperName", s(shipper, "name"),
                "logisticCode", o.has("expressNum") ? s(o, "expressNum") : "SF" + s(o, "code").replaceAll("\\D", ""), "traceList", traces);
    }

    private static final List<String> ADDRESS = Arrays.asList("receiver", "receiverPhone", "receiverProvinceId", "receiverCityId",
            "receiverAreaId", "receiverProCityArea", "receiverAddress", "accountAddressId");

    private static void copyAddress(JsonObject from, JsonObject to) {
        for (String k : ADDRESS) if (from.has(k)) to.add(k, from.get(k));
    }

    // ---------------------------------------------------------------- addresses and regions

    private JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("userId");
        return v;
    }

    private void saveAddress(JsonObject a, JsonObject body, String uid) {
        JsonObject p = region(s(body, "provinceId")), c = region(s(body, "cityId")), ar = region(s(body, "areaId"));
        if (blank(s(body, "userName"))) throw new ShopServer.Fail("请填写收货人");
        if (s(body, "phone") == null || !s(body, "phone").matches("1\\d{10}")) throw new ShopServer.Fail("请填写正确的手机号");
        if (p == null || c == null || ar == null) throw new ShopServer.Fail("请选择所在地区");
        if (blank(s(body, "address"))) throw new ShopServer.Fail("请填写详细地址");
        a.addProperty("userId", uid);
        for (String k : new String[]{"userName", "phone", "address", "provinceId", "cityId", "areaId"}) a.addProperty(k, s(body, k).trim());
        a.addProperty("provinceName", s(p, "name"));
        a.addProperty("cityName", s(c, "name"));
        a.addProperty("areaName", s(ar, "name"));
        a.addProperty("tag", s(body, "tag"));
        List<JsonObject> mine = s.where("addresses", o -> uid.equals(s(o, "userId")) && o != a);
        boolean first = mine.stream().noneMatch(o -> "1".equals(s(o, "isDefault")));
        if ("1".equals(s(body, "isDefault")) || first) {
            for (JsonObject o : mine) o.addProperty("isDefault", "0");
            a.addProperty("isDefault", "1");
        } else if (!a.has("isDefault")) {
            a.addProperty("isDefault", "0");
        }
    }

    private void addresses() {
        s.on("accountAddress/list", r -> {
            String uid = r.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.where("addresses", o -> uid.equals(s(o, "userId")))) {
                if ("1".equals(s(a, "isDefault"))) rows.add(0, addressView(a));
                else rows.add(addressView(a));
            }
            return rows.isEmpty() ? null : page(rows, r); // the app reads no result as an empty address book
        });
        s.on("accountAddress/defaultAddress", r -> {
            String uid = r.uid();
            for (JsonObject a : s.where("addresses", o -> uid.equals(s(o, "userId")))) if ("1".equals(s(a, "isDefault"))) return addressView(a);
            return null;
        });
        s.on("accountAddress/add", r -> {
            String uid = r.uid();
            JsonObject a = obj("id", s.nextId());
            saveAddress(a, r.body == null ? new JsonObject() : r.body, uid);
            s.db.getAsJsonArray("addresses").add(a);
            return s(a, "id");
        });
        s.on("accountAddress/update", r -> {
            JsonObject u = r.user(), body = r.body == null ? new JsonObject() : r.body;
            saveAddress(myAddress(u, s(body, "id")), body, s(u, "id"));
            return null;
        });
        s.on("accountAddress/delete", r -> {
            JsonObject u = r.user(), a = myAddress(u, r.need("id"));
            JsonArray list = s.db.getAsJsonArray("addresses");
            list.remove(a);
            if ("1".equals(s(a, "isDefault"))) {
                for (JsonObject o : s.all("addresses")) {
                    if (s(u, "id").equals(s(o, "userId"))) {
                        o.addProperty("isDefault", "1");
                        break;
                    }
                }
            }
            return null;
        });
        s.on("region/listShippingRegion", r -> {
            String parent = r.p("parentRegionId");
            JsonObject p = blank(parent) || "0".equals(parent) ? null : region(parent);
            if (p == null && !(blank(parent) || "0".equals(parent))) throw new ShopServer.Fail("地区不存在");
            JsonArray out = new JsonArray();
            JsonArray children = p == null ? s.db.getAsJsonArray("regions") : p.has("children") ? p.getAsJsonArray("children") : new JsonArray();
            for (JsonElement e : children) out.add(obj("id", s(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
            return out;
        });
        s.on("expressFee/getShippingFee", r -> {
            JsonObject u = r.user();
            String type = r.need("orderType");
            JsonObject o = mineById("1".equals(type) ? "buyOrders" : "tryOrders", u, r.need("orderId"));
            JsonObject p = region(r.need("provinceId"));
            if (p == null || region(r.need("cityId")) == null || region(r.need("areaId")) == null) throw new ShopServer.Fail("地址信息有误");
            String fee = fee(p, "1".equals(type) ? d(s(o, "totalPrice")) : Double.MAX_VALUE);
            if (fee == null) throw new ShopServer.Fail(-1, "该地区暂不支持配送", obj("feeMode", "1", "isSupporedDelivery", "0", "shippingFee", "0.00"));
            return obj("feeMode", "1", "isSupporedDelivery", "1", "shippingFee", fee);
        });
    }

    // ---------------------------------------------------------------- trial orders

    private JsonObject tryView(JsonObject o) {
        JsonObject k = cat.sku(s(o, "skuId")), g = cat.goodsOf(s(o, "skuId")), b = cat.brand(g), u = s.find("users", s(o, "userId"));
        int status = n(o, "status");
        int brandGoods = s.where("goods", x -> s(b, "id").equals(s(x, "brandId"))).size();
        JsonObject info = obj("id", s(k, "id"), "goodsId", s(g, "id"), "goodsType", s(g, "type"), "goodsName", s(g, "name"),
                "couponPrice", s(k, "couponPrice"), "price", s(k, "price"), "createTime", s(o, "creationTime"), "fbrandName", s(b, "cnName"),
                "goods", obj("brand", obj("brandIcon", s(b, "brandIcon"), "goodsNum", brandGoods), "firstImage", ShopCatalog.firstImage(g)),
                "invalidTime", s(o, "invalidTime"), "parametersValue", cat.spec(k), "spelImage", s(k, "spelImage"), "tryStockHelp", 0);
        JsonObject v = obj("id", s(o, "id"), "code", s(o, "code"), "creationTime", s(o, "creationTime"), "addTime", s(o, "creationTime"),
                "exchangeScore", s(o, "exchangeScore"), "goodsId", s(g, "id"), "goodsName", s(g, "name"), "goodsType", s(g, "type"),
                "goodsSkuId", s(k, "id"), "spelImage", s(k, "spelImage"), "invalidTime", s(o, "invalidTime"), "status", status,
                "tryStatus", tryStatus(s, o), "postage", s(o, "postage"), "discount", "0.00", "payType", "0", "type", 1,
                "cancelTime", s(o, "cancelTime"), "cancelReasonText", s(o, "remark"), "successTime", s(o, "successTime"),
                "payTime", s(o, "submitTime"), "userName", s(u, "userName"), "headImage", s(u, "headImage"), "merchantName", s(b, "cnName"),
                "hasGoodsSuit", g.has("parts") ? 1 : 0, "helpList", new JsonArray(), "goods", obj("id", s(g, "id"), "brand", ShopCatalog.brandBean(b)),
                "goodsParametersInfo", info);
        copyAddress(o, v);
        if (o.has("accountAddressId")) {
            JsonObject mall = obj("addTime", s(o, "creationTime"), "payType", 0, "logisticInfo", logistics(o, status == 10 || status == 12));
            copyAddress(o, mall);
            v.add("mallOrders", mall);
        }
        return v;
    }

    private void trials() {
        s.on("goodsScoreUsage/add", r -> {
            JsonObject u = r.user(), k = cat.sku(r.need("goodsSkuId"));
            if (k == null || !ShopServer.is(k, "try")) throw new ShopServer.Fail("该商品不支持试用");
            if (n(k, "tryStock") <= 0) throw new ShopServer.Fail("试用名额已抢光");
            String id = s.nextId();
            long t = System.currentTimeMillis();
            s.db.getAsJsonArray("tryOrders").add(obj("id", id, "code", ShopServer.code("T", id), "userId", s(u, "id"), "skuId", s(k, "id"),
                    "exchangeScore", s(k, "exchangeScore"), "status", 2, "postage", "0.00", "creationTime", ShopServer.time(t),
                    "invalidTime", ShopServer.time(t + 24 * 3600_000L)));
            return id;
        });
        s.on("goodsScoreUsage/getById", r -> tryView(mineById("tryOrders", r.user(), r.need("id"))));
        s.on("goodsScoreUsage/list", r -> {
            String st = r.p("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(s, "tryOrders", r.uid())) if (blank(st) || "0".equals(st) || st.equals(s(o, "status"))) rows.add(tryView(o));
            return page(rows, r);
        });
        s.on("goodsScoreUsage/listCount", r -> counts(mine(s, "tryOrders", r.uid()), "待发货:8,待签收:10,待测评:12,全部:0"));
        s.on("goodsScoreUsage/saveReceiverAddress", r -> {
            JsonObject u = r.user(), o = mineById("tryOrders", u, r.need("id"));
            if (n(o, "status") != 2) throw new ShopServer.Fail("订单状态不允许修改地址");
            shipTo(o, myAddress(u, r.need("accountAddressId")), Double.MAX_VALUE);
            return null;
        });
        s.on("goodsScoreUsage/submit", r -> {
            JsonObject u = r.user(), o = mineById("tryOrders", u, r.need("id")), k = cat.sku(s(o, "skuId"));
            int cost = n(o, "exchangeScore");
            if (n(o, "status") != 2) throw new ShopServer.Fail("订单状态不允许提交");
            if (!o.has("accountAddressId")) throw new ShopServer.Fail("请选择收货地址");
            if (n(u, "score") < cost) throw new ShopServer.Fail("小柿子不足，还差" + (cost - n(u, "score")) + "个");
            if (n(k, "tryStock") <= 0) throw new ShopServer.Fail("试用名额已抢光");
            k.addProperty("tryStock", n(k, "tryStock") - 1);
            s.addScore(u, -cost, "4", "兑换试用");
            o.addProperty("status", 8);
            o.addProperty("submitTime", now());
            return null;
        });
        s.on("goodsUsage/updateOrderStatus", r -> {
            JsonObject o = mineById("tryOrders", r.user(), r.need("id"));
            String to = r.need("status");
            if ("4".equals(to) && n(o, "status") == 2) {
                o.addProperty("cancelTime", now());
            } else if ("12".equals(to) && n(o, "status") == 10) {
                o.addProperty("successTime", now());
            } else {
                throw new ShopServer.Fail("订单状态不允许此操作");
            }
            o.addProperty("status", Integer.parseInt(to));
            return null;
        });
    }

    // ---------------------------------------------------------------- the user's test reports

    private JsonObject testable(JsonObject u, String orderId, String skuId) {
        JsonObject o = mineById("tryOrders", u, orderId);
        if (n(o, "status") != 12) throw new ShopServer.Fail("确认收货后才能提交测评");
        if (!testSkus(s, o).contains(skuId)) throw new ShopServer.Fail("该订单没有这件商品");
        return o;
    }

    private void reports() {
        s.on("evaluation/getEvaluationTemplateByOrderId", r -> {
            JsonObject u = r.user();
            String skuId = r.need("goodsSkuId"), orderId = r.need("orderId");
            testable(u, orderId, skuId);
            JsonObject rep = cat.ownReport(s(u, "id"), orderId, skuId), t = s.db.getAsJsonObject("template");
            if (rep != null && (n(rep, "state") == 1 || n(rep, "state") == 2)) throw new ShopServer.Fail("测评已提交");
            JsonObject k = cat.sku(skuId), g = cat.goodsOf(skuId), b = cat.brand(g);
            JsonArray lines = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("dims")) lines.add(ShopCatalog.dimItem(e.getAsJsonObject()));
            return obj("status", rep == null ? "0" : "1", "templateList", lines, "detailList", rep == null ? null : cat.details(rep),
                    "tagMainTitle", s(t, "tagMainTitle"), "advantageTagTitle", s(t, "advantageTagTitle"),
                    "disadvantageTagTitle", s(t, "disadvantageTagTitle"), "advantageTags", s.gson.toJson(t.get("advantageTags")),
                    "disadvantageTags", s.gson.toJson(t.get("disadvantageTags")), "smallTitle", s(t, "smallTitle"),
                    "templateVersion", s(t, "templateVersion"), "isGoodsSkuTemplate", s(t, "isGoodsSkuTemplate"),
                    "seletedAdvantageTags", rep == null ? "" : s.gson.toJson(rep.get("advantages")),
                    "seletedDisadvantageTags", rep == null ? "" : s.gson.toJson(rep.get("disadvantages")),
                    "images", rep == null ? "" : s.gson.toJson(rep.get("images")), "specialComment", rep == null ? "" : s(rep, "comment"),
                    "gender", s(u, "gender"), "age", s(u, "viewAge"), "brandIcon", s(b, "brandIcon"), "cnName", s(b, "cnName"),
                    "goodsSkuId", skuId, "goodsUsageId", orderId, "flag", rep == null ? "" : "0",
                    "goodsParametersInfo", obj("goodsName", s(g, "name"), "parametersValue", cat.spec(k), "spelImage", s(k, "spelImage"), "price", s(k, "couponPrice")));
        });
        s.on("evaluation/getGoodsListByOrderId", r -> {
            JsonObject u = r.user(), o = mineById("tryOrders", u, r.need("orderId"));
            JsonArray out = new JsonArray();
            for (String skuId : testSkus(s, o)) {
                JsonObject k = cat.sku(skuId), g = cat.goodsOf(skuId), rep = cat.ownReport(s(u, "id"), s(o, "id"), skuId);
                int st = rep == null ? 0 : n(rep, "state");
                out.add(obj("goodsSkuId", skuId, "goodsName", s(g, "name"), "comments", s(g, "comments"), "description", s(g, "comments"),
                        "images", s(k, "spelImage"), "parametersValue", cat.spec(k), "evaluationStatus", st == 0 ? "-1" : String.valueOf(st - 1)));
            }
            return out;
        });
        s.on("evaluation/addEvaluationRecord", r -> {
            JsonObject u = r.user(), b = r.body == null ? new JsonObject() : r.body;
            String skuId = r.need("goodsSkuId"), orderId = r.need("goodsUsageId");
            testable(u, orderId, skuId);
            JsonObject rep = cat.ownReport(s(u, "id"), orderId, skuId);
            if (rep != null && (n(rep, "state") == 1 || n(rep, "state") == 2)) throw new ShopServer.Fail("测评已提交");
            boolean submit = "1".equals(s(b, "flag"));
            JsonArray lines = b.has("detailList") ? b.getAsJsonArray("detailList") : new JsonArray();
            JsonArray images = b.has("images") ? b.getAsJsonArray("images") : new JsonArray();
            String comment = blank(s(b, "specialComment")) ? "" : s(b, "specialComment").trim();
            if (submit) {
                if (lines.size() < s.db.getAsJsonObject("template").getAsJsonArray("dims").size()) throw new ShopServer.Fail("请回答所有问题后，再提交");
                for (JsonElement e : lines) if (blank(s(e.getAsJsonObject(), "selectedDimensionValue"))) throw new ShopServer.Fail("请回答所有问题后，再提交");
                if (comment.length() < 50) throw new ShopServer.Fail("试用体验至少输入50字");
                if (images.size() < 3) throw new ShopServer.Fail("请上传至少3张图片");
            }
            for (JsonElement e : lines) {
                e.getAsJsonObject().remove("dimensionValueList");
                if (!e.getAsJsonObject().has("selectedDimensionValue")) e.getAsJsonObject().addProperty("selectedDimensionValue", ""); // unanswered in a draft
            }
            if (rep == null) {
                rep = obj("id", s.nextId(), "userId", s(u, "id"), "orderId", orderId, "skuId", skuId, "praiseNum", 0, "collectionNum", 0, "viewNum", 0);
                s.db.getAsJsonArray("reports").add(rep);
            }
            rep.addProperty("state", submit ? 1 : 0);
            rep.add("detailList", lines);
            rep.add("advantages", tags(s(b, "seletedAdvantageTags")));
            rep.add("disadvantages", tags(s(b, "seletedDisadvantageTags")));
            rep.add("images", images);
            rep.addProperty("comment", comment);
            rep.addProperty("createTime", now());
            String gender = s(b, "gender");
            if (!blank(gender)) u.addProperty("gender", "男".equals(gender) ? "1" : "女".equals(gender) ? "2" : gender);
            if (!blank(s(b, "age"))) u.addProperty("viewAge", s(b, "age"));
            return null;
        });
    }

    private JsonArray tags(String json) {
        return blank(json) ? new JsonArray() : s.gson.fromJson(json, JsonArray.class);
    }

    // ---------------------------------------------------------------- buy orders and pay parameters

    private JsonObject product(JsonObject o, JsonObject svc) {
        JsonObject k = cat.sku(s(o, "skuId")), g = cat.goodsOf(s(o, "skuId"));
        JsonArray pics = new JsonArray();
        pics.add(s(k, "spelImage"));
        pics.add(ShopCatalog.firstImage(g));
        return obj("goodsId", s(g, "id"), "goodsName", s(g, "name"), "price", s(o, "price"), "goodsCount", n(o, "quantity"),
                "totalPrice", s(o, "totalPrice"), "goodsImages", s.gson.toJson(pics), "parametersValue", cat.spec(k),
                "goodsParametersInfoId", s(k, "id"), "serviceStatus", svc == null ? 0 : n(svc, "status"),
                "serviceType", svc == null ? 0 : n(svc, "type"), "serviceRefundId", svc == null ? null : s(svc, "id"));
    }

    private JsonObject latestService(JsonObject o) {
        List<JsonObject> l = s.where("services", v -> s(o, "id").equals(s(v, "orderId")));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private JsonObject buyView(JsonObject o) {
        int status = n(o, "status");
        double pay = d(s(o, "totalPrice")) - d(s(o, "discount")) + d(s(o, "postage"));
        JsonObject v = obj("id", s(o, "id"), "code", s(o, "code"), "status", status, "goodsName", s(cat.goodsOf(s(o, "skuId")), "name"),
                "addTime", s(o, "addTime"), "invalidTime", s(o, "invalidTime"), "payTime", s(o, "payTime"), "payType", "1",
                "postage", s(o, "postage"), "discount", s(o, "discount"), "totalPrice", s(o, "totalPrice"), "payPrice", money(pay),
                "remark", s(o, "remark"), "productList", Arrays.asList(product(o, latestService(o))),
                "logisticInfo", logistics(o, status == 4 || status == 5));
        copyAddress(o, v);
        return v;
    }

    private void buying() {
        s.on("mallOrder/add", r -> {
            JsonObject u = r.user(), k = cat.sku(r.need("goodsSkuId"));
            int qty = r.num("quantity", 0);
            if (k == null || !ShopServer.is(k, "buy")) throw new ShopServer.Fail("该商品暂不支持购买");
            if (qty < 1 || qty > 20) throw new ShopServer.Fail("购买数量需为 1-20 件");
            if (n(k, "stock") < qty) throw new ShopServer.Fail("库存不足");
            k.addProperty("stock", n(k, "stock") - qty);
            String id = s.nextId();
            long t = System.currentTimeMillis();
            s.db.getAsJsonArray("buyOrders").add(obj("id", id, "code", ShopServer.code("M", id), "userId", s(u, "id"), "skuId", s(k, "id"),
                    "quantity", qty, "price", s(k, "couponPrice"), "totalPrice", money(qty * d(s(k, "couponPrice"))), "discount", "0.00",
                    "postage", "0.00", "status", 1, "addTime", ShopServer.time(t), "invalidTime", ShopServer.time(t + 30 * 60_000L)));
            return id;
        });
        s.on("mallOrder/getById", r -> buyView(mineById("buyOrders", r.user(), r.need("id"))));
        s.on("mallOrder/list", r -> {
            String st = r.p("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(s, "buyOrders", r.uid())) if (blank(st) || "0".equals(st) || st.equals(s(o, "status"))) rows.add(buyView(o));
            return page(rows, r);
        });
        s.on("mallOrder/listCount", r -> counts(mine(s, "buyOrders", r.uid()), "待付款:1,待发货:2,待收货:4,全部:0"));
        s.on("mallOrder/saveReceiverAddress", r -> {
            JsonObject u = r.user(), o = mineById("buyOrders", u, r.need("id"));
            if (n(o, "status") != 1) throw new ShopServer.Fail("订单状态不允许修改地址");
            shipTo(o, myAddress(u, r.need("accountAddressId")), d(s(o, "totalPrice")));
            return null;
        });
        s.on("mallOrder/updateOrderStatus", r -> {
            JsonObject o = mineById("buyOrders", r.user(), r.need("id"));
            String to = r.need("status");
            if ("10".equals(to) && n(o, "status") == 1) {
                JsonObject k = cat.sku(s(o, "skuId"));
                k.addProperty("stock", n(k, "stock") + n(o, "quantity"));
                o.addProperty("cancelTime", now());
                o.addProperty("remark", r.p("remark"));
            } else if ("5".equals(to) && n(o, "status") == 4) {
                o.addProperty("successTime", now());
            } else {
                throw new ShopServer.Fail("订单状态不允许此操作");
            }
            o.addProperty("status", Integer.parseInt(to));
            return null;
        });
        s.on("wxpay/payOrder", r -> {
            JsonObject u = r.user();
            if (!"1".equals(r.need("orderType"))) {
                mineById("tryOrders", u, r.need("id"));
                throw new ShopServer.Fail("该订单无需支付");
            }
            JsonObject o = mineById("buyOrders", u, r.need("id")), pay = s.db.getAsJsonObject("pay");
            if (n(o, "status") != 1) throw new ShopServer.Fail("订单已支付或已关闭");
            if (!o.has("accountAddressId")) throw new ShopServer.Fail("请选择收货地址");
            // In this stub the prepay ID is built locally from the order ID, whereas real WeChat
            // Pay app payments use a prepay_id issued by WeChat Pay's unified-order service for
            // the order.
            String prepay = ShopServer.code("wx", s(o, "id"));
            String nonce = String.format("%032x", new BigInteger(128, s.rnd));
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String signed = "appid=" + s(pay, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(pay, "partnerId")
                    + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + s(pay, "apiKey");
            o.addProperty("prepayId", prepay);
            return obj("appId", s(pay, "appId"), "partnerId", s(pay, "partnerId"), "prepayId", prepay, "nonceStr", nonce,
                    "timeStamp", ts, "sign", md5(signed));
        });
    }

    private static String md5(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, h));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- after-sales

    /** A paid order of the user that may get an after-sales case for this SKU. */
    private JsonObject refundable(JsonObject u, String orderId, String skuId) {
        JsonObject o = mineById("buyOrders", u, orderId);
        if (!Arrays.asList(2, 4, 5).contains(n(o, "status"))) throw new ShopServer.Fail("该订单暂不能申请售后");
        if (!s(o, "skuId").equals(skuId)) throw new ShopServer.Fail("商品及订单信息错误");
        JsonObject svc = latestService(o);
        if (svc != null && Arrays.asList(1, 2, 3, 4).contains(n(svc, "status"))) throw new ShopServer.Fail("该商品已有售后申请");
        return o;
    }

    private String maxRefund(JsonObject o) {
        return n(o, "status") == 2 ? money(d(s(o, "totalPrice")) - d(s(o, "discount")) + d(s(o, "postage"))) : s(o, "totalPrice");
    }

    private JsonArray progress(JsonObject v) {
        boolean ret = n(v, "type") == 2;
        List<String> names = ret ? Arrays.asList("买家申请", "商家处理", "买家退货", "商家收货", "退款完成") : Arrays.asList("买家申请", "商家处理", "退款完成");
        int st = n(v, "status"), cur;
        if (st == 5 || st == 6 || st == 9) cur = names.size();
        else if (st == 2) cur = 2;
        else if (st == 3) cur = 3;
        else if (st == 1 || st == 4) cur = ret && st == 4 ? 4 : 1;
        else cur = 1;
        long left = (ShopServer.ms(s(v, "updateTime")) + 48 * 3600_000L - System.currentTimeMillis()) / 1000;
        boolean open = st >= 1 && st <= 4;
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            String state = i < cur ? "1" : i == cur && open ? "0" : "-1";
            a.add(obj("name", names.get(i), "node", String.valueOf(i), "status", state,
                    "countDownSeconds", "0".equals(state) ? String.valueOf(Math.max(0, left)) : "-1"));
        }
        return a;
    }

    private JsonObject serviceView(JsonObject v) {
        JsonObject o = s.find("buyOrders", s(v, "orderId")), p = product(o, v);
        JsonObject item = obj("goodsName", s(p, "goodsName"), "price", s(p, "price"), "goodsCount", s(p, "goodsCount"),
                "totalPrice", s(p, "totalPrice"), "goodsImages", s(p, "goodsImages"), "parametersValue", s(p, "parametersValue"));
        JsonObject track = null;
        if (v.has("expressNum")) {
            JsonObject shipper = s.db.getAsJsonObject("shipper");
            track = obj("iconImage", s(shipper, "icon"), "shipperName", s(shipper, "name"), "logisticCode", s(v, "expressNum"),
                    "traceList", Arrays.asList(obj("time", s(v, "updateTime"), "content", "买家已寄出退货，运单号 " + s(v, "expressNum"))));
        }
        return obj("id", s(v, "id"), "code", s(v, "code"), "amount", s(v, "amount"), "auditRemark", s(v, "auditRemark"),
                "createTime", s(v, "createTime"), "updateTime", s(v, "updateTime"), "goodsParametersInfoId", s(v, "skuId"),
                "orderCode", s(o, "code"), "reason", s(v, "reason"), "remark", s(v, "remark"), "status", n(v, "status"), "type", n(v, "type"),
                "voucherImages", s(v, "voucherImages"), "logisticInfo", track, "merchantAddress", s.db.getAsJsonObject("merchant"),
                "progressNodes", progress(v), "mallOrders", obj("id", s(o, "id"), "productList", Arrays.asList(item)));
    }

    private JsonObject myService(JsonObject u, String id) {
        JsonObject v = s.need("services", id, "售后单");
        if (!s(u, "id").equals(s(v, "userId"))) throw new ShopServer.Fail("售后单不存在");
        return v;
    }

    private void service() {
        s.on("serviceOrder/getApplyServiceGoodsDetail", r -> {
            JsonObject o = refundable(r.user(), r.need("orderId"), r.need("skuId")), p = product(o, null);
            return obj("orderId", s(o, "id"), "goodsId", s(p, "goodsId"), "goodsName", s(p, "goodsName"), "goodsImages", s(p, "goodsImages"),
                    "goodsParametersInfoId", s(p, "goodsParametersInfoId"), "parametersValue", s(p, "parametersValue"),
                    "goodsCount", s(p, "goodsCount"), "price", s(p, "price"), "totalPrice", s(p, "totalPrice"), "maxRefundFee", maxRefund(o));
        });
        s.on("serviceOrder/add", r -> {
            JsonObject u = r.user();
            JsonObject o = refundable(u, r.need("orderId"), r.need("goodsParametersInfoId"));
            String type = r.need("type");
            double amount = d(r.need("amount"));
            if (!"1".equals(type) && !"2".equals(type)) throw new ShopServer.Fail("售后类型错误");
            if (amount <= 0 || amount > d(maxRefund(o)) + 1e-9) throw new ShopServer.Fail("最多可退款金额为" + maxRefund(o));
            String id = s.nextId();
            s.db.getAsJsonArray("services").add(obj("id", id, "code", ShopServer.code("S", id), "userId", s(u, "id"), "orderId", s(o, "id"),
                    "skuId", s(o, "skuId"), "type", Integer.parseInt(type), "amount", money(amount), "reason", r.p("reasonType"),
                    "remark", r.p("remark"), "voucherImages", r.p("voucherImages"), "status", "1".equals(type) ? 4 : 1,
                    "createTime", now(), "updateTime", now()));
            return id;
        });
        s.on("serviceOrder/detail", r -> serviceView(myService(r.user(), r.need("id"))));
        s.on("serviceOrder/cancle", r -> {
            JsonObject v = myService(r.user(), r.need("id"));
            if (n(v, "status") < 1 || n(v, "status") > 4) throw new ShopServer.Fail("当前状态不能撤销申请");
            v.addProperty("status", -1);
            v.addProperty("updateTime", now());
            return null;
        });
        s.on("serviceOrder/saveExpressNum", r -> {
            JsonObject v = myService(r.user(), r.need("id"));
            String num = r.need("expressNum").trim();
            if (n(v, "type") != 2 || (n(v, "status") != 2 && n(v, "status") != 3)) throw new ShopServer.Fail("当前状态不能填写物流单号");
            v.addProperty("expressNum", num);
            v.addProperty("status", 3);
            v.addProperty("updateTime", now());
            return null;
        });
    }
}
