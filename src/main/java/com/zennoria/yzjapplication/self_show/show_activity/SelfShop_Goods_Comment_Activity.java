package com.zennoria.yzjapplication.self_show.show_activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Screen for commenting on bought self-shop goods.
 */
public class SelfShop_Goods_Comment_Activity extends AppCompatActivity {
}
