/*
 * Robolectric tests of the address book, the add and edit form and the three-level region picker,
 * run against the shared server whose "addresses" array is checked after each save or delete. The
 * picker lives in a dialog fragment, so helpers find its window through the fragment manager, wait
 * for each level's rows to load, and click rows with settling time around each click. Two tests
 * enter from order confirm and check that it follows the address chosen, edited or deleted.
 */
package com.valtario.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtario.xhs.dialog.ChooseAreaDialogFragment;
import com.valtario.xhs.find.activity.OrderConfirmActivity;
import com.valtario.xhs.my.activity.AddAddressActivity;
import com.valtario.xhs.my.activity.AddressManageActivity;
import com.valtario.xhs.my.bean.AddressListResultBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The address book, adding an address with the region picker, editing and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public final AppHost host = new AppHost();




    /** The form's tag 家, 公司 or 学校. */
    private TextView tag(int i) {
        // Child i of the tag layout holds one tag's text view: 0 is 家, 1 is 公司, 2 is 学校.
        return ((ViewGroup) host.view("tfl_add_address_tag")).getChildAt(i).findViewById(R.id.tv_search_his);
    }

    private List<JsonObject> addressesOf(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        // Filters the whole array by userId, keeping server order, so get(0) is the user's first
        // address.
        for (JsonElement e : AppHost.SERVER.state().getAsJsonArray("addresses")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    /** The region picker's window (host.dialog() gives the latest dialog: the loading one, once a level has loaded). */
    private View picker() {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            // Returns the dialog's decor view so rows are looked up only inside the picker.
            if (f instanceof ChooseAreaDialogFragment) return ((ChooseAreaDialogFragment) f).getDialog().getWindow().getDecorView();
        }
        // Having no picker fragment fails the test with the current screen dumped.
        throw new AssertionError("no region picker\n" + host.screen());
    }

    private void tapPicker(View v) {
        // Settling before and after the click lets pending work on both sides of the tap run
        // before the next step.
        host.settle(600);
        v.performClick();
        host.settle(200);
    }

    /** The row of the picker's current level with this name, or null. */
    private TextView region(String name) {
        RecyclerView list = picker().findViewById(R.id.brv_area);
        // Only rows currently laid out as children are searched, so a name scrolled out of view
        // counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_choose_area_name);
            if (row != null && row.getText().toString().equals(name)) return row;
        }
        return null;
    }

    private void pickRegion(String name) {
        // Each level loads after the previous tap, so the row is awaited, then looked up again for
        // the click.
        host.waitFor(name + " in the picker", () -> region(name) != null);
        tapPicker(region(name));
    }

    private void commitPicker() {
        tapPicker(picker().findViewById(R.id.tv_choose_area_commit));
    }

    @Test
    public void addressBookListsTheAddressesAndEditOpensTheFormWithTheAddress() {
        host.login("13800000001");
        host.start(AddressManageActivity.class, null);
        host.waitFor("the address row", () -> host.screen().contains("科技园路 1 号"));
        // The list row joins province, city, district and street with no spaces, while the form's
        // area line at the end separates the three regions by spaces.
        assertEquals("广东省深圳市南山区科技园路 1 号",
                ((TextView) host.item("brv_address_manage", 0).findViewById(R.id.tv_address_manage_address)).getText().toString());
        host.tapItem("brv_address_manage", 0, "tv_address_manage_edit");
        assertTrue(host.top() instanceof AddAddressActivity);
        AddressListResultBean.AddressListItem item = (AddressListResultBean.AddressListItem)
                host.top().getIntent().getSerializableExtra("addressItem");
        // The edit button passes the whole item; 801 is user 1's address id on the server.
        assertEquals("801", item.getId());
        assertEquals("广东省 深圳市 南山区", host.text("tv_add_address_area"));
    }

    @Test
    public void addingAnAddressFromAnEmptyBookInChooseModeHandsItToOrderConfirm() {
        host.login("13800000003");
        // Creates a score-usage order for SKU 301 through the API; the reply is the order id.
        String order = host.api("goodsScoreUsage/add?goodsSkuId=301", null).getAsString();
        host.start(OrderConfirmActivity.class, new Intent().putExtra("orderId", order).putExtra("orderType", "2"));
        host.waitFor("the choose-address row", () -> host.view("ll_order_confirm_choose_address").isShown());
        host.tap("ll_order_confirm_choose_address");
        // User 3 starts with no addresses, so the book shows its empty state.
        host.waitFor("the empty state", () -> host.screen().contains("收货地址列表为空"));
        host.tap("tv_add_new_address");
        assertTrue(host.top() instanceof AddAddressActivity);
        host.type("et_add_address_name", "木木");
        host.type("et_add_address_phone", "13800000003");
        host.type("et_add_address_detail", "天河路 8 号");
        host.tap("ll_add_address_area");
        pickRegion("广东省");
        pickRegion("广州市");
        pickRegion("天河区");
        commitPicker();
        assertEquals("广东省 广州市 天河区", host.text("tv_add_address_area"));
        // Index 1 is 公司, which the stored tag must match.
        tag(1).performClick();
        host.tap("tv_add_address_save");
        host.waitFor("the book again", () -> host.top() instanceof AddressManageActivity && host.screen().contains("天河路 8 号"));
        assertEquals("添加地址成功", host.toast());
        List<JsonObject> mine = addressesOf("3");
        assertEquals(1, mine.size());
        assertEquals("440106", mine.get(0).get("areaId").getAsString());
        // The only address of a previously empty book is stored as the default, "1".
        assertEquals("1", mine.get(0).get("isDefault").getAsString());
        assertEquals("公司", mine.get(0).get("tag").getAsString());

        host.tapItem("brv_address_manage", 0, null); // choose mode: the row answers with event 9
        host.waitFor("order confirm", () -> host.top() instanceof OrderConfirmActivity);
        // The choice arrives with the four parts joined without spaces, as in the book's rows.
        assertEquals("广东省广州市天河区天河路 8 号", host.text("tv_order_confirm_address_detail"));
    }

    @Test
    public void thePickerAsksForEachLevelBeforeCommitting() {
        host.login("13800000003");
        host.start(AddAddressActivity.class, null);
        host.tap("ll_add_address_area");
        // Committing before each level names the level still missing, in order: province, city,
        // district.
        commitPicker();
        assertEquals("请选择省份", host.toast());
        pickRegion("广东省");
        host.waitFor("the cities", () -> region("深圳市") != null);
        commitPicker();
        assertEquals("请选择地市", host.toast());
        pickRegion("深圳市");
        host.waitFor("the districts", () -> region("南山区") != null);
        commitPicker();
        assertEquals("请选择区县", host.toast());
        // picker() throws if the dialog closed, so this asserts it is still open, and the area
        // line stays empty.
        picker(); // still open
        assertEquals("", host.text("tv_add_address_area"));
    }

    @Test
    public void theFormAndTheServerRefuseIncompleteOrWrongInput() {
        host.login("13800000003");
        host.start(AddAddressActivity.class, null);
        host.tap("tv_add_address_save");
        assertEquals("请输入收货人", host.toast());
        host.type("et_add_address_name", "木木");
        host.tap("tv_add_address_save");
        assertEquals("请输入手机号码", host.toast());
        // Five digits pass the form, which only checks that a phone was entered; the refusal comes
        // from the server at the end.
        host.type("et_add_address_phone", "12345");
        host.tap("tv_add_address_save");
        assertEquals("请选择所在地区", host.toast());
        host.tap("ll_add_address_area");
        pickRegion("北京市");
        // 北京市 names both a province and a city; waiting for 广东省 to vanish ensures the next tap
        // hits the city level, not the province row again.
        host.waitFor("the cities", () -> region("广东省") == null);
        pickRegion("北京市"); // the city
        pickRegion("海淀区");
        commitPicker();
        host.tap("tv_add_address_save");
        assertEquals("请输入详细地址", host.toast());
        host.type("et_add_address_detail", "中关村 1 号");
        host.tap("tv_add_address_save");
        host.waitFor("the server's answer", () -> "请填写正确的手机号".equals(host.toast()));
        assertTrue(host.top() instanceof AddAddressActivity);
        // The refused save stores nothing for user 3.
        assertTrue(addressesOf("3").isEmpty());
    }

    @Test
    public void editingAndDeletingTheChosenAddressUpdateTheBookAndOrderConfirm() {
        host.login("13800000001");
        String order = host.api("goodsScoreUsage/add?goodsSkuId=301", null).getAsString();
        // The order screen's decor view is kept so it can be read while the address screens cover
        // it.
        View confirm = host.start(OrderConfirmActivity.class, new Intent().putExtra("orderId", order).putExtra("orderType", "2"))
                .getWindow().getDecorView();
        host.waitFor("the default address", () -> host.screen().contains("科技园路 1 号"));
        host.tap("ll_order_confirm_address");
        host.waitFor("the address row", () -> host.top() instanceof AddressManageActivity && host.screen().contains("科技园路 1 号"));

        host.tapItem("brv_address_manage", 0, "tv_address_manage_edit");
        host.type("et_add_address_detail", "科技园路 2 号");
        // Index 2 is 学校.
        tag(2).performClick();
        host.tap("tv_add_address_save");
        host.waitFor("the edited row", () -> host.top() instanceof AddressManageActivity && host.screen().contains("科技园路 2 号"));
        assertEquals("修改地址成功", host.toast());
        assertEquals("科技园路 2 号", addressesOf("1").get(0).get("address").getAsString());
        assertEquals("学校", addressesOf("1").get(0).get("tag").getAsString());
        // The covered order screen already shows the edited street.
        assertEquals("广东省深圳市南山区科技园路 2 号",
                ((TextView) confirm.findViewById(R.id.tv_order_confirm_address_detail)).getText().toString());

        host.tapItem("brv_address_manage", 0, "tv_address_manage_edit");
        // The checked tag is drawn in orange when the form reopens.
        assertEquals(host.app.getColor(R.color.orange), tag(2).getCurrentTextColor()); // 学校 checked again
        host.tap("tv_add_address_delete");
        // Delete asks for confirmation before the address is removed.
        host.tap("tv_tips_dialog_positive");
        host.waitFor("the empty book", () -> host.top() instanceof AddressManageActivity && host.screen().contains("收货地址列表为空"));
        assertEquals("删除地址成功", host.toast());
        assertTrue(addressesOf("1").isEmpty());

        host.back();
        assertTrue(host.top() instanceof OrderConfirmActivity);
        // With the chosen address gone, order confirm shows the choose row and hides the address
        // row.
        assertTrue(host.view("ll_order_confirm_choose_address").isShown());
        assertEquals(View.GONE, host.view("ll_order_confirm_address").getVisibility());
    }
}
