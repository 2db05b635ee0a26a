/*
 * Gives every screen the same start-up order and a few shared helpers: a handler bound to the main
 * thread, one Gson instance, short toasts, hiding the keyboard, at most one progress dialog at a
 * time, and a confirm dialog whose OK button goes through the overridable dialog_Click.
 */
package com.zennoria.yzjapplication.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Base of the app's screens: sets the layout from getLayoutId(), then runs initView, setListener and
 * initData, and hands every click it listens to on to viewClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound to the main looper, so runnables posted from worker threads run on the UI thread.
     */
    public Handler mhandler = new Handler(Looper.getMainLooper());
    public Gson mGson = new Gson();
    private ProgressDialog progressDialog;
    private AlertDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initView looks its views up in it and setListener
        // needs those views to exist.
        setContentView(getLayoutId());
        initView();
        setListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void initData();

    public abstract void viewClick(View v);

    @Override
    public void onClick(View v) {
        // Subclasses that pass this activity to setOnClickListener receive the click in viewClick.
        viewClick(v);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T find_ViewById(int id) {
        return (T) findViewById(id);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when hide is false or the service is missing.
     */
    public void hideSoftWorldInput(View view, boolean hide) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && hide) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showPrograssDialog(Context context, String msg) {
        // Closing any earlier dialog first keeps only one on screen, since the field is about to
        // be overwritten.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A confirm dialog whose OK button calls dialog_Click().
     */
    public void showMyDialog(Context context, String msg) {
        myDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog_Click();
                    }
                })
                .show();
    }

    /**
     * Subclasses override this to act on OK; the base version only closes the dialog.
     */
    public void dialog_Click() {
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }
}
