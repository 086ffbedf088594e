package shopapi;

import static shopapi.ShopServer.blank;
import static shopapi.ShopServer.d;
import static shopapi.ShopServer.n;
import static shopapi.ShopServer.obj;
import static shopapi.ShopServer.page;
import static shopapi.ShopServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** The API stand-in's catalogue: goods, brands, categories, ads, the CMS page, test reports, collections and likes. */
final class ShopCatalog {
    private final ShopServer s;

    ShopCatalog(ShopServer s) {
        this.s = s;
        s.cat = this;
        s.on("mall/index", r -> {
            JsonObject viewer = r.guest();
            List<JsonObject> top = s.where("reports", o -> n(o, "state") == 2 && ShopServer.is(o, "top"));
            JsonArray tests = (JsonArray) ShopServer.el(beans(top, viewer)), banners = new JsonArray(), brands = new JsonArray(), menus = new JsonArray();
            for (JsonObject a : ads("3")) banners.add(obj("id", s(a, "id"), "images", s(a, "images"), "busId", s(a, "id"), "adHref", s(a, "adHref")));
            for (JsonObject a : ads("4")) {
                menus.add(obj("id", s(a, "id"), "adName", s(a, "adName"), "adType", s(a, "adType"), "images", s(a, "images"), "adHref", s(a, "adHref")));
            }
            for (JsonObject b : s.where("brands", b -> ShopServer.is(b, "hot"))) {
                brands.add(obj("id", s(b, "id"), "images", s(b, "brandIcon"), "busId", s(b, "id"),
                        "adHref", "/pages/secondPage/index?bid=" + s(b, "id") + "&bname=" + s(b, "cnName")));
            }
            return obj("evaluationTopModel", tests, "adList", banners, "brandList", brands, "menuList", menus);
        });
        s.on("goods/list", r -> page(goodsItems(g -> !"1".equals(r.p("attributes")) || ShopServer.is(g, "recommend")), r));
        s.on("goods/getListByName", r -> {
            String name = r.need("name").trim();
            return page(goodsItems(g -> s(g, "name").contains(name) || s(brand(g), "cnName").contains(name)), r);
        });
        s.on("category/list", r -> {
            String c = s(s.need("categories", r.need("categoryId"), "分类"), "id");
            return page(goodsItems(g -> c.equals(s(g, "categoryId"))), r);
        });
        s.on("brand/list", r -> {
            String b = s(s.need("brands", r.need("brandId"), "品牌"), "id"), c = r.p("categoryId");
            return page(goodsItems(g -> b.equals(s(g, "brandId")) && (blank(c) || c.equals(s(g, "categoryId")))), r);
        });
        s.on("goods/tryNowList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : sortedGoods()) {
                if ("1".equals(r.p("attributes")) && !ShopServer.is(g, "recommend")) continue;
                for (JsonObject k : skus(g, "try")) {
                    if (n(k, "tryStock") <= 0) continue;
                    rows.add(obj("goodsId", s(g, "id"), "goodsType", s(g, "type"), "goodsName", s(g, "name"), "spelImage", s(k, "spelImage"),
                            "goods", obj("id", s(k, "id"), "brand", brandBean(brand(g)))));
                }
            }
            return page(rows, r);
        });
        s.on("goods/tryList", r -> {
            String cat = r.p("categoryId"), sort = r.p("recommend"), time = r.p("tryTime");
            List<JsonObject[]> pairs = new ArrayList<>();
            for (JsonObject g : s.all("goods")) {
                if (!blank(cat) && !cat.equals(s(g, "categoryId"))) continue;
                for (JsonObject k : skus(g, "try")) pairs.add(new JsonObject[]{g, k});
            }
            Comparator<JsonObject[]> by = null;
            if ("2".equals(sort)) by = Comparator.comparingInt(p -> -n(p[0], "popularity"));
            else if ("3".equals(sort)) by = Comparator.comparingInt(p -> -n(p[1], "exchangeScore"));
            else if ("4".equals(sort)) by = Comparator.comparingInt(p -> n(p[1], "exchangeScore"));
            else if ("1".equals(time)) by = Comparator.comparing((JsonObject[] p) -> s(p[0], "onlineTime")).reversed();
            else if ("2".equals(time)) by = Comparator.comparing(p -> s(p[0], "onlineTime"));
            else if ("1".equals(sort)) by = Comparator.comparingInt(p -> ShopServer.is(p[0], "recommend") ? 0 : 1);
            if (by != null) pairs.sort(by);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject[] p : pairs) rows.add(tryItem(p[0], p[1]));
            JsonObject res = page(rows, r);
            JsonArray banner = new JsonArray(), menu = new JsonArray();
            for (JsonObject a : ads("2")) {
                banner.add(obj("adChannel", "1", "adName", s(a, "adName"), "adType", s(a, "adType"), "adHref", s(a, "adHref"),
                        "adContent", s(a, "adContent"), "images", s(a, "images")));
            }
            for (JsonObject c : s.all("categories")) menu.add(obj("name", s(c, "name"), "value", s(c, "id")));
            res.add("adList", banner);
            res.add("menu", menu);
            return res;
        });
        s.on("busAd/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : ads(r.need("adPosition"))) {
                rows.add(obj("id", s(a, "id"), "adName", s(a, "adName"), "adHref", s(a, "adHref"), "adType", s(a, "adType"),
                        "adContent", s(a, "adContent"), "images", s(a, "images"), "adStatus", "1"));
            }
            return page(rows, r);
        });
        s.on("goods/getByGoodsId", r -> goodsDetail(s.need("goods", r.need("goodsId"), "商品"), r.guest()));
        s.on("goods/getByGoodsSkuId", r -> {
            JsonObject k = sku(r.need("goodsSkuId"));
            if (k == null) throw new ShopServer.Fail("商品不存在");
            return tryItem(goodsOf(s(k, "id")), k);
        });
        s.on("category/getCategoryById", r -> {
            JsonObject c = s.need("categories", r.need("categoryId"), "分类");
            return obj("indexData", obj("images", s.gson.toJson(c.get("images")), "name", s(c, "name")));
        });
        s.on("brand/getBrandById", r -> {
            JsonObject b = s.need("brands", r.need("brandId"), "品牌");
            JsonArray menu = new JsonArray();
            for (JsonObject c : s.all("categories")) {
                if (!s.where("goods", g -> s(b, "id").equals(s(g, "brandId")) && s(c, "id").equals(s(g, "categoryId"))).isEmpty()) {
                    menu.add(obj("name", s(c, "name"), "value", s(c, "id")));
                }
            }
            return obj("indexData", obj("id", s(b, "id"), "cnName", s(b, "cnName"), "comments", s(b, "comments"), "brandIcon", s(b, "brandIcon"),
                    "brandImages", s.gson.toJson(b.get("brandImages")), "isPublicPraise", s(b, "isPublicPraise")), "menu", menu);
        });
        s.on("cms/getPage", r -> {
            JsonObject c = s.need("cms", r.need("id"), "页面").deepCopy();
            c.addProperty("pageContent", s.gson.toJson(c.get("pageContent")));
            c.addProperty("status", "1");
            c.addProperty("enable", "1");
            c.addProperty("currentTime", ShopServer.now());
            return c;
        });
        evaluation();
        hits();
    }

    // ---------------------------------------------------------------- goods

    List<JsonObject> ads(String position) {
        return s.where("ads", a -> position.equals(s(a, "position")));
    }

    JsonObject sku(String skuId) {
        JsonObject g = goodsOf(skuId);
        if (g != null) for (JsonObject k : skus(g, null)) if (k.get("id").getAsString().equals(skuId)) return k;
        return null;
    }

    JsonObject goodsOf(String skuId) {
        for (JsonObject g : s.all("goods")) for (JsonObject k : skus(g, null)) if (s(k, "id").equals(skuId)) return g;
        return null;
    }

    /** The goods' SKUs; with a flag ("buy" or "try") only those sold that way. */
    static List<JsonObject> skus(JsonObject g, String flag) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("skus")) if (flag == null || ShopServer.is(e.getAsJsonObject(), flag)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject brand(JsonObject g) {
        return s.find("brands", s(g, "brandId"));
    }

    static JsonObject brandBean(JsonObject b) {
        return obj("id", s(b, "id"), "brandIcon", s(b, "brandIcon"), "comments", s(b, "comments"), "cnName", s(b, "cnName"));
    }

    /** The SKU's spec as the JSON text the app compares, e.g. {"规格":"100ml"}. */
    String spec(JsonObject k) {
        return s.gson.toJson(k.get("spec"));
    }

    /** The goods' pictures as the app parses them: a JSON array of {url}. */
    String pics(JsonObject g) {
        JsonArray a = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("images")) a.add(obj("url", e.getAsString()));
        return s.gson.toJson(a);
    }

    static String firstImage(JsonObject g) {
        return g.getAsJsonArray("images").get(0).getAsString();
    }

    static String price(List<JsonObject> skus, boolean max) {
        double v = max ? 0 : Double.MAX_VALUE;
        for (JsonObject k : skus) v = max ? Math.max(v, d(s(k, "couponPrice"))) : Math.min(v, d(s(k, "couponPrice")));
        return skus.isEmpty() ? "0.00" : ShopServer.money(v);
    }

    private List<JsonObject> sortedGoods() {
        List<JsonObject> l = s.all("goods");
        l.sort(Comparator.comparing((JsonObject g) -> s(g, "onlineTime")).reversed());
        return l;
    }

    private List<JsonObject> goodsItems(Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : sortedGoods()) if (p.test(g)) rows.add(goodsItem(g));
        return rows;
    }

    private JsonObject goodsItem(JsonObject g) {
        List<JsonObject> buy = skus(g, "buy"), tr = skus(g, "try");
        List<JsonObject> shown = buy.isEmpty() ? tr : buy;
        return obj("id", s(g, "id"), "images", pics(g), "name", s(g, "name"), "type", s(g, "type"), "tryStatus", tr.isEmpty() ? "0" : "1",
                "brand", brandBean(brand(g)), "comments", s(g, "comments"), "evaluationNum", String.valueOf(records(g).size()),
                "minPrice", price(shown, false), "price", price(shown, true),
                "parametersImages", images(buy, null), "parametersImagesTry", images(tr, "buy"));
    }

    /** The SKUs' pictures as a JSON array of URLs, leaving out those also sold the other way. */
    private String images(List<JsonObject> skus, String without) {
        JsonArray a = new JsonArray();
        for (JsonObject k : skus) if (without == null || !ShopServer.is(k, without)) a.add(s(k, "spelImage"));
        return a.size() == 0 ? "" : s.gson.toJson(a);
    }

    private JsonObject tryItem(JsonObject g, JsonObject k) {
        JsonArray tags = new JsonArray();
        for (JsonElement t : g.getAsJsonArray("tags")) tags.add(obj("tagName", t.getAsString()));
        return obj("goods", obj("name", s(g, "name"), "comments", s(g, "comments"), "brand", brandBean(brand(g))),
                "id", s(k, "id"), "goodsId", s(g, "id"), "goodsType", s(g, "type"), "price", s(k, "couponPrice"),
                "exchangeScore", s(k, "exchangeScore"), "spelImage", s(k, "spelImage"), "popularity", n(g, "popularity"),
                "tagList", tags, "tryStock", n(k, "tryStock"), "tryStatus", n(k, "tryStock") > 0 ? "1" : "0", "parametersValue", spec(k));
    }

    /** The spec groups of these SKUs, as parametersConfig: [{SpecificationsName, Specifications:[{tag, spelImage}]}]. */
    private String specConfig(List<JsonObject> skus) {
        JsonArray groups = new JsonArray();
        if (skus.isEmpty()) return "[]";
        for (String name : skus.get(0).getAsJsonObject("spec").keySet()) {
            JsonArray items = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject k : skus) {
                String tag = s(k.getAsJsonObject("spec"), name);
                if (tag != null && !seen.contains(tag)) {
                    seen.add(tag);
                    items.add(obj("tag", tag, "spelImage", s(k, "spelImage")));
                }
            }
            groups.add(obj("SpecificationsName", name, "Specifications", items));
        }
        return s.gson.toJson(groups);
    }

    private JsonArray skuItems(JsonObject g, List<JsonObject> skus) {
        JsonArray a = new JsonArray();
        for (JsonObject k : skus) {
            a.add(obj("id", s(k, "id"), "parametersValue", spec(k), "couponPrice", s(k, "couponPrice"), "exchangeScore", s(k, "exchangeScore"),
                    "spelImage", s(k, "spelImage"), "shareImage", s(k, "spelImage"), "salesStock", s(k, "stock"), "frozenStock", "0",
                    "salesDisable", n(k, "stock") > 0 ? "0" : "1", "tryDisable", n(k, "tryStock") > 0 ? "0" : "1",
                    "isTryUse", ShopServer.is(k, "try") ? 1 : 0, "popularity", s(g, "popularity"), "tryNow", 1,
                    "tryStatus", n(k, "tryStock") > 0 ? 1 : 0, "goodsType", n(g, "type"), "isSample", 0));
        }
        return a;
    }

    private JsonObject goodsDetail(JsonObject g, JsonObject viewer) {
        List<JsonObject> buy = skus(g, "buy"), tr = skus(g, "try");
        int stock = 0, tryStock = 0;
        for (JsonObject k : buy) stock += n(k, "stock");
        for (JsonObject k : tr) tryStock += n(k, "tryStock");
        List<JsonObject> brands = new ArrayList<>();
        if (g.has("parts")) {
            for (JsonElement e : g.getAsJsonArray("parts")) {
                JsonObject b = brand(goodsOf(e.getAsString()));
                if (!brands.contains(b)) brands.add(b);
            }
        } else {
            brands.add(brand(g));
        }
        JsonArray brandList = new JsonArray();
        for (JsonObject b : brands) {
            JsonArray topList = new JsonArray();
            List<JsonObject> same = s.where("goods", o -> s(b, "id").equals(s(o, "brandId")));
            for (JsonObject o : same) {
                if (o == g) continue;
                topList.add(obj("id", s(o, "id"), "name", s(o, "name"), "type", s(o, "type"), "minPrice", price(skus(o, null), false),
                        "price", price(skus(o, null), true), "fbrandName", s(b, "cnName"), "fbrandNameLow", s(b, "cnName"), "images", pics(o)));
            }
            JsonObject item = brandBean(b);
            item.addProperty("listTotal", same.size() - 1);
            item.add("topList", topList);
            brandList.add(item);
        }
        boolean collected = viewer != null && hit(viewer, "2", s(g, "id"));
        return obj("id", s(g, "id"), "type", n(g, "type"), "status", 1, "tryStatus", tr.isEmpty() ? 0 : 1, "name", s(g, "name"),
                "comments", s(g, "comments"), "images", pics(g), "collectStatus", collected ? "1" : "0",
                "descriptionUrl", s.base + "doc/goods" + s(g, "id") + ".html", "popularity", s(g, "popularity"),
                "parametersNum", buy.size(), "parametersConfig", specConfig(buy), "parametersImages", images(buy, null),
                "minPrice", price(buy, false), "maxPrice", price(buy, true), "stock", stock,
                "parametersNumTry", tr.size(), "parametersConfigTry", specConfig(tr), "parametersImagesTry", images(tr, "buy"),
                "minPriceTry", price(tr, false), "maxPriceTry", price(tr, true), "tryStock", tryStock, "frozenStock", 0,
                "shareContent", obj("goodsName", s(g, "name"), "goodsId", s(g, "id"), "shareTitle", s(g, "comments"), "shareImage", firstImage(g)),
                "brandList", brandList, "skuList", skuItems(g, buy), "skuTryList", skuItems(g, tr));
    }

    // ---------------------------------------------------------------- test reports

    /** Passed reports on the goods' SKUs (for a set, on the SKUs it is made of), newest first. */
    List<JsonObject> records(JsonObject g) {
        List<String> skuIds = new ArrayList<>();
        if (g.has("parts")) for (JsonElement e : g.getAsJsonArray("parts")) skuIds.add(e.getAsString());
        for (JsonObject k : skus(g, null)) skuIds.add(s(k, "id"));
        return passed(o -> skuIds.contains(s(o, "skuId")));
    }

    List<JsonObject> passed(Predicate<JsonObject> p) {
        List<JsonObject> l = s.where("reports", o -> n(o, "state") == 2 && p.test(o));
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        return l;
    }

    /** A template question as a report line: options and their ratios joined by commas. */
    static JsonObject dimItem(JsonObject dim) {
        return obj("dimension", s(dim, "dimension"), "description", s(dim, "description"),
                "dimensionValue", String.join(",", strings(dim.getAsJsonArray("options"))),
                "dimensionRatio", String.join(",", strings(dim.getAsJsonArray("ratios"))), "weightRatio", dim.get("weightRatio"));
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** The report's answered lines; a seeded report's answers are option indexes into the template. */
    JsonArray details(JsonObject rep) {
        if (!rep.has("detailList")) {
            JsonArray dims = s.db.getAsJsonObject("template").getAsJsonArray("dims"), lines = new JsonArray();
            JsonArray answers = rep.getAsJsonArray("answers");
            for (int i = 0; i < dims.size(); i++) {
                JsonObject dim = dims.get(i).getAsJsonObject(), line = dimItem(dim);
                int a = answers.get(i).getAsInt();
                line.addProperty("selectedDimensionValue", dim.getAsJsonArray("options").get(a).getAsString());
                line.addProperty("selectedDimensionRatio", dim.getAsJsonArray("ratios").get(a).getAsString());
                lines.add(line);
            }
            rep.add("detailList", lines);
        }
        return rep.getAsJsonArray("detailList");
    }

    /** Score out of 10: the weighted mean of the answered ratios. */
    String score(JsonObject rep) {
        double sum = 0, weight = 0;
        for (JsonElement e : details(rep)) {
            JsonObject line = e.getAsJsonObject();
            double w = d(s(line, "weightRatio"));
            sum += w * d(s(line, "selectedDimensionRatio"));
            weight += w;
        }
        return String.format("%.1f", weight == 0 ? 0 : 10 * sum / weight);
    }

    /** Mean score and, per template question, the mean ratio and the option nearest to it. */
    JsonObject composite(List<JsonObject> reps) {
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonObject rep : reps) total += d(score(rep));
        if (!reps.isEmpty()) {
            for (JsonElement de : s.db.getAsJsonObject("template").getAsJsonArray("dims")) {
                JsonObject dim = de.getAsJsonObject(), line = dimItem(dim);
                double sum = 0;
                int cnt = 0;
                for (JsonObject rep : reps) {
                    for (JsonElement e : details(rep)) {
                        if (s(dim, "dimension").equals(s(e.getAsJsonObject(), "dimension"))) {
                            sum += d(s(e.getAsJsonObject(), "selectedDimensionRatio"));
                            cnt++;
                        }
                    }
                }
                double mean = cnt == 0 ? 0 : sum / cnt;
                List<String> ratios = strings(dim.getAsJsonArray("ratios"));
                int best = 0;
                for (int i = 1; i < ratios.size(); i++) if (Math.abs(d(ratios.get(i)) - mean) < Math.abs(d(ratios.get(best)) - mean)) best = i;
                line.addProperty("selectedDimensionValue", strings(dim.getAsJsonArray("options")).get(best));
                line.addProperty("selectedDimensionRatio", String.format("%.2f", mean));
                lines.add(line);
            }
        }
        return obj("compositeScore", reps.isEmpty() ? "" : String.format("%.1f", total / reps.size()), "detailList", lines);
    }

    private List<JsonObject> beans(List<JsonObject> reps, JsonObject viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : reps) l.add(testBean(o, viewer));
        return l;
    }

    JsonObject testBean(JsonObject rep, JsonObject viewer) {
        String id = s(rep, "id");
        JsonObject k = sku(s(rep, "skuId")), g = goodsOf(s(rep, "skuId")), b = brand(g), u = s.find("users", s(rep, "userId"));
        return obj("id", id, "recordId", id, "brandIcon", s(b, "brandIcon"), "spelImage", s(k, "spelImage"),
                "goodsModel", obj("brandIcon", s(b, "brandIcon"), "cnName", s(b, "cnName"), "couponPrice", s(k, "couponPrice"),
                        "evaluationNum", String.valueOf(records(g).size()), "goodsName", s(g, "name"), "images", s(k, "spelImage"), "price", s(k, "price")),
                "score", score(rep), "seletedAdvantageTags", s.gson.toJson(rep.get("advantages")),
                "seletedDisadvantageTags", s.gson.toJson(rep.get("disadvantages")), "userName", s(u, "userName"), "headImage", s(u, "headImage"),
                "images", s.gson.toJson(rep.get("images")), "isGood", ShopServer.is(rep, "good") ? "1" : "0", "specialComment", s(rep, "comment"),
                "parametersValue", spec(k), "praiseNum", s(rep, "praiseNum"), "viewNum", s(rep, "viewNum"), "collectionNum", s(rep, "collectionNum"),
                "isPraise", viewer != null && hit(viewer, "4", id) ? "1" : "0", "isCollect", viewer != null && hit(viewer, "3", id) ? "1" : "0");
    }

    JsonObject testDetail(JsonObject rep, JsonObject viewer) {
        JsonObject bean = testBean(rep, viewer), k = sku(s(rep, "skuId")), g = goodsOf(s(rep, "skuId"));
        JsonObject record = obj("id", s(rep, "id"), "isGood", s(bean, "isGood"), "createTime", s(rep, "createTime"), "score", s(bean, "score"),
                "advantageTags", s.gson.toJson(s.db.getAsJsonObject("template").get("advantageTags")), "images", s(bean, "images"),
                "specialComment", s(rep, "comment"), "seletedAdvantageTags", s(bean, "seletedAdvantageTags"),
                "seletedDisadvantageTags", s(bean, "seletedDisadvantageTags"), "detailList", details(rep));
        return obj("evaluationRecord", record, "headImage", s(bean, "headImage"), "cnName", s(brand(g), "cnName"), "userName", s(bean, "userName"),
                "praiseNum", s(bean, "praiseNum"), "collectionNum", s(bean, "collectionNum"), "isPraise", s(bean, "isPraise"),
                "isCollect", s(bean, "isCollect"), "brandIcon", s(bean, "brandIcon"),
                "goodsParametersInfo", obj("parametersValue", spec(k), "id", s(k, "id"), "goodsId", s(g, "id"), "spelImage", s(k, "spelImage"),
                        "goodsName", s(g, "name"), "price", s(k, "couponPrice")));
    }

    /** The user's own report for an order (and SKU, if given). */
    JsonObject ownReport(String uid, String orderId, String skuId) {
        for (JsonObject o : s.all("reports")) {
            if (uid.equals(s(o, "userId")) && orderId.equals(s(o, "orderId")) && (skuId == null || skuId.equals(s(o, "skuId")))) return o;
        }
        return null;
    }

    private void evaluation() {
        s.on("evaluation/getGoodList", r -> page(beans(records(s.need("goods", r.need("goodsId"), "商品")), r.guest()), r));
        s.on("evaluation/getCompositeBySkuId", r -> {
            JsonObject g = s.need("goods", r.need("goodsId"), "商品");
            List<JsonObject> reps = records(g);
            JsonObject res = composite(reps), cat = s.find("categories", s(g, "categoryId"));
            List<JsonObject> ranked = s.where("goods", o -> s(g, "categoryId").equals(s(o, "categoryId")) && !records(o).isEmpty());
            ranked.sort(Comparator.comparingDouble(o -> -d(s(composite(records(o)), "compositeScore"))));
            int rank = ranked.indexOf(g) + 1;
            res.addProperty("categoryId", s(cat, "id"));
            res.addProperty("categoryName", s(cat, "name"));
            res.addProperty("isTopTen", rank >= 1 && rank <= 10 ? "1" : "0");
            res.addProperty("topNumber", String.valueOf(rank));
            res.add("goodsRecordList", ShopServer.el(beans(reps, r.guest())));
            return res;
        });
        s.on("evaluation/getSuitCompositeByGoodsId", r -> {
            JsonObject g = s.need("goods", r.need("goodsId"), "商品");
            JsonArray parts = g.has("parts") ? g.getAsJsonArray("parts") : new JsonArray();
            JsonArray skuList = new JsonArray();
            for (JsonElement e : parts) {
                JsonObject k = sku(e.getAsString());
                skuList.add(obj("images", s(k, "spelImage"), "goodsName", s(goodsOf(s(k, "id")), "name"), "goodsSkuId", s(k, "id"), "parametersValue", spec(k)));
            }
            List<JsonObject> reps = records(g);
            String first = parts.size() == 0 ? "" : parts.get(0).getAsString();
            JsonObject res = composite(passed(o -> first.equals(s(o, "skuId"))));
            res.addProperty("compositeScore", s(composite(reps), "compositeScore"));
            res.add("goodsSkuList", skuList);
            res.add("goodsRecordList", ShopServer.el(beans(reps, r.guest())));
            return res;
        });
        s.on("evaluation/getDetailList", r -> {
            String skuId = r.need("goodsSkuId");
            return composite(passed(o -> skuId.equals(s(o, "skuId")))).get("detailList");
        });
        s.on("evaluation/getEvaluationByRecordId", r -> {
            JsonObject viewer = r.guest(), rep = s.need("reports", r.need("recordId"), "测评");
            if (n(rep, "state") != 2 && (viewer == null || !s(viewer, "id").equals(s(rep, "userId")))) throw new ShopServer.Fail("测评审核中");
            rep.addProperty("viewNum", n(rep, "viewNum") + 1);
            return testDetail(rep, viewer);
        });
        s.on("evaluation/getEvaluationByGoodsSkuId", r -> {
            JsonObject rep = ownReport(r.uid(), r.need("orderId"), r.need("goodsSkuId"));
            if (rep == null) throw new ShopServer.Fail("暂无测评报告");
            return testDetail(rep, r.user());
        });
        s.on("evaluation/getEvaluationRecordByOrderId", r -> {
            JsonObject rep = ownReport(r.uid(), r.need("orderId"), null);
            if (rep == null) throw new ShopServer.Fail("暂无测评报告");
            return testDetail(rep, r.user());
        });
    }

    // ---------------------------------------------------------------- collections and likes

    boolean hit(JsonObject user, String type, String target) {
        return !s.where("hits", h -> s(user, "id").equals(s(h, "userId")) && type.equals(s(h, "type")) && target.equals(s(h, "targetId"))).isEmpty();
    }

    private void hits() {
        s.on("hits/set", r -> {
            JsonObject u = r.user();
            String type = r.need("type"), target = r.need("targetId"), op = r.need("op");
            JsonObject rep = null;
            if ("2".equals(type)) s.need("goods", target, "商品");
            else if ("3".equals(type) || "4".equals(type)) rep = s.need("reports", target, "测评");
            else throw new ShopServer.Fail("类型错误");
            boolean had = hit(u, type, target);
            if ("1".equals(op) && !had) {
                s.db.getAsJsonArray("hits").add(obj("id", s.nextId(), "userId", s(u, "id"), "type", type, "targetId", target, "time", ShopServer.now()));
            } else if ("2".equals(op) && had) {
                JsonArray hits = s.db.getAsJsonArray("hits");
                for (int i = hits.size() - 1; i >= 0; i--) {
                    JsonObject h = hits.get(i).getAsJsonObject();
                    if (s(u, "id").equals(s(h, "userId")) && type.equals(s(h, "type")) && target.equals(s(h, "targetId"))) hits.remove(i);
                }
            } else {
                return null;
            }
            if (rep != null) {
                String field = "3".equals(type) ? "collectionNum" : "praiseNum";
                rep.addProperty(field, Math.max(0, n(rep, field) + ("1".equals(op) ? 1 : -1)));
            }
            return null;
        });
        s.on("hits/list", r -> {
            JsonObject u = r.user();
            String type = r.need("type");
            List<JsonObject> mine = s.where("hits", h -> s(u, "id").equals(s(h, "userId")));
            mine.sort(Comparator.comparing((JsonObject h) -> s(h, "time")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            int tests = 0, goods = 0;
            for (JsonObject h : mine) {
                String t = s(h, "type");
                if ("3".equals(t)) tests++;
                if ("2".equals(t)) goods++;
                if (!type.equals(t)) continue;
                JsonObject target;
                if ("2".equals(t)) {
                    JsonObject g = s.find("goods", s(h, "targetId"));
                    List<JsonObject> shown = skus(g, "buy").isEmpty() ? skus(g, "try") : skus(g, "buy");
                    JsonObject b = brand(g);
                    target = obj("brandIcon", s(b, "brandIcon"), "cnName", s(b, "cnName"), "couponPrice", price(shown, false),
                            "goodsId", s(g, "id"), "evaluationNum", String.valueOf(records(g).size()), "goodsName", s(g, "name"),
                            "images", pics(g), "price", s(shown.get(0), "price"));
                } else {
                    target = testBean(s.find("reports", s(h, "targetId")), u);
                }
                rows.add(obj("id", s(h, "id"), "targetId", s(h, "targetId"), "targetObj", target));
            }
            return obj("evaluationNum", String.valueOf(tests), "goodsNum", String.valueOf(goods), "page", page(rows, r));
        });
    }
}
