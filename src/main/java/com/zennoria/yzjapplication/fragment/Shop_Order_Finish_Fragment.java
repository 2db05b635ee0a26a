package com.zennoria.yzjapplication.fragment;

import android.support.v4.app.Fragment;

/**
 * The finished page of the shop order list.
 */
public class Shop_Order_Finish_Fragment extends Fragment {
}
