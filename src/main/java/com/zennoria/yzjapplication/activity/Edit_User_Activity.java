/*
 * Lets the user pick one contact channel ("qq", "wx" or "phone") and send a single value for it.
 * Taps on the three check icons set kf_type and swap the selected and unselected images. The save
 * tap reads the matching EditText, rejects an empty value with a toast, and passes the value to
 * agent_set. agent_set posts a form map through Http_Request behind a progress dialog, shows the
 * server's msg, and closes the screen shortly after a code of 200.
 */
package com.zennoria.yzjapplication.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.base.BaseActivity;
import com.zennoria.yzjapplication.net_http.Http_Request;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_User_Activity extends BaseActivity {
    private ImageView img_qq, img_wx, img_phone;
    private EditText edit_qq, edit_wx, edit_phone;
    /**
     * The selected channel, which starts as "wx", so saving without tapping an icon sends the wx
     * field. viewClick and agent_set both branch on it, and any value other than "qq" or "wx" is
     * treated as phone.
     */
    private String kf_type = "wx";
    private Edit_User_Activity instance;

    @Override
    protected int getLayoutId() {
        // Stored here so agent_set can pass it to showPrograssDialog as the owning activity.
        instance = this;
        return R.layout.edit_user_lay;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImageView img_back = find_ViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_qq = find_ViewById(R.id.img_qq);
        img_wx = find_ViewById(R.id.img_wx);
        img_phone = find_ViewById(R.id.img_phone);
        img_qq.setOnClickListener(this);
        img_wx.setOnClickListener(this);
        img_phone.setOnClickListener(this);
        edit_qq = find_ViewById(R.id.edit_qq);
        edit_wx = find_ViewById(R.id.edit_wx);
        edit_phone = find_ViewById(R.id.edit_phone);
        TextView tx_save = find_ViewById(R.id.tx_save);
        tx_save.setOnClickListener(this);
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            // Each icon case sets kf_type and marks exactly one icon with ic_check_sel, so the
            // three icons act as a radio group.
            case R.id.img_qq:
                kf_type = "qq";
                img_qq.setImageResource(R.mipmap.ic_check_sel);
                img_wx.setImageResource(R.mipmap.ic_uncheck_nor);
                img_phone.setImageResource(R.mipmap.ic_uncheck_nor);
                break;
            case R.id.img_wx:
                kf_type = "wx";
                img_qq.setImageResource(R.mipmap.ic_uncheck_nor);
                img_wx.setImageResource(R.mipmap.ic_check_sel);
                img_phone.setImageResource(R.mipmap.ic_uncheck_nor);
                break;
            case R.id.img_phone:
                kf_type = "phone";
                img_qq.setImageResource(R.mipmap.ic_uncheck_nor);
                img_wx.setImageResource(R.mipmap.ic_uncheck_nor);
                img_phone.setImageResource(R.mipmap.ic_check_sel);
                break;
            case R.id.tx_save:
                String tx_qq = edit_qq.getText().toString();
                String tx_wx = edit_wx.getText().toString();
                String tx_phone = edit_phone.getText().toString();
                // Only the field matching kf_type is checked and sent. For example, with kf_type
                // "qq" and edit_qq empty, the imput_qq toast shows and no request is made,
                // whatever the other fields hold. TextUtils.isEmpty does not trim, so a value of
                // only spaces passes.
                if (kf_type.equals("qq")) {
                    if (TextUtils.isEmpty(tx_qq)) {
                        toast(getString(R.string.imput_qq));
                        return;
                    }
                    agent_set(tx_qq);
                } else if (kf_type.equals("wx")) {
                    if (TextUtils.isEmpty(tx_wx)) {
                        toast(getString(R.string.imput_wx));
                        return;
                    }
                    agent_set(tx_wx);
                } else {
                    if (TextUtils.isEmpty(tx_phone)) {
                        toast(getString(R.string.imput_phone));
                        return;
                    }
                    agent_set(tx_phone);
                }
                break;

            default:
                break;
        }
    }


    //代理客服设置
    private void agent_set(String code) {
        hideSoftWorldInput(edit_phone, true);
        showPrograssDialog(instance, getString(R.string.loading));
        // The map always holds kf_type plus exactly one value key, picked by the same branching as
        // viewClick: qq_num, wx_num, or kf_phone for anything else.
        HashMap<String, String> map = new HashMap<>();
        map.put("kf_type", kf_type);
        if (kf_type.equals("qq")) {
            map.put("qq_num", code);
        } else if (kf_type.equals("wx")) {
            map.put("wx_num", code);
        } else {
            map.put("kf_phone", code);
        }
        Http_Request.post_Data("agent", "set", map, new Http_Request.Callback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog is dismissed, with no message, and the screen stays
                // open so save can be tapped again.
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String res) {
                dismissProgressDialog();
                try {
                    // msg is toasted for every parsed reply, success or not. A body that is not
                    // JSON, or that lacks msg or code, throws JSONException, which is only logged,
                    // and the screen stays open.
                    JSONObject jsonObject = new JSONObject(res);
                    toast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 200) {
                        if (mhandler != null) {
                            // finish runs 500 ms after a code of 200, which gives the toast time
                            // to appear. If mhandler is null, the screen does not close on its
                            // own.
                            mhandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
