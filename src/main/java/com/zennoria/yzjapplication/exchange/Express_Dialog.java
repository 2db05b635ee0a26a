/*
 * Builds the tracking dialog when it is first created: it fills the carrier and number lines from
 * string resources, then adds one padded TextView per state in list order, and wires tx_close to
 * dismiss.
 */
package com.zennoria.yzjapplication.exchange;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennoria.yzjapplication.R;
import com.zennoria.yzjapplication.bean.WuLiu_Bean;

import java.util.List;

/**
 * Shows an order's carrier, tracking number and tracking states, one state per line.
 * tx_close dismisses it.
 */
public class Express_Dialog extends Dialog {

    /**
     * Held as given; the lines are built once in onCreate, so later changes to the list are not
     * shown.
     */
    private List<WuLiu_Bean.DataBean.ShippingStateBean> states;
    private String shipping_sn;
    private String shipping_com_name;

    public Express_Dialog(Context context, List<WuLiu_Bean.DataBean.ShippingStateBean> states,
                          String shipping_sn, String shipping_com_name) {
        super(context);
        this.states = states;
        this.shipping_sn = shipping_sn;
        this.shipping_com_name = shipping_com_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.express_dialog);
        Context context = getContext();

        TextView tx_com_name = findViewById(R.id.tx_com_name);
        TextView tx_shipping_sn = findViewById(R.id.tx_shipping_sn);
        // String concatenation shows a null name or number as the word null.
        tx_com_name.setText(context.getString(R.string.express_com) + shipping_com_name);
        tx_shipping_sn.setText(context.getString(R.string.express_sn) + shipping_sn);

        LinearLayout lin_states = findViewById(R.id.lin_states);
        // 8dp in pixels, cut down to a whole number: density 2.0 gives 16, density 1.5 gives 12.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        if (states != null) {
            for (WuLiu_Bean.DataBean.ShippingStateBean state : states) {
                // Null entries are skipped, and a null list leaves lin_states empty.
                if (state == null) {
                    continue;
                }
                TextView tv = new TextView(context);
                tv.setText(state.getTime() + "\n" + state.getText());
                tv.setPadding(0, pad, 0, pad);
                lin_states.addView(tv);
            }
        }

        findViewById(R.id.tx_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
