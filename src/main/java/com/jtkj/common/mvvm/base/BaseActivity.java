package com.jtkj.common.mvvm.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common base of the modules' plain activities; they set their own content.
 */
public class BaseActivity extends AppCompatActivity {
}
