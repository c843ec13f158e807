package com.jalrobex.mysong_version.m_main_files;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity the player screen builds on.
 */
public class BaseActivity extends AppCompatActivity {
}
