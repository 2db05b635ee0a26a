/*
 * Lets the user write a comment on one order, taken from the "dataBean" extra, and post it with
 * the order's order_sn. While the request runs, the keyboard is hidden and a progress dialog
 * shows. Any reply dismisses the dialog and toasts the server's msg. Only code 200 sets RESULT_OK
 * and closes the screen, which tells the caller to act on it. Back closes the screen with no
 * result.
 */
package com.zennoria.yzjapplication.self_show.show_activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.BaseActivity;
import com.zennoria.yzjapplication.bean.Shop_Order_Bean;
import com.zennoria.yzjapplication.net_http.Http_Request;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comments on the goods of the order passed in the "dataBean" extra. A comment the server takes
 * sets RESULT_OK and closes the screen, so the order detail closes too.
 */
public class SelfShop_Goods_Comment_Activity extends BaseActivity {
    private EditText edit_comment;
    /**
     * Stays null when there is no intent or no extra. Its order_sn is read only on submit.
     */
    private Shop_Order_Bean.DataBeanX.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.comment_lay;
    }

    @Override
    protected void initView() {
        // BaseActivity routes clicks from both views registered here to viewClick.
        Intent intent = getIntent();
        if (intent != null) {
            dataBean = (Shop_Order_Bean.DataBeanX.DataBean) intent.getSerializableExtra("dataBean");
        }
        ImageView img_back = find_ViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        edit_comment = find_ViewById(R.id.edit_comment);
        TextView tx_submit = find_ViewById(R.id.tx_submit);
        tx_submit.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Leaves without calling setResult, so the caller sees no RESULT_OK.
                finish();
                break;
            case R.id.tx_submit:
                String content = edit_comment.getText().toString();
                // Whitespace-only text counts as empty. For example, "  " only shows the toast and
                // sends nothing. Otherwise the text is sent as typed, spaces included.
                if (TextUtils.isEmpty(content.trim())) {
                    toast(getString(R.string.imput_comment));
                    return;
                }
                comment(content);
                break;
            default:
                break;
        }
    }

    private void comment(String content) {
        // The keyboard is hidden before the dialog appears, so it does not stay over the screen
        // while the request runs.
        hideSoftWorldInput(edit_comment, true);
        showPrograssDialog(this, getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // The order is named only by its order_sn. The server decides which goods the comment
        // covers.
        map.put("order_sn", dataBean.getOrder_sn());
        map.put("content", content);
        Http_Request.post_Data("mallshopping", "comment", map, new Http_Request.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String res) {
                // The dialog is closed before parsing, so a body that is not JSON still clears it.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // The server's msg is shown whether the comment was taken or refused.
                    toast(jsonObject.getString("msg"));
                    // On any other code the screen stays open with the text kept, so the user can
                    // try again.
                    if (jsonObject.getInt("code") == 200) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
