package com.zennoria.yzjapplication.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Detail screen of a Taobao coupon item.
 */
public class TB_Quan_Detail extends AppCompatActivity {
}
