package com.jalrobex.mysong_version.m_main_files;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrobex.mysong_version.R;

public class mohammed_ali_update_splashy extends AppCompatActivity {

    /**
     * Delay in milliseconds: 2000 means the root activity opens 2 seconds after the splash is
     * created.
     */
    int splashDelay=2000;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashy);

        // open the root activity after the delay
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent startNewActivity =new Intent(mohammed_ali_update_splashy.this, mohammed_ali_update_root_activity.class);
                startActivity(startNewActivity);
                // Back from the root activity leaves the app instead of returning to the splash.
                finish();
            }
        },splashDelay);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
